/*
 * Fills in LotteryGameTest's per-game hooks for Six45, a game of 45 numbers drawing six: which
 * buttons and lists to read, the view and string resource ids to look up, and the preferences file
 * to use.
 */
package com.app.lotterynumbergenerator;

import android.widget.Button;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Six45Test extends LotteryGameTest<Six45> {

    @Override
    Class<Six45> screen() {
        return Six45.class;
    }

    @Override
    int numbers() {
        return 45;
    }

    @Override
    int drawSize() {
        return 6;
    }

    /**
     * Reads the inherited activity field, so it sees the screen instance current at call time.
     */
    @Override
    Button[] numberButtons() {
        return activity.numberButtons;
    }

    @Override
    List<?> picks() {
        return activity.pickedNumbers;
    }

    /**
     * savedSets is static on Six45, so it is shared by every instance rather than held by
     * activity.
     */
    @Override
    List<?> history() {
        return Six45.savedSets;
    }

    @Override
    int[] resultIds() {
        // Six ids each in the result, input and count arrays, one per drawn number, matching
        // drawSize.
        return new int[]{R.id.resultButton1_645, R.id.resultButton2_645, R.id.resultButton3_645, R.id.resultButton4_645, R.id.resultButton5_645, R.id.resultButton6_645};
    }

    @Override
    int[] inputIds() {
        return new int[]{R.id.userInput1_645, R.id.userInput2_645, R.id.userInput3_645, R.id.userInput4_645, R.id.userInput5_645, R.id.userInput6_645};
    }

    @Override
    int checkButtonId() {
        return R.id.checkButton_645;
    }

    @Override
    int[] countIds() {
        return new int[]{R.id.scores_1numberCount, R.id.scores_2numberCount, R.id.scores_3numberCount, R.id.scores_4numberCount, R.id.scores_5numberCount, R.id.scores_6numberCount};
    }

    @Override
    int toggleId() {
        return R.id.toggleButton_645;
    }

    @Override
    int numbersPanelId() {
        return R.id.pickerpanel645;
    }

    @Override
    int checkPanelId() {
        return R.id.savedSets645;
    }

    @Override
    int gridId() {
        return R.id.pick645Gridview;
    }

    @Override
    int historyShownLabel() {
        return R.string.picker;
    }

    @Override
    int numbersShownLabel() {
        return R.string.savedSets;
    }

    @Override
    String prefs() {
        // Follows the "PREFS_" + code + "N" pattern that ResetTest clears for game 645.
        return "PREFS_645N";
    }

    @Override
    int loadedToast() {
        return R.string.toast2;
    }

    @Override
    int resetToast() {
        return R.string.toast7;
    }
}
