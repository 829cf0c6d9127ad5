/*
 * Runs last in the timed roll sequence. It shifts the three result views down one slot, moves the
 * shown roll into the first slot, and draws the final number into the roll view with a bounce
 * animation and a fixed text colour. It then re-enables the roll button, which ends the sequence.
 */
package com.app.lotterynumbergenerator;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Random;

class RollFinalTask implements Runnable {
    final Random random;
    final SingleRollClickListener listener;

    RollFinalTask(SingleRollClickListener listener,Random random) {
        this.listener = listener;
        this.random = random;
    }

    @Override
    public void run() {
        listener.rollView.setTextColor(Color.parseColor("#303F9F"));
        // Copying from the bottom up keeps each older value: slot 3 takes slot 2 before slot 2 is
        // overwritten.
        listener.activity.resultView3.setText(listener.activity.resultView2.getText());
        listener.activity.resultView2.setText(listener.activity.resultView1.getText());
        listener.activity.resultView1.setText(listener.rollView.getText());
        // nextInt(max + 1 - min) + min draws from min to max inclusive: min 1, max 6 gives
        // nextInt(6) in 0..5, plus 1, so 1..6.
        int r = random.nextInt(Integer.parseInt(listener.maxInput.getText().toString()) + 1 - Integer.parseInt(listener.minInput.getText().toString())) + Integer.parseInt(listener.minInput.getText().toString());
        listener.rollView.setText(String.valueOf(r));
        Animation myAnim = AnimationUtils.loadAnimation(listener.activity, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2,20);
        myAnim.setInterpolator(interpolator);
        listener.rollView.startAnimation(myAnim);
        listener.rollButton.setEnabled(true);
    }
}
