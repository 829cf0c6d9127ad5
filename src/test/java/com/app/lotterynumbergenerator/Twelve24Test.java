/*
 * Drives the Twelve24 screen through picking, generating, opening history, deleting one row and
 * resetting. Up to twelve of the 24 grid buttons can be picked; a generate shows twelve distinct
 * numbers from 1 to 24 on the RESULTS views and appends their button indexes, as strings, to the
 * static Twelve24.history, so each history row is twelve entries and a shown number is its index
 * plus one.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Twelve24Test {

    /**
     * The twelve views a generate writes its numbers to, each checked as a number from 1 to 24.
     */
    private static final int[] RESULTS = {R.id.btn_result1, R.id.btn_result2, R.id.btn_result3, R.id.btn_result4,
            R.id.btn_result5, R.id.btn_result6, R.id.btn_result7, R.id.btn_result8, R.id.btn_result9,
            R.id.btn_result10, R.id.btn_result11, R.id.btn_result12};

    @Test
    public void pickGenerateToggleDeleteAndReset() {
        Twelve24 activity = Robolectric.buildActivity(Twelve24.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 13; i++) {
            activity.gridButtons[i].performClick();
        }
        // The thirteenth tap is refused, leaving button 12 black.
        assertEquals(12, activity.selectedList.size());
        assertEquals(Color.BLACK, activity.gridButtons[12].getCurrentTextColor());
        // Untapping 0 drops to eleven picks, so tapping 23 is accepted; untapping 5 then leaves
        // eleven: indexes 1 to 4, 6 to 11 and 23.
        activity.gridButtons[0].performClick();
        assertEquals(Color.BLACK, activity.gridButtons[0].getCurrentTextColor());
        assertFalse(Views.tinted(activity.gridButtons[0].getBackground()));
        activity.gridButtons[23].performClick();
        assertEquals(Color.WHITE, activity.gridButtons[23].getCurrentTextColor());
        activity.gridButtons[5].performClick();
        assertEquals(Color.BLACK, activity.gridButtons[5].getCurrentTextColor());

        Views.withText(screen, activity.getString(R.string.generate_text)).performClick();
        Set<String> shown = new HashSet<>();
        for (int id : RESULTS) {
            String text = ((TextView) activity.findViewById(id)).getText().toString();
            int number = Integer.parseInt(text);
            assertTrue(number >= 1 && number <= 24);
            shown.add(text);
        }
        assertEquals(12, shown.size());
        // Picks show as index plus one: 1 gives 2, 4 gives 5, 11 gives 12 and 23 gives 24; the
        // eleven picks plus one more number make up the twelve.
        assertTrue(shown.containsAll(Arrays.asList("2", "5", "12", "24")));
        Set<String> stored = new HashSet<>();
        for (Object index : Twelve24.history) {
            // Turning stored indexes back into shown numbers checks that history holds exactly the
            // displayed row.
            stored.add(String.valueOf(Integer.parseInt((String) index) + 1));
        }
        assertEquals(shown, stored);
        // A second generate leaves two rows in history before the grid is opened.
        Views.withText(screen, activity.getString(R.string.generate_text)).performClick();

        activity.findViewById(R.id.b_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.twelve_history_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_grid).getVisibility());
        assertEquals(activity.getString(R.string.up), ((TextView) activity.findViewById(R.id.b_toggle)).getText().toString());

        assertEquals(Views.deleteFirstShownRow(grid, R.id.picked_delete, Twelve24.history, 12), Twelve24.history);

        Views.withText(screen, activity.getString(R.string.reset_text)).performClick();
        assertEquals(activity.getString(R.string.toast), ShadowToast.getTextOfLatestToast());
        assertTrue(Twelve24.history.isEmpty() && activity.selectedList.isEmpty());
        // Reset also blanks the result views and unpicks buttons such as 23.
        assertEquals("", ((TextView) activity.findViewById(R.id.btn_result1)).getText().toString());
        assertEquals(Color.BLACK, activity.gridButtons[23].getCurrentTextColor());
        assertFalse(Views.tinted(activity.gridButtons[23].getBackground()));
    }
}
