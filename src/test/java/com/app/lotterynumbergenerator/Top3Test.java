/*
 * Drives the Top3 screen through three generates under different radio choices, then the history
 * grid, one row deletion and reset. Each generate appends four entries to the static Top3.results:
 * one cell per digit column, a digit 0 to 9 or "-" when that column is not drawn, then a label
 * string, so rows are read and deleted in steps of four.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Top3Test {

    /**
     * Set in the test method and read by generateAndCheckRow, which must therefore run only after
     * it is built.
     */
    private Top3 activity;

    /** Generates once and checks the new row: drawn columns hold a marked digit, the others "-". */
    private void generateAndCheckRow(int drawnColumns, int labelId) {
        activity.findViewById(R.id.generate_button).performClick();
        // The newest row is the last four entries, since each generate appends.
        List<?> row = Top3.results.subList(Top3.results.size() - 4, Top3.results.size());
        Button[][] columns = {activity.firstButtons, activity.secondButtons, activity.thirdButtons};
        int drawn = 0;
        for (int c = 0; c < 3; c++) {
            String cell = (String) row.get(c);
            if (!cell.equals("-")) {
                drawn++;
                assertTrue(cell.matches("[0-9]"));
                // A drawn digit indexes the button column at the same position, and that button's
                // text turns white.
                assertEquals(Color.WHITE, columns[c][Integer.parseInt(cell)].getCurrentTextColor());
            }
        }
        assertEquals(drawnColumns, drawn);
        assertEquals(activity.getString(labelId), row.get(3));
    }

    @Test
    public void generateToggleDeleteAndReset() {
        activity = Robolectric.buildActivity(Top3.class).setup().get();
        // Before any radio is set, all three columns draw with the first label; fourth then draws
        // two and fifth one, so three rows of four give 12.
        generateAndCheckRow(3, R.string.top3_first);
        ((RadioButton) activity.findViewById(R.id.radio_fourth)).setChecked(true);
        generateAndCheckRow(2, R.string.top3_fourth);
        ((RadioButton) activity.findViewById(R.id.radio_fifth)).setChecked(true);
        generateAndCheckRow(1, R.string.top3_fifth);
        assertEquals(12, Top3.results.size());

        activity.findViewById(R.id.list_toggle_button).performClick();
        // Runs tasks the toggle queued on the main looper before the grid is read; three rows give
        // three grid items.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.results_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.listLayout).getVisibility());
        assertEquals(activity.getString(R.string.generated_list),
                ((TextView) activity.findViewById(R.id.list_toggle_button)).getText().toString());
        assertEquals(3, grid.getAdapter().getCount());

        // Rows here are four entries wide.
        assertEquals(Views.deleteFirstShownRow(grid, R.id.picked_delete, Top3.results, 4), Top3.results);

        Views.withText(activity.getWindow().getDecorView(), activity.getString(R.string.reset_text)).performClick();
        assertEquals(activity.getString(R.string.reset_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(Top3.results.isEmpty());
        // Reset rechecks the first radio even though fifth was the last one chosen.
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_first)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.radio_fifth)).isChecked());
        for (Button button : activity.firstButtons) {
            assertFalse(Views.tinted(button.getBackground()));
        }
    }
}
