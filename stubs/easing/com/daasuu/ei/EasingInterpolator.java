/*
 * Replacement for com.daasuu:EasingInterpolator, which no registry here serves: only the members
 * that ShineButton calls.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    public EasingInterpolator(Ease ease) {
    }

    /**
     * QUART_OUT, the one ease here: fast at first, then slowing to rest, 1 - (1 - t)^4.
     */
    @Override
    public float getInterpolation(float input) {
        float rest = 1 - input;
        return 1 - rest * rest * rest * rest;
    }
}
