package com.app.lotterynumbergenerator;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;

/**
 * Toggles one number in or out of the user's picks. The number is a zero-based index matching
 * numberButtons and nId.
 */
class NumberClickListener implements View.OnClickListener {

        final Six49 outer;
        final int number;

        NumberClickListener(Six49 activity,int n){
            outer = activity;
            number = n;
        }

        @Override
        public void onClick(View v) {

            // Selecting is allowed only while fewer than six numbers are picked. A seventh tap on
            // an unpicked number is ignored.
            if(!outer.pickedNumbers.contains(String.valueOf(number)) & outer.pickedCount < 6){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    outer.numberButtons[number].getBackground().setColorFilter(new BlendModeColorFilter(Color.parseColor("#ff9800"), BlendMode.MULTIPLY));

                }
                else {

                    // Below Q the highlight is applied from a posted runnable rather than inline.
                    new Handler().postDelayed(new SelectedColorRunnable(this), 1);

                }
                outer.numberButtons[number].setTextColor(Color.parseColor("#ffffff"));

                outer.pickedCount++;
                outer.pickedNumbers.add(String.valueOf(number));

            }
            else if(outer.pickedNumbers.contains(String.valueOf(number)) & outer.pickedCount > 0){

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    outer.numberButtons[number].getBackground().setColorFilter(new BlendModeColorFilter(android.R.drawable.btn_default, BlendMode.MULTIPLY));

                } else {

                    new Handler().postDelayed(new ResetColorRunnable(this), 1);

                }
                outer.numberButtons[number].setTextColor(Color.parseColor("#000000"));

                outer.pickedCount--;
                // Picks are distinct, so removing the first match removes the only one.
                for(int i = 0; i < outer.pickedNumbers.size(); i++) {
                    if(((String) outer.pickedNumbers.get(i)).equals(String.valueOf(number))) {

                        outer.pickedNumbers.remove(i);
                        break;
                    }
                }

            }

        }

    }
