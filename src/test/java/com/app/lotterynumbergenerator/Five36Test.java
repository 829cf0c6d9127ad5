/*
 * Runs the shared LotteryGameTest checks against Five36 by supplying its layout details. These are
 * 36 numbers, five drawn per draw plus a bonus, the ids of the result, input and match-count
 * views, the toggle labels, the preferences name and the toast strings. It adds one test of its
 * own for the bonus number.
 */
package com.app.lotterynumbergenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Five36Test extends LotteryGameTest<Five36> {

    @Override
    Class<Five36> screen() {
        return Five36.class;
    }

    @Override
    int numbers() {
        return 36;
    }

    @Override
    int drawSize() {
        return 5;
    }

    /** Five numbers and the bonus. */
    @Override
    int rowSize() {
        return 6;
    }

    @Override
    Button[] numberButtons() {
        return activity.numberButtons;
    }

    @Override
    List<?> picks() {
        return activity.selectedNumbers;
    }

    @Override
    List<?> history() {
        return Five36.historyList;
    }

    @Override
    int[] resultIds() {
        return new int[]{R.id.p_number1, R.id.p_number2, R.id.p_number3, R.id.p_number4, R.id.p_number5};
    }

    @Override
    int[] inputIds() {
        return new int[]{R.id.user_number1, R.id.user_number2, R.id.user_number3, R.id.user_number4, R.id.user_number5};
    }

    @Override
    int checkButtonId() {
        return R.id.button_results;
    }

    @Override
    int[] countIds() {
        return new int[]{R.id.count_01, R.id.count_02, R.id.count_03, R.id.count_04, R.id.count_05};
    }

    @Override
    int toggleId() {
        return R.id.button_toggle_view;
    }

    @Override
    int numbersPanelId() {
        return R.id.number_generator_l;
    }

    @Override
    int checkPanelId() {
        return R.id.pick_layout;
    }

    @Override
    int gridId() {
        return R.id.historyGrid;
    }

    @Override
    int historyShownLabel() {
        return R.string.button_toggle_history;
    }

    @Override
    int numbersShownLabel() {
        return R.string.button_toggle_generate;
    }

    @Override
    String prefs() {
        return "PREFS_536N";
    }

    @Override
    int loadedToast() {
        return R.string.list_load_success;
    }

    @Override
    int resetToast() {
        return R.string.list_reset;
    }

    @Test
    public void bonusIsDrawnFromOneToFourAndCountedWithFiveMatches() {
        // Two draws give historyList two rows of six entries, each ending in its bonus.
        tap(R.string.generate_text);
        tap(R.string.generate_text);
        // p_number6 shows the bonus of the latest draw.
        int bonus = Integer.parseInt(text(R.id.p_number6));
        assertTrue(bonus >= 1 && bonus <= 4);
        // Index 11 is 1 * 6 + 5, the bonus slot of the second row, which is the draw on screen.
        assertEquals(String.valueOf(bonus), Five36.historyList.get(11));

        // Index 5 is the first draw's bonus. Entering it together with draw 0's numbers makes draw
        // 0 a five-plus-bonus match.
        String firstBonus = (String) Five36.historyList.get(5);
        ((EditText) activity.findViewById(R.id.user_bonus)).setText(firstBonus);
        assertCheckCounts(draw(0));
        int expected = 0;
        // A draw counts only if its five numbers equal draw 0's as sets, which ignores order, and
        // its bonus is the same. Draw 0 always counts, so expected is 1 or 2.
        for (int n = 0; n < 2; n++) {
            if (new HashSet<>(draw(n)).equals(new HashSet<>(draw(0))) && Five36.historyList.get(n * 6 + 5).equals(firstBonus)) {
                expected++;
            }
        }
        // count_06 in the latest dialog holds the five-plus-bonus count.
        TextView fivePlusBonus = ShadowDialog.getLatestDialog().findViewById(R.id.count_06);
        assertEquals(String.valueOf(expected), fivePlusBonus.getText().toString());
    }
}
