package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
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
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Five47Test {

    private ActivityController<Five47> controller;
    private Five47 activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Five47.class).setup();
        activity = controller.get();
    }

    private void tapNumber(int number) {
        activity.numberButtons[number - 1].performClick();
    }

    private void tap(int stringId) {
        Views.withText(activity.getWindow().getDecorView(), activity.getString(stringId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown numbers of row n (from 0), as the history stores them plus one. */
    private List<String> row(int n) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            numbers.add(String.valueOf(Integer.parseInt((String) Five47.savedRows.get(n * 5 + i)) + 1));
        }
        return numbers;
    }

    @Test
    public void tappingNumbersMarksAtMostFive() {
        tapNumber(1);
        tapNumber(10);
        tapNumber(47);
        assertEquals(Color.WHITE, activity.numberButtons[9].getCurrentTextColor());
        tapNumber(20);
        tapNumber(30);
        tapNumber(40);
        assertEquals(Color.BLACK, activity.numberButtons[39].getCurrentTextColor());

        tapNumber(10);
        assertEquals(Color.BLACK, activity.numberButtons[9].getCurrentTextColor());
        assertEquals(Arrays.asList("0", "46", "19", "29"), activity.selectedNumbers);
    }

    @Test
    public void generateDrawsFiveDistinctNumbersWithThePicks() {
        tapNumber(12);
        tapNumber(47);
        tap(R.string.generate_text);

        Set<String> shown = new HashSet<>();
        for (int id : new int[]{R.id.resultButton11, R.id.resultButton12, R.id.resultButton13, R.id.resultButton14, R.id.resultButton15}) {
            int number = Integer.parseInt(text(id));
            assertTrue(number >= 1 && number <= 47);
            shown.add(text(id));
        }
        assertEquals(5, shown.size());
        assertTrue(shown.containsAll(Arrays.asList("12", "47")));
        assertEquals(shown, new HashSet<>(row(0)));
        assertEquals(1, ((GridView) activity.findViewById(R.id.numberGrid)).getAdapter().getCount());
    }

    @Test
    public void checkCountsTheMatchesOfEachRow() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        List<String> typed = row(0).subList(0, 3);
        int[] inputs = {R.id.number_input1, R.id.number_input2, R.id.number_input3, R.id.number_input4, R.id.number_input5};
        for (int i = 0; i < 3; i++) {
            ((EditText) activity.findViewById(inputs[i])).setText(typed.get(i));
        }
        activity.findViewById(R.id.generateButton1).performClick();

        int[] expected = new int[6];
        for (int n = 0; n < 2; n++) {
            List<String> matched = new ArrayList<>(row(n));
            matched.retainAll(typed);
            expected[matched.size()]++;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] countIds = {R.id.one_match_count, R.id.two_match_count, R.id.three_match_count, R.id.four_match_count, R.id.five_match_count};
        for (int k = 1; k <= 5; k++) {
            assertEquals("count " + k, String.valueOf(expected[k]),
                    ((TextView) dialog.findViewById(countIds[k - 1])).getText().toString());
        }
    }

    @Test
    public void toggleDeleteAndReset() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        List<String> second = row(1);

        activity.findViewById(R.id.toggleButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.inputLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historyLayout).getVisibility());
        GridView history = activity.findViewById(R.id.numberGrid);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(activity.getString(R.string.show_numbers), text(R.id.toggleButton));

        history.getChildAt(0).findViewById(R.id.btnDeleteRow).performClick();
        assertEquals(second, row(0));
        assertEquals(5, Five47.savedRows.size());

        activity.findViewById(R.id.toggleButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inputLayout).getVisibility());
        assertEquals(activity.getString(R.string.show_history), text(R.id.toggleButton));

        tapNumber(5);
        tap(R.string.reset_text);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.tost_reset)));
        assertTrue(Five47.savedRows.isEmpty() && activity.selectedNumbers.isEmpty());
        assertEquals("", text(R.id.resultButton11));
        assertEquals(Color.BLACK, activity.numberButtons[4].getCurrentTextColor());
    }

    @Test
    public void historyIsSavedOnLeavingAndLoadedOnReturn() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        List<String> rows = new ArrayList<String>(Five47.savedRows);

        controller.pause().stop().destroy();
        assertEquals(String.join(",", rows), activity.getSharedPreferences("PREFS_547N", 0).getString("0", ""));

        Robolectric.buildActivity(Five47.class).setup();
        assertEquals(rows, Five47.savedRows);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.tost_load_log)));
        assertEquals(2, Five47.gridView.getAdapter().getCount());
    }
}
