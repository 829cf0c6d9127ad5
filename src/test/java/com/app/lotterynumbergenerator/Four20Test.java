/*
 * Robolectric tests for Four20, which draws two rows of four numbers from 1 to 20. They cover
 * picks that force numbers into a row, checking typed guesses against stored draws by hits per
 * row, saving and reloading the history across a restart, the history toggle and reset. tap clicks
 * the view showing a string and idles the main looper. draw turns the stored history, kept one
 * lower than shown, back into the numbers on screen.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Four20Test {

    /**
     * The four result views of row one, then those of row two.
     */
    private static final int[] RESULTS = {R.id.syth1t1, R.id.syth1t2, R.id.syth1t3, R.id.syth1t4,
            R.id.syth2t1, R.id.syth2t2, R.id.syth2t3, R.id.syth2t4};
    private static final int[] INPUTS = {R.id.syt8guessinputButton1, R.id.syt8guessinputButton2,
            R.id.syt8guessinputButton3, R.id.syt8guessinputButton4, R.id.syt8guessinputButton5,
            R.id.syt8guessinputButton6, R.id.syt8guessinputButton7, R.id.syt8guessinputButton8};
    /** The dialog's twelve fields, each an unordered pair of hits in the two rows. */
    private static final int[][] PAIRS = {{2, 0}, {2, 1}, {2, 2}, {3, 0}, {3, 1}, {3, 2}, {3, 3}, {4, 0}, {4, 1},
            {4, 2}, {4, 3}, {4, 4}};

    private ActivityController<Four20> controller;
    private Four20 activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Four20.class).setup();
        activity = controller.get();
    }

    private void tap(int stringId) {
        Views.withText(activity.getWindow().getDecorView(), activity.getString(stringId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Draw n's shown numbers, row one then row two. */
    private List<String> draw(int n) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Each draw occupies eight entries starting at n * 8, each stored one below its shown
            // value, so a stored "0" appears as "1".
            shown.add(String.valueOf(Integer.parseInt((String) Four20.history.get(n * 8 + i)) + 1));
        }
        return shown;
    }

    @Test
    public void generateDrawsFourPerRowIncludingEachRowsPicks() {
        for (int i = 0; i < 5; i++) {
            // Five taps on row one's numbers 1 to 5, but a row holds at most four picks, so 5
            // stays unselected with black text.
            activity.firstGridButtons[i].performClick();
        }
        // Picks 20 in row two; a selected button shows white text.
        activity.secondGridButtons[19].performClick();
        assertEquals(4, activity.firstSelected.size());
        assertEquals(Color.BLACK, activity.firstGridButtons[4].getCurrentTextColor());
        assertEquals(Color.WHITE, activity.secondGridButtons[19].getCurrentTextColor());

        tap(R.string.generate_text);
        List<String> shown = new ArrayList<>();
        for (int id : RESULTS) {
            int number = Integer.parseInt(text(id));
            assertTrue(number >= 1 && number <= 20);
            shown.add(text(id));
        }
        // Row one must hold exactly the four picks, in any order.
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3", "4")), new HashSet<>(shown.subList(0, 4)));
        assertEquals(4, new HashSet<>(shown.subList(4, 8)).size());
        // Row two has four distinct numbers and must include its pick, 20.
        assertTrue(shown.subList(4, 8).contains("20"));
        assertEquals(shown, draw(0));
        // One generate adds one history row to the grid.
        assertEquals(1, ((GridView) activity.findViewById(R.id.syt8gridView)).getAdapter().getCount());
    }

    @Test
    public void checkCountsTheDrawsByHitsPerRow() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        // Typing draw 0 back in guarantees at least one draw with four hits in each row.
        List<String> typed = draw(0);
        for (int i = 0; i < 8; i++) {
            ((EditText) activity.findViewById(INPUTS[i])).setText(typed.get(i));
        }
        activity.findViewById(R.id.sythankssssButton).performClick();

        int[] expected = new int[PAIRS.length];
        for (int n = 0; n < 2; n++) {
            List<String> first = new ArrayList<>(draw(n).subList(0, 4));
            // retainAll keeps only the typed numbers found in that row of draw n, so the list's
            // size is the row's hits.
            first.retainAll(typed.subList(0, 4));
            List<String> second = new ArrayList<>(draw(n).subList(4, 8));
            second.retainAll(typed.subList(4, 8));
            // Hits are ordered larger first to match PAIRS. For example, 1 and 3 hits give {3, 1}
            // at index 4, which is shown in stats_count_5. A draw whose larger count is below 2
            // matches no field.
            int high = Math.max(first.size(), second.size());
            int low = Math.min(first.size(), second.size());
            for (int p = 0; p < PAIRS.length; p++) {
                if (PAIRS[p][0] == high && PAIRS[p][1] == low) {
                    expected[p]++;
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] countIds = {R.id.stats_count_1, R.id.stats_count_2, R.id.stats_count_3, R.id.stats_count_4,
                R.id.stats_count_5, R.id.stats_count_6, R.id.stats_count_7, R.id.stats_count_8,
                R.id.stats_count_9, R.id.stats_count_10, R.id.stats_count_11, R.id.stats_count_12};
        for (int p = 0; p < PAIRS.length; p++) {
            assertEquals("hits " + Arrays.toString(PAIRS[p]), String.valueOf(expected[p]),
                    ((TextView) dialog.findViewById(countIds[p])).getText().toString());
        }
    }

    @Test
    public void toggleDeleteResetAndKeepTheHistory() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        // Snapshot of the two draws, 16 entries, taken before the restart.
        List<String> rows = new ArrayList<String>(Four20.history);

        // Destroying the screen must save the history as one comma-joined string under key "0" in
        // PREFS_420N.
        controller.pause().stop().destroy();
        assertEquals(String.join(",", rows), activity.getSharedPreferences("PREFS_420N", 0).getString("0", ""));
        activity = Robolectric.buildActivity(Four20.class).setup().get();
        // A new screen reloads the same entries and shows the loading toast.
        assertEquals(rows, Four20.history);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.sharedpref_loading_success)));

        // The toggle shows the history grid and its panel, hides the number grids and relabels the
        // button with pg_intro.
        activity.findViewById(R.id.sythanksToggleButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.syt8gridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sythanks1Layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_grids).getVisibility());
        assertEquals(activity.getString(R.string.pg_intro), text(R.id.sythanksToggleButton));

        // Deleting the first shown row through its delete button must leave history equal to the
        // helper's result, with eight entries per row.
        assertEquals(Views.deleteFirstShownRow(grid, R.id.picked_delete, Four20.history, 8), Four20.history);

        // A second tap deselects, so button 3 in both rows ends untinted.
        activity.secondGridButtons[3].performClick();
        activity.secondGridButtons[3].performClick();
        assertFalse(Views.tinted(activity.secondGridButtons[3].getBackground()));
        activity.firstGridButtons[3].performClick();
        activity.firstGridButtons[3].performClick();
        assertFalse(Views.tinted(activity.firstGridButtons[3].getBackground()));
        // A third tap selects it again, so reset has a pick, a typed guess and history to clear.
        activity.firstGridButtons[3].performClick();
        ((EditText) activity.findViewById(R.id.syt8guessinputButton1)).setText("7");
        tap(R.string.reset_text);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.sharedpref_toast_erased)));
        assertTrue(Four20.history.isEmpty() && activity.firstSelected.isEmpty());
        assertEquals("", text(R.id.syt8guessinputButton1));
        assertEquals("", text(R.id.syth1t1));
        assertEquals(Color.BLACK, activity.firstGridButtons[3].getCurrentTextColor());
        assertFalse(Views.tinted(activity.firstGridButtons[3].getBackground()));
        // Reset must also empty the stored preferences.
        assertTrue(activity.getSharedPreferences("PREFS_420N", 0).getAll().isEmpty());
    }
}
