/*
 * Fills in LotteryGameTest's per-game hooks for Six59, a game of 59 numbers drawing six: buttons
 * and lists to read, view and string resource ids, and the preferences file name.
 */
package com.app.lotterynumbergenerator;

import android.widget.Button;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Six59Test extends LotteryGameTest<Six59> {

    @Override
    Class<Six59> screen() {
        return Six59.class;
    }

    @Override
    int numbers() {
        return 59;
    }

    @Override
    int drawSize() {
        return 6;
    }

    @Override
    Button[] numberButtons() {
        // Reads the inherited activity field, so it follows the screen instance current at call
        // time.
        return activity.numberButtons;
    }

    @Override
    List<?> picks() {
        // Picks come from the instance's selectedNumbers, while history is the static Six59.picks
        // list shared by every instance.
        return activity.selectedNumbers;
    }

    @Override
    List<?> history() {
        return Six59.picks;
    }

    @Override
    int[] resultIds() {
        // Six ids here and in the input and count arrays, one per drawn number, matching drawSize.
        return new int[]{R.id.six59_result1, R.id.six59_result2, R.id.six59_result3, R.id.six59_result4, R.id.six59_result5, R.id.six59_result6};
    }

    @Override
    int[] inputIds() {
        return new int[]{R.id.number_input1, R.id.number_input2, R.id.number_input3, R.id.number_input4, R.id.number_input5, R.id.number_input6};
    }

    @Override
    int checkButtonId() {
        return R.id.six59_check;
    }

    @Override
    int[] countIds() {
        return new int[]{R.id.one_match_count, R.id.two_match_count, R.id.three_match_count, R.id.four_match_count, R.id.five_match_count, R.id.six_match_count};
    }

    @Override
    int toggleId() {
        return R.id.six59_toggle;
    }

    @Override
    int numbersPanelId() {
        return R.id.six59_pick_layout;
    }

    @Override
    int checkPanelId() {
        return R.id.six59_result_layout;
    }

    @Override
    int gridId() {
        return R.id.six59_grid;
    }

    @Override
    int historyShownLabel() {
        // The same label RapidoTest expects on its toggle once the history grid is shown.
        return R.string.back_to_numbers;
    }

    @Override
    int numbersShownLabel() {
        return R.string.show_saved_picks;
    }

    @Override
    String prefs() {
        // Matches ResetTest's "PREFS_" + code + "N" name for game 659.
        return "PREFS_659N";
    }

    @Override
    int loadedToast() {
        return R.string.picks_loaded;
    }

    @Override
    int resetToast() {
        // The same toast RapidoTest expects after its reset.
        return R.string.history_cleared;
    }
}
