/*
 * Creates one ComposableLambda at class load from s_2.a, with a fixed key and tracking off, and
 * shares it through a.
 */
package com.patrykandpatrick.vico.compose.cartesian;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class t {
    public static final ComposableLambda a = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(973048765, false, s_2.a);
}
