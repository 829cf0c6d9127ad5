/*
 * Turns animation progress into a decaying cosine wobble that settles at 1.
 */
package com.app.lotterynumbergenerator;

import android.view.animation.Interpolator;

class DampedCosineInterpolator implements Interpolator {

    private double decay, frequency;

    DampedCosineInterpolator(double d, double f) {
        decay = d;
        frequency = f;
    }

    @Override
    public float getInterpolation(float input) {
        // Input 0 yields 0, and a larger decay slows the settling.
        return (float) (-1.0 * Math.pow(Math.E, -input / decay) * Math.cos(frequency * input) + 1.0);
    }
}
