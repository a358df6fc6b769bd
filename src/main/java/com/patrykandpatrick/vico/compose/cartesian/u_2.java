/*
 * Exposes z_2.a as an Easing constant that callers read through u_2.a.
 */
package com.patrykandpatrick.vico.compose.cartesian;

public abstract class u_2 {
    public static final androidx.compose.animation.core.Easing a = androidx.compose.animation.core.z_2.a;
}
