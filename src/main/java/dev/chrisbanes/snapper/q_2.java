/*
 * Base type for snapper layout items: each subclass gives its index through a(). toString builds
 * its text with ToStringHelper from that index and from the offset and size of the
 * LazyListItemInfo held by d_2.
 */
package dev.chrisbanes.snapper;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import text.ToStringHelper;

public abstract class q_2 {
    public abstract int a();

    @Override
    public final String toString() {
        int index = a();
        d_2 itemInfo = (d_2) this;
        LazyListItemInfo item = itemInfo.a;
        int offset = item.getOffset();
        int size = item.getSize();
        return ToStringHelper.appendValue(ToStringHelper.appendFields(index, offset, "SnapperLayoutItemInfo(index=", ", offset=", ", size="), size, ")");
    }
}
