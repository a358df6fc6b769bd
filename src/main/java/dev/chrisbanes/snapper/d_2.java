/*
 * Adapts one Compose LazyListItemInfo to the q_2 item type and reports that item's list index from
 * a().
 */
package dev.chrisbanes.snapper;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public final class d_2 extends q_2 {
    public final LazyListItemInfo a;

    public d_2(LazyListItemInfo a) {
        this.a = a;
    }

    @Override
    public final int a() {
        return this.a.getIndex();
    }
}
