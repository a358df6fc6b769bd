package dev.chrisbanes.snapper;

import androidx.compose.foundation.lazy.u_2;

/**
 * Item info backed by a lazy-list item; the item must be a u_2, since every read casts it.
 */
public final class d_2 extends q_2 {
    public final androidx.compose.foundation.lazy.l_2 a;

    public d_2(androidx.compose.foundation.lazy.l_2 a) {
        this.a = a;
    }

    @Override
    public final int a() {
        return ((u_2) this.a).a;
    }
}
