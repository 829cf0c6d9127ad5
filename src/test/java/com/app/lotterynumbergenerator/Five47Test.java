/*
 * Runs the shared LotteryGameTest checks against Five47 by supplying its details: 47 numbers, five
 * per draw, its view ids, toggle labels, preferences name and toast strings. It overrides no
 * rowSize and adds no tests of its own, so the base class's rowSize and tests apply.
 */
package com.app.lotterynumbergenerator;

import android.widget.Button;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Five47Test extends LotteryGameTest<Five47> {

    @Override
    Class<Five47> screen() {
        return Five47.class;
    }

    @Override
    int numbers() {
        return 47;
    }

    @Override
    int drawSize() {
        return 5;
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
        // Draws are kept in Five47.savedRows rather than in a list named historyList.
        return Five47.savedRows;
    }

    @Override
    int[] resultIds() {
        return new int[]{R.id.resultButton11, R.id.resultButton12, R.id.resultButton13, R.id.resultButton14, R.id.resultButton15};
    }

    @Override
    int[] inputIds() {
        return new int[]{R.id.number_input1, R.id.number_input2, R.id.number_input3, R.id.number_input4, R.id.number_input5};
    }

    @Override
    int checkButtonId() {
        return R.id.generateButton1;
    }

    @Override
    int[] countIds() {
        // One count field for each number of matches, from one to five.
        return new int[]{R.id.one_match_count, R.id.two_match_count, R.id.three_match_count, R.id.four_match_count, R.id.five_match_count};
    }

    @Override
    int toggleId() {
        return R.id.toggleButton;
    }

    @Override
    int numbersPanelId() {
        return R.id.inputLayout;
    }

    @Override
    int checkPanelId() {
        return R.id.historyLayout;
    }

    @Override
    int gridId() {
        return R.id.numberGrid;
    }

    @Override
    int historyShownLabel() {
        // The toggle reads show_numbers while history is shown, and show_history otherwise.
        return R.string.show_numbers;
    }

    @Override
    int numbersShownLabel() {
        return R.string.show_history;
    }

    @Override
    String prefs() {
        return "PREFS_547N";
    }

    @Override
    int loadedToast() {
        return R.string.tost_load_log;
    }

    @Override
    int resetToast() {
        return R.string.tost_reset;
    }
}
