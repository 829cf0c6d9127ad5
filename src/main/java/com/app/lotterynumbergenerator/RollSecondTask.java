/*
 * Second step of the timed roll sequence. It moves the number shown in the roll view into the
 * first result slot, then draws and shows a new number from the current min and max inputs.
 */
package com.app.lotterynumbergenerator;

import java.util.Random;

class RollSecondTask implements Runnable {
    final Random random;
    final SingleRollClickListener listener;
    RollSecondTask(SingleRollClickListener listener,Random random) {
        this.listener = listener;
        this.random = random;
    }
    @Override
    public void run() {
        listener.activity.resultView1.setText(listener.rollView.getText());
        int r = random.nextInt(Integer.parseInt(listener.maxInput.getText().toString()) + 1 - Integer.parseInt(listener.minInput.getText().toString())) + Integer.parseInt(listener.minInput.getText().toString());
        listener.rollView.setText(String.valueOf(r));
    }
}
