package com.patrykandpatrick.vico.compose.cartesian;

import composition.Shape;

public abstract class t {
    /**
     * One shared instance, built when the class is first loaded.
     */
    public static final Shape a = new Shape(973048765, s_2.a, false);
}
