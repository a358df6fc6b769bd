package dev.chrisbanes.snapper;

import androidx.compose.foundation.lazy.u_2;

import text.ToStringHelper;

/**
 * Base for layout item info; toString builds the text from index, offset and size.
 */
public abstract class q_2 {
    public abstract int a();

    @Override
    public final String toString() {
        // The index comes from the subclass, but offset and size are read from the wrapped item.
        int index = a();
        // Assumes the receiver is a d_2; the offset and size fields exist only on its item.
        d_2 itemInfo = (d_2) this;
        androidx.compose.foundation.lazy.l_2 item = itemInfo.a;
        int offset = ((u_2) item).m;
        int size = ((u_2) item).n;
        // Labels are joined in the order index, offset, size, and the text is closed with ")".
        return ToStringHelper.appendValue(ToStringHelper.appendFields(index, offset, "SnapperLayoutItemInfo(index=", ", offset=", ", size="), size, ")");
    }
}
