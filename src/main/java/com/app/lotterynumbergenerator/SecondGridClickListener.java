/*
 * Toggles one button of the second number grid between picked and unpicked, keeping Four20's
 * secondSelected list and secondSelectedCount in step. A pick tints the button orange with white
 * text; an unpick clears the tint and makes the text black. API 29 and later change the tint
 * directly, while older versions post SecondGridSelectTint or SecondGridDeselectTint to a Handler
 * on the current thread with a 1 ms delay.
 */
package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;

class SecondGridClickListener implements View.OnClickListener {
    final Four20 owner;
    /**
     * Grid position 0 to 19; its string form is the entry stored in secondSelected.
     */
    final int index;

    SecondGridClickListener(Four20 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // A click on an unpicked button while four are already picked matches neither branch and
        // leaves everything as it was.
        if (!owner.secondSelected.contains(String.valueOf(index)) & owner.secondSelectedCount < 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = owner.secondGridButtons[index].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new SecondGridSelectTint(this), 1);
            }
            owner.secondGridButtons[index].setTextColor(Color.parseColor("#ffffff"));
            owner.secondSelectedCount++;
            owner.secondSelected.add(String.valueOf(index));
        } else if (owner.secondSelected.contains(String.valueOf(index)) & owner.secondSelectedCount > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = owner.secondGridButtons[index].getBackground();
                background.clearColorFilter();
            } else {
                Handler handler = new Handler();
                handler.postDelayed(new SecondGridDeselectTint(this), 1);
            }
            owner.secondGridButtons[index].setTextColor(Color.parseColor("#000000"));
            owner.secondSelectedCount--;
            for (int i = 0; i < owner.secondSelected.size(); i++) {
                if (((String) owner.secondSelected.get(i)).equals(String.valueOf(index))) {
                    owner.secondSelected.remove(i);
                    break;
                }
            }
        }
    }
}
