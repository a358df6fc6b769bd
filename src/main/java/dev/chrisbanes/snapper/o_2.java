/*
 * Holds three shared static values: a SpringSpec returned by an e_2.r call, and the m_2 and n_2
 * singleton instances.
 */
package dev.chrisbanes.snapper;

import androidx.compose.animation.core.SpringSpec;

public abstract class o_2 {
    public static final SpringSpec a = androidx.compose.animation.core.e_2.r(0.0f, 400.0f, null, 5);
    public static final m_2 b = m_2.INSTANCE;
    public static final n_2 c = n_2.INSTANCE;
}
