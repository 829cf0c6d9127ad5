/*
 * Toggles one button of the first number grid between picked and unpicked, keeping Four20's
 * firstSelected list and firstSelectedCount in step. A pick tints the button orange and turns its
 * text white; an unpick clears the tint and turns the text black. From API 29 the tint changes at
 * once, while older versions post FirstGridSelectTint or FirstGridDeselectTint to a Handler on the
 * current thread with a 1 ms delay.
 */
package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;

class FirstGridClickListener implements View.OnClickListener {

    final Four20 owner;
    /**
     * Grid position 0 to 19; its string form is the entry stored in firstSelected.
     */
    final int index;

    FirstGridClickListener(Four20 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // A click on an unpicked button when four are already picked matches neither branch and
        // changes nothing.
        if (!owner.firstSelected.contains(String.valueOf(index)) & owner.firstSelectedCount < 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = owner.firstGridButtons[index].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new FirstGridSelectTint(this), 1);
            }
            owner.firstGridButtons[index].setTextColor(Color.parseColor("#ffffff"));
            owner.firstSelectedCount++;
            owner.firstSelected.add(String.valueOf(index));
        } else if (owner.firstSelected.contains(String.valueOf(index)) & owner.firstSelectedCount > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = owner.firstGridButtons[index].getBackground();
                background.clearColorFilter();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new FirstGridDeselectTint(this), 1);
            }
            owner.firstGridButtons[index].setTextColor(Color.parseColor("#000000"));
            owner.firstSelectedCount--;
            for (int i = 0; i < owner.firstSelected.size(); i++) {
                if (((String) owner.firstSelected.get(i)).equals(String.valueOf(index))) {
                    owner.firstSelected.remove(i);
                    break;
                }
            }
        }
    }
}
