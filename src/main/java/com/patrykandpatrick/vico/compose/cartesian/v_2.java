/*
 * Adapts a Compose Easing to Android's TimeInterpolator by forwarding each input fraction to the
 * easing's transform and returning its output unchanged.
 */
package com.patrykandpatrick.vico.compose.cartesian;

import android.animation.TimeInterpolator;

public final class v_2 implements TimeInterpolator {
    public final androidx.compose.animation.core.Easing a;

    public v_2(androidx.compose.animation.core.Easing easing) {
        this.a = easing;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        return a.transform(f);
    }
}
