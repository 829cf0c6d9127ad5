/*
 * Fills in LotteryGameTest's per-game hooks for Seven49, a game of 49 numbers drawing seven: which
 * buttons and lists to read, the view and string resource ids to look up, and the preferences file
 * to use.
 */
package com.app.lotterynumbergenerator;

import android.widget.Button;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Seven49Test extends LotteryGameTest<Seven49> {

    @Override
    Class<Seven49> screen() {
        return Seven49.class;
    }

    @Override
    int numbers() {
        return 49;
    }

    @Override
    int drawSize() {
        return 7;
    }

    /**
     * Reads the inherited activity field, so it returns the buttons of whichever screen instance
     * that field holds when called.
     */
    @Override
    Button[] numberButtons() {
        return activity.gridButtons;
    }

    @Override
    List<?> picks() {
        return activity.selected;
    }

    /**
     * A static list on Seven49, shared by every instance rather than held by activity.
     */
    @Override
    List<?> history() {
        return Seven49.history;
    }

    /**
     * The result, input and count arrays each hold seven ids, one per drawn number, matching
     * drawSize.
     */
    @Override
    int[] resultIds() {
        return new int[]{R.id.numberButton1, R.id.numberButton2, R.id.numberButton3, R.id.numberButton4, R.id.numberButton5, R.id.numberButton6, R.id.numberButton7};
    }

    @Override
    int[] inputIds() {
        return new int[]{R.id.numberField1, R.id.numberField2, R.id.numberField3, R.id.numberField4, R.id.numberField5, R.id.numberField6, R.id.numberField7};
    }

    @Override
    int checkButtonId() {
        return R.id.checkButton;
    }

    @Override
    int[] countIds() {
        return new int[]{R.id.segmentT1rFullCounter, R.id.segmentT2rFullCounter, R.id.segmentT3rFullCounter, R.id.segmentT4rFullCounter, R.id.segmentT5rFullCounter, R.id.segmentT6rFullCounter, R.id.segmentT7rFullCounter};
    }

    @Override
    int toggleId() {
        return R.id.toggleButton_749;
    }

    @Override
    int numbersPanelId() {
        return R.id.generatorLayout;
    }

    @Override
    int checkPanelId() {
        return R.id.historyLayout;
    }

    @Override
    int gridId() {
        return R.id.historyGrid;
    }

    @Override
    int historyShownLabel() {
        return R.string.toggle_button_generator_test;
    }

    @Override
    int numbersShownLabel() {
        return R.string.toggle_button_history_test;
    }

    /**
     * Follows the name pattern ResetTest clears for game 749: "PREFS_" + code + "N".
     */
    @Override
    String prefs() {
        return "PREFS_749N";
    }

    @Override
    int loadedToast() {
        return R.string.history_loaded_toast;
    }

    @Override
    int resetToast() {
        return R.string.reset_history_toast;
    }
}
