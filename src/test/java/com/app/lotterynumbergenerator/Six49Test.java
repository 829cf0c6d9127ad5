/*
 * Fills in LotteryGameTest's per-game hooks for Six49, a game of 49 numbers drawing six: buttons
 * and lists to read, view and string resource ids, and the preferences file name.
 */
package com.app.lotterynumbergenerator;

import android.widget.Button;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Six49Test extends LotteryGameTest<Six49> {

    @Override
    Class<Six49> screen() {
        return Six49.class;
    }

    @Override
    int numbers() {
        return 49;
    }

    @Override
    int drawSize() {
        return 6;
    }

    /**
     * Reads the inherited activity field, so it returns the buttons of the screen instance that
     * field holds when called.
     */
    @Override
    Button[] numberButtons() {
        return activity.numberButtons;
    }

    @Override
    List<?> picks() {
        return activity.pickedNumbers;
    }

    @Override
    List<?> history() {
        // A static list on Six49, shared by every instance rather than held by activity.
        return Six49.savedNumbers;
    }

    @Override
    int[] resultIds() {
        // Six result ids, like the six input and count ids, one per drawn number, matching
        // drawSize.
        return new int[]{R.id.g1, R.id.g2, R.id.g3, R.id.g4, R.id.g5, R.id.g6};
    }

    @Override
    int[] inputIds() {
        return new int[]{R.id.gf1, R.id.gf2, R.id.gf3, R.id.gf4, R.id.gf5, R.id.gf6};
    }

    @Override
    int checkButtonId() {
        return R.id.checkResults6;
    }

    @Override
    int[] countIds() {
        return new int[]{R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6};
    }

    @Override
    int toggleId() {
        return R.id.resultToggle;
    }

    @Override
    int numbersPanelId() {
        return R.id.numberPanel;
    }

    @Override
    int checkPanelId() {
        return R.id.resultPanel;
    }

    @Override
    int gridId() {
        return R.id.r6numbers;
    }

    @Override
    int historyShownLabel() {
        return R.string.hideNumbers;
    }

    @Override
    int numbersShownLabel() {
        return R.string.moreThan6;
    }

    @Override
    String prefs() {
        // Matches ResetTest's file name for game 649.
        return "PREFS_649N";
    }

    @Override
    int loadedToast() {
        return R.string.openedNumbers;
    }

    @Override
    int resetToast() {
        return R.string.emptyNumbersCleared;
    }
}
