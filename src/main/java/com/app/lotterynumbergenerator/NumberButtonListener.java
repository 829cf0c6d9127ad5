/*
 * Toggles one of a Five36 activity's 36 number buttons in or out of the user's picks, keeping
 * owner.selectedNumbers and owner.selectedCount in step. Below API 29 the tint changes go through
 * the SelectedColorRunnable and DefaultColorRunnable tasks.
 */
package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;

class NumberButtonListener implements View.OnClickListener {
     final Five36 owner;
     final int index;
     NumberButtonListener(Five36 five, int i) { owner = five; index = i; }
     @Override
     public void onClick(View v) {
         boolean added = !owner.selectedNumbers.contains(String.valueOf(index));
         final int i = index;
         // A sixth pick is ignored: with five numbers chosen and this index unselected, neither
         // branch runs.
         if (added & owner.selectedCount < 5) {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                 owner.numberButtons[i].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#FF9800"), BlendMode.MULTIPLY));
             } else {
                 new Handler().postDelayed(new SelectedColorRunnable(this), 1);
             }
             owner.numberButtons[i].setTextColor(Color.parseColor("#ffffff"));
             owner.selectedCount++;
             owner.selectedNumbers.add(String.valueOf(i));
         } else if (owner.selectedNumbers.contains(String.valueOf(index)) & owner.selectedCount > 0) {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                 owner.numberButtons[i].getBackground().clearColorFilter();
             } else {
                 new Handler().postDelayed(new DefaultColorRunnable(this), 1);
             }
             owner.numberButtons[i].setTextColor(Color.parseColor("#000000"));
             owner.selectedCount--;
             // Scans for the entry equal to this index, removes it and returns at once, so the
             // shifted list is not walked further.
             for (int j = 0; j < owner.selectedNumbers.size(); j++) {
                 if (((String) owner.selectedNumbers.get(j)).equals(String.valueOf(i))) {
                     owner.selectedNumbers.remove(j);
                     return;
                 }
             }
         }
     }
 }
