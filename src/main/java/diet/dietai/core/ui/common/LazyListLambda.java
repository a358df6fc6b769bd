package diet.dietai.core.ui.common;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListItemInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Reads one value from the list state, chosen by classId. 0 and 1 return g() as is, 2 the centered
 * item index, 3 and 5 the value from e.b, and 4 or more the index of the item K0 picks.
 */
public final class LazyListLambda implements Function0 {
    public final int classId;
    public final LazyListState $listState;

    @Override
    public final Object invoke() {
        Object objInvoke;
        LazyListState listState = this.$listState;
        switch (this.classId) {
            case 0:
                objInvoke = listState.g();
                break;
            case 1:
                objInvoke = listState.g();
                break;
            case 2: {
                // Index of the visible item whose center is closest to the viewport center.
                LazyListLayoutInfo layoutInfo = (LazyListLayoutInfo) listState.g();
                List list = layoutInfo.k;
                Integer centerIndex = null;
                // An empty visible list yields null here, not 0.
                if (!list.isEmpty()) {
                    // Integer midpoint of l and m. For example, l = 0 and m = 1001 give 500.
                    int center = (layoutInfo.l + layoutInfo.m) / 2;
                    Iterator it = list.iterator();
                    Object closest;
                    if (!it.hasNext()) {
                        closest = null;
                    } else {
                        closest = it.next();
                        if (it.hasNext()) {
                            LazyListItemInfo closestItem = (LazyListItemInfo) ((LazyListItemInfo) closest);
                            // An item's center is m + n/2, with n halved by truncation. For m =
                            // 450 and n = 101 the center is 500, a distance of 0.
                            int closestDistance = Math.abs((closestItem.n / 2) + closestItem.m - center);
                            do {
                                Object next = it.next();
                                LazyListItemInfo nextItem = (LazyListItemInfo) ((LazyListItemInfo) next);
                                int nextDistance = Math.abs((nextItem.n / 2) + nextItem.m - center);
                                // Strict comparison, so on equal distance the earlier item is
                                // kept.
                                if (closestDistance > nextDistance) {
                                    closestDistance = nextDistance;
                                    closest = next;
                                }
                            } while (it.hasNext());
                        }
                    }
                    LazyListItemInfo closestInfo = (LazyListItemInfo) closest;
                    if (closestInfo != null) {
                        centerIndex = ((LazyListItemInfo) closestInfo).a;
                    }
                }
                objInvoke = centerIndex;
                break;
            }
            case 3:
                objInvoke = ((androidx.compose.runtime.MutableIntState) listState.e.b).getIntValue();
                break;
            case 4:
                // An empty list gives 0, the same value as item index 0.
                objInvoke = ((LazyListLayoutInfo) listState.g()).k.isEmpty() ? 0
                        : ((LazyListItemInfo) (LazyListItemInfo) kotlin.collections.o_2.K0(((LazyListLayoutInfo) listState.g()).k)).a;
                break;
            case 5:
                objInvoke = ((androidx.compose.runtime.MutableIntState) listState.e.b).getIntValue();
                break;
            default:
                objInvoke = ((LazyListLayoutInfo) listState.g()).k.isEmpty() ? 0
                        : ((LazyListItemInfo) (LazyListItemInfo) kotlin.collections.o_2.K0(((LazyListLayoutInfo) listState.g()).k)).a;
                break;
        }
        return objInvoke;
    }

    public LazyListLambda(LazyListState listState, int classId) {
        this.classId = classId;
        this.$listState = listState;
    }
}
