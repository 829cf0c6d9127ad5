/*
 * Posted task that applies the #FF9800 multiply tint to the listener's button, for systems older
 * than API 29.
 */
package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

class SelectedColorRunnable implements Runnable {
     final NumberButtonListener listener;
     SelectedColorRunnable(NumberButtonListener buttonListener) { listener = buttonListener; }
     @Override
     public void run() {
         listener.owner.numberButtons[listener.index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);
     }
 }
