/*
 * First step of the timed roll sequence. It draws a number between the min and max inputs, both
 * inclusive, and shows it in the roll view without touching the result history.
 */
package com.app.lotterynumbergenerator;

import java.util.Random;

class RollFirstTask implements Runnable {
    final Random random;
    final SingleRollClickListener listener;
    RollFirstTask(SingleRollClickListener listener,Random random) {
        this.listener = listener;
        this.random = random;
    }


    @Override
    public void run() {
        int r = random.nextInt(Integer.parseInt(listener.maxInput.getText().toString()) + 1 - Integer.parseInt(listener.minInput.getText().toString())) + Integer.parseInt(listener.minInput.getText().toString());
        listener.rollView.setText(String.valueOf(r));
    }
}
