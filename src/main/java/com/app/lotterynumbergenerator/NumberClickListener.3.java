package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;

/**
 * Handles one number button. It selects the number if it is unselected and fewer than six are
 * chosen, and deselects it if it is already chosen. A seventh unselected click does nothing.
 */
class NumberClickListener implements View.OnClickListener {
    final int index;

    final Six59 activity;

    NumberClickListener(Six59 activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        // The non-short-circuit & evaluates both checks. The selected count must stay below 6
        // before a new number is added.
        if (!activity.selectedNumbers.contains(String.valueOf(index))
                & activity.selectedCount < 6) {
            // Change the color of the button on the grid to orange
            if (Build.VERSION.SDK_INT >= 29) {
                BlendModeColorFilter g649_v = new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY);
                activity.numberButtons[index].getBackground().setColorFilter(g649_v);
            } else {
                new Handler().postDelayed(new HighlightCellRunnable(this), 1L);
            }
            // Change the color of the text to white
            activity.numberButtons[index].setTextColor(Color.parseColor("#ffffff"));
            // Increase the value of the increment of the selected counter
            activity.selectedCount = activity.selectedCount + 1;
            // Add the number of the button that was clicked into the arraylist of selected numbers
            activity.selectedNumbers.add(String.valueOf(index));
        } else if (activity.selectedNumbers.contains(String.valueOf(index))
                & activity.selectedCount > 0) {
            if (Build.VERSION.SDK_INT >= 29) {
                BlendModeColorFilter v = new BlendModeColorFilter(android.R.drawable.btn_default, BlendMode.MULTIPLY);
                activity.numberButtons[index].getBackground().setColorFilter(v);
            } else {
                new Handler().postDelayed(new ResetCellRunnable(this), 1L);
            }
            activity.numberButtons[index].setTextColor(Color.parseColor("#000000"));
            activity.selectedCount = activity.selectedCount - 1;
            // remove(int) removes by position, so the matching slot is searched for first. Passing
            // the index value directly would remove the wrong element.
            for (int i = 0; i < activity.selectedNumbers.size(); i++) {
                if (activity.selectedNumbers.get(i).equals(String.valueOf(index))) {
                    activity.selectedNumbers.remove(i);
                    break;
                }
            }
        }
    }
}
