/*
 * Toggles one of the 49 number cells of the Seven49 screen in and out of the user's picks, keeping
 * outer.selected and outer.selectedCount in step with the cell's tint and text color. Each cell is
 * keyed by its zero-based index, which selected stores as a decimal string. On API 29 and above
 * the tint changes at once. Below that, one of the two nested runnables is posted to the main
 * thread and applies the tint.
 */
package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;

class NumberClickListener implements View.OnClickListener {
    final int index;
    final Seven49 outer;
    NumberClickListener(Seven49 activity, int i) {
        outer = activity;
        index = i;
    }
    public void onClick(View view) {
        // Selects only when the cell is not picked and fewer than seven are picked. Clicking an
        // unpicked cell once seven are picked falls through both branches and does nothing.
        if (!(outer.selected.contains(String.valueOf(index)))&(outer
                .selectedCount < 7)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = outer.gridButtons[index].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"),
                        BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new SelectedColorRunnable(this), 1);
            }
            outer.gridButtons[index].setTextColor(Color.parseColor("#ffffff"));
            outer.selectedCount++;
            outer.selected.add(String.valueOf(index));
        } else if (outer.selected.contains(String.valueOf(index))&(outer
                .selectedCount > 0)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = outer.gridButtons[index].getBackground();
                background.clearColorFilter();
            } else {
                new Handler().postDelayed(new DefaultColorRunnable(this), 1);
            }
            outer.gridButtons[index].setTextColor(Color.parseColor("#000000"));
            outer.selectedCount--;
            // Removes the first entry equal to this index. The first branch refuses duplicates, so
            // selected holds each index at most once.
            for (int i = 0; i < outer.selected.size(); i++) {
                if (outer.selected.get(i).equals(String.valueOf(index))) {
                    outer.selected.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Applies the orange MULTIPLY tint on versions below API 29, about 1 ms after the click,
     * through a Handler.
     */
    static class SelectedColorRunnable implements Runnable {
        final NumberClickListener listener;
        SelectedColorRunnable(NumberClickListener clickListener) {
            listener = clickListener;
        }
        public void run() {
            listener.outer.gridButtons[listener.index].getBackground()
                    .setColorFilter(Color.parseColor("#FF9800"),
                            PorterDuff.Mode.MULTIPLY
            );
        }
    }

    /**
     * Clears the tint on versions below API 29, posted the same way.
     */
    static class DefaultColorRunnable implements Runnable {
        final NumberClickListener listener;
        DefaultColorRunnable(NumberClickListener clickListener) {
            listener = clickListener;
        }
        public void run() {
            listener.outer.gridButtons[listener.index].getBackground()
                    .clearColorFilter();
        }
    }
}
