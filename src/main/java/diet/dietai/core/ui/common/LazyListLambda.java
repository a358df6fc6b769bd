/*
 * Reads one value from a LazyListState on demand, with classId choosing which: the raw layout
 * info, the first visible item index, the index of the visible item nearest the viewport centre,
 * or an index that o_2.K0 picks from the visible items. The constructor fixes both the state and
 * the classId, so an instance always answers the same query. The state is read afresh on every
 * invoke, so each result reflects the list's position at that moment.
 */
package diet.dietai.core.ui.common;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListItemInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyListLambda implements Function0 {
    /**
     * Selects the query: 0 and 1 return getLayoutInfo(), 3 and 5 the first visible index, 2 the
     * centre-nearest index, and 4 or any other value the o_2.K0 index.
     */
    public final int classId;
    public final LazyListState $listState;

    @Override
    public final Object invoke() {
        Object objInvoke;
        LazyListState listState = this.$listState;
        switch (this.classId) {
            case 0:
                objInvoke = listState.getLayoutInfo();
                break;
            case 1:
                objInvoke = listState.getLayoutInfo();
                break;
            case 2: {
                // Index of the visible item whose center is closest to the viewport center.
                LazyListLayoutInfo layoutInfo = (LazyListLayoutInfo) listState.getLayoutInfo();
                List list = layoutInfo.getVisibleItemsInfo();
                Integer centerIndex = null;
                // With no visible items this case returns null, whereas case 4 and the default
                // return 0 for an empty list.
                if (!list.isEmpty()) {
                    // Integer midpoint of l and m (viewport start and end). For example, l = 0 and m = 1001 give 500.
                    int center = (layoutInfo.getViewportStartOffset() + layoutInfo.getViewportEndOffset()) / 2;
                    Iterator it = list.iterator();
                    Object closest;
                    if (!it.hasNext()) {
                        closest = null;
                    } else {
                        closest = it.next();
                        // A single visible item is returned without any distance being computed.
                        if (it.hasNext()) {
                            LazyListItemInfo closestItem = (LazyListItemInfo) ((LazyListItemInfo) closest);
                            // An item's centre is its offset plus half its size, halved with
                            // integer division. Example: with centre 500, item A at offset 0 size
                            // 400 has centre 200 and distance 300; item B at offset 400 size 400
                            // has centre 600 and distance 100, so B wins.
                            int closestDistance = Math.abs((closestItem.getSize() / 2) + closestItem.getOffset() - center);
                            do {
                                Object next = it.next();
                                LazyListItemInfo nextItem = (LazyListItemInfo) ((LazyListItemInfo) next);
                                int nextDistance = Math.abs((nextItem.getSize() / 2) + nextItem.getOffset() - center);
                                // The strict comparison means a tie keeps the earlier item in
                                // visible order.
                                if (closestDistance > nextDistance) {
                                    closestDistance = nextDistance;
                                    closest = next;
                                }
                            } while (it.hasNext());
                        }
                    }
                    LazyListItemInfo closestInfo = (LazyListItemInfo) closest;
                    if (closestInfo != null) {
                        centerIndex = ((LazyListItemInfo) closestInfo).getIndex();
                    }
                }
                objInvoke = centerIndex;
                break;
            }
            case 3:
                objInvoke = listState.getFirstVisibleItemIndex();
                break;
            case 4:
                // Emptiness is checked first so o_2.K0 is only reached with at least one visible
                // item; getLayoutInfo() is read twice on this path.
                objInvoke = ((LazyListLayoutInfo) listState.getLayoutInfo()).getVisibleItemsInfo().isEmpty() ? 0
                        : ((LazyListItemInfo) (LazyListItemInfo) kotlin.collections.o_2.K0(((LazyListLayoutInfo) listState.getLayoutInfo()).getVisibleItemsInfo())).getIndex();
                break;
            case 5:
                objInvoke = listState.getFirstVisibleItemIndex();
                break;
            default:
                objInvoke = ((LazyListLayoutInfo) listState.getLayoutInfo()).getVisibleItemsInfo().isEmpty() ? 0
                        : ((LazyListItemInfo) (LazyListItemInfo) kotlin.collections.o_2.K0(((LazyListLayoutInfo) listState.getLayoutInfo()).getVisibleItemsInfo())).getIndex();
                break;
        }
        return objInvoke;
    }

    public LazyListLambda(LazyListState listState, int classId) {
        this.classId = classId;
        this.$listState = listState;
    }
}
