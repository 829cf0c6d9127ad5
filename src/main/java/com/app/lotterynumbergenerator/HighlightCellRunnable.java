package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * Orange highlight for API levels below 29. It is posted with a 1 ms delay.
 */
class HighlightCellRunnable implements Runnable {
    private final NumberClickListener listener;

    HighlightCellRunnable(NumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.numberButtons[listener.index].getBackground().setColorFilter(Color.parseColor("#FF9800"), PorterDuff.Mode.MULTIPLY);

    }
}
