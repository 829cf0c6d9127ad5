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
public class Five36Test {

    private ActivityController<Five36> controller;
    private Five36 activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Five36.class).setup();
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

    /** The shown numbers of draw n (from 0), as the history stores them plus one. */
    private List<String> draw(int n) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            numbers.add(String.valueOf(Integer.parseInt((String) Five36.historyList.get(n * 6 + i)) + 1));
        }
        return numbers;
    }

    @Test
    public void tappingNumbersMarksAtMostFive() {
        tapNumber(3);
        tapNumber(17);
        tapNumber(36);
        assertEquals(Color.WHITE, activity.numberButtons[16].getCurrentTextColor());
        tapNumber(1);
        tapNumber(2);
        tapNumber(4);
        assertEquals(Color.BLACK, activity.numberButtons[3].getCurrentTextColor());
        assertEquals(5, activity.selectedNumbers.size());

        tapNumber(17);
        assertEquals(Color.BLACK, activity.numberButtons[16].getCurrentTextColor());
        assertEquals(Arrays.asList("2", "35", "0", "1"), activity.selectedNumbers);
    }

    @Test
    public void generateDrawsFiveDistinctNumbersWithThePicksAndABonus() {
        tapNumber(7);
        tapNumber(30);
        tap(R.string.generate_text);

        Set<String> shown = new HashSet<>();
        for (int id : new int[]{R.id.p_number1, R.id.p_number2, R.id.p_number3, R.id.p_number4, R.id.p_number5}) {
            int number = Integer.parseInt(text(id));
            assertTrue(number >= 1 && number <= 36);
            shown.add(text(id));
        }
        assertEquals(5, shown.size());
        assertTrue(shown.containsAll(Arrays.asList("7", "30")));
        int bonus = Integer.parseInt(text(R.id.p_number6));
        assertTrue(bonus >= 1 && bonus <= 4);
        assertEquals(shown, new HashSet<>(draw(0)));
        assertEquals(1, ((GridView) activity.findViewById(R.id.historyGrid)).getAdapter().getCount());
    }

    /** Types the given numbers and bonus, checks, and compares the dialog with counts worked out here. */
    private void assertCheckCounts(List<String> typed, String bonus) {
        int[] ids = {R.id.user_number1, R.id.user_number2, R.id.user_number3, R.id.user_number4, R.id.user_number5};
        for (int i = 0; i < 5; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(i < typed.size() ? typed.get(i) : "");
        }
        ((EditText) activity.findViewById(R.id.user_bonus)).setText(bonus);
        activity.findViewById(R.id.button_results).performClick();

        int[] expected = new int[7];
        for (int n = 0; n < Five36.historyList.size() / 6; n++) {
            List<String> matched = new ArrayList<>(draw(n));
            matched.retainAll(typed);
            expected[matched.size()]++;
            if (matched.size() == 5 && Five36.historyList.get(n * 6 + 5).equals(bonus)) {
                expected[6]++;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] countIds = {R.id.count_01, R.id.count_02, R.id.count_03, R.id.count_04, R.id.count_05, R.id.count_06};
        for (int k = 1; k <= 6; k++) {
            assertEquals("count " + k, String.valueOf(expected[k]),
                    ((TextView) dialog.findViewById(countIds[k - 1])).getText().toString());
        }
    }

    @Test
    public void checkCountsTheMatchesOfEachDraw() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);

        assertCheckCounts(draw(0).subList(0, 3), "");
        assertCheckCounts(draw(0), (String) Five36.historyList.get(5));
    }

    @Test
    public void toggleDeleteAndReset() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        List<String> second = draw(1);

        activity.findViewById(R.id.button_toggle_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.number_generator_l).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_layout).getVisibility());
        GridView history = activity.findViewById(R.id.historyGrid);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(activity.getString(R.string.button_toggle_history), text(R.id.button_toggle_view));

        history.getChildAt(0).findViewById(R.id.btnDeleteRow).performClick();
        assertEquals(6, Five36.historyList.size());
        assertEquals(second, draw(0));

        activity.findViewById(R.id.button_toggle_view).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.number_generator_l).getVisibility());
        assertEquals(View.GONE, history.getVisibility());

        tapNumber(5);
        tap(R.string.reset_text);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.list_reset)));
        assertTrue(Five36.historyList.isEmpty() && activity.selectedNumbers.isEmpty());
        assertEquals("", text(R.id.p_number1));
        assertEquals(Color.BLACK, activity.numberButtons[4].getCurrentTextColor());
    }

    @Test
    public void historyIsSavedOnLeavingAndLoadedOnReturn() {
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        List<String> rows = new ArrayList<String>(Five36.historyList);

        controller.pause().stop().destroy();
        assertEquals(String.join(",", rows),
                activity.getSharedPreferences("PREFS_536N", 0).getString("0", ""));

        Robolectric.buildActivity(Five36.class).setup();
        assertEquals(rows, Five36.historyList);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.list_load_success)));
        assertEquals(2, Five36.historyGrid.getAdapter().getCount());
    }
}
