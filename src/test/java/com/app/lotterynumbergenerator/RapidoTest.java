/*
 * Runs the Rapido screen in Robolectric through picking, generating, opening history, deleting a
 * row and resetting, each step relying on the state the last one left. Each generate appends nine
 * strings to the static Rapido.picked: eight indexes into numberButtons and one index into
 * extraButtons, so rows are sliced in steps of nine.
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RapidoTest {

    @Test
    public void pickGenerateToggleDeleteAndReset() {
        Rapido activity = Robolectric.buildActivity(Rapido.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Picks cap at eight, so the ninth tap is refused and button 8 keeps black text.
        for (int i = 0; i < 9; i++) {
            activity.numberButtons[i].performClick();
        }
        assertEquals(8, activity.selected.size());
        assertEquals(Color.BLACK, activity.numberButtons[8].getCurrentTextColor());

        Views.withText(screen, activity.getString(R.string.generate_text)).performClick();
        Views.withText(screen, activity.getString(R.string.generate_text)).performClick();
        // Two rows of nine give 18; with eight picks made, the second row's numbers, entries 9 to
        // 16, are exactly the picks.
        assertEquals(18, Rapido.picked.size());
        Set<Object> drawn = new HashSet<Object>(Rapido.picked.subList(9, 17));
        assertEquals(new HashSet<Object>(activity.selected), drawn);
        for (Object number : drawn) {
            assertEquals(Color.WHITE, activity.numberButtons[Integer.parseInt((String) number)].getCurrentTextColor());
        }
        // Entry 17 ends the second row and indexes extraButtons, hence the range 0 to 3.
        int extra = Integer.parseInt((String) Rapido.picked.get(17));
        assertTrue(extra >= 0 && extra <= 3);
        assertEquals(Color.WHITE, activity.extraButtons[extra].getCurrentTextColor());

        // Tapping a picked button unpicks it and clears its tint.
        activity.numberButtons[0].performClick();
        assertFalse(Views.tinted(activity.numberButtons[0].getBackground()));
        Views.withText(screen, activity.getString(R.string.generate_text)).performClick();
        // Seven picks remain, yet this row, entries 18 to 25, still holds eight distinct numbers:
        // the seven plus one more.
        List<?> last = Rapido.picked.subList(18, 26);
        assertEquals(8, new HashSet<Object>(last).size());
        assertTrue(last.containsAll(activity.selected));

        activity.findViewById(R.id.rapido_toggle).performClick();
        // Runs tasks the toggle queued on the main looper before the grid is read; three generates
        // give three grid items.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.seven_numbers);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rapido_numbers_layout).getVisibility());
        assertEquals(activity.getString(R.string.back_to_numbers),
                ((TextView) activity.findViewById(R.id.rapido_toggle)).getText().toString());
        assertEquals(3, grid.getAdapter().getCount());

        assertEquals(Views.deleteFirstShownRow(grid, R.id.picked_delete, Rapido.picked, 9), Rapido.picked);

        Views.withText(screen, activity.getString(R.string.reset_text)).performClick();
        assertEquals(activity.getString(R.string.history_cleared), ShadowToast.getTextOfLatestToast());
        assertTrue(Rapido.picked.isEmpty() && activity.selected.isEmpty());
        // Button 1 was still picked here, so its plain state shows reset clears picks as well as
        // history.
        assertEquals(Color.BLACK, activity.numberButtons[1].getCurrentTextColor());
        assertFalse(Views.tinted(activity.numberButtons[1].getBackground()));
        assertFalse(Views.tinted(activity.extraButtons[extra].getBackground()));
    }
}
