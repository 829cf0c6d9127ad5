/*
 * Third step of the timed roll sequence. It moves the first result slot down to the second, puts
 * the shown roll into the first, then draws and shows a new number from the min and max inputs.
 * Slot 2 is copied before slot 1 is overwritten, so the older value is kept.
 */
package com.app.lotterynumbergenerator;

import java.util.Random;

class RollThirdTask implements Runnable  {
    final Random random;
    final SingleRollClickListener listener;

    RollThirdTask(SingleRollClickListener listener,Random random) {
        this.listener = listener;
        this.random = random;
    }

    @Override
    public void run() {
        listener.activity.resultView2.setText(listener.activity.resultView1.getText());
        listener.activity.resultView1.setText(listener.rollView.getText());
        int r = random.nextInt(Integer.parseInt(listener.maxInput.getText().toString()) + 1 - Integer.parseInt(listener.minInput.getText().toString())) + Integer.parseInt(listener.minInput.getText().toString());
        listener.rollView.setText(String.valueOf(r));
    }
}
