package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;

/**
 * One instance per grid button, bound to that button's 0-based index. A click toggles the index in
 * and out of the activity's pick list, which holds at most 12 entries.
 */
class NumberClickListener implements View.OnClickListener {
    final Twelve24 twelve24;
    final int index;

    NumberClickListener(Twelve24 twelve24, int index) {
        this.twelve24 = twelve24;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // An unpicked button is added only while fewer than 12 are picked. At the cap, clicks on
        // unpicked buttons fall through both branches and do nothing. Both operands of & are
        // evaluated, but neither has side effects.
        if (!twelve24.selectedList.contains(String.valueOf(index)) & twelve24.selectedCount < 12) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = twelve24.gridButtons[index].getBackground();
                background.setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        twelve24.gridButtons[index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
            twelve24.gridButtons[index].setTextColor(Color.parseColor("#ffffff"));

            // The counter and the list change together, so selectedCount keeps matching
            // selectedList.size().
            twelve24.selectedCount++;
            twelve24.selectedList.add(String.valueOf(index));


        } else if (twelve24.selectedList.contains(String.valueOf(index)) & twelve24.selectedCount > 0) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable background = twelve24.gridButtons[index].getBackground();
                background.setColorFilter(new BlendModeColorFilter(android.R.drawable.btn_default, BlendMode.MULTIPLY));

            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        twelve24.gridButtons[index].getBackground().setColorFilter(android.R.drawable.btn_default, PorterDuff.Mode.MULTIPLY);
                    }
                }, 1);
            }
            twelve24.gridButtons[index].setTextColor(Color.parseColor("#000000"));

            twelve24.selectedCount--;


            // remove(i) removes by position. Adding is guarded by contains(), so the index appears
            // at most once, and returning after the first match is enough.
            for (int i = 0; i < twelve24.selectedList.size(); i++) {
                if (((String) twelve24.selectedList.get(i)).equals(String.valueOf(index))) {
                    twelve24.selectedList.remove(i);

                    return;
                }
            }
        }
    }
}
