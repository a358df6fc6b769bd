/*
 * Holds every argument of one HomeTabs.TrackerPager call, twenty-one values and three flag words,
 * so the call can run again with the Composer passed to invoke. invoke uses the Integer argument
 * only for a null check and prepares the three flag words. It then forwards everything in the
 * constructor's order together with the Composer.
 */
package diet.dietai.homepage.main.tabs;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import diet.dietai.domain.model.ProfileDataModel;

import java.util.List;

// Re-runs HomeTabs.TrackerPager with the captured arguments when its scope recomposes.
public final class TabContentComposable implements Function2 {
    public final ScrollState scrollState;
    public final List items;
    /**
     * This three-argument content function is handed to TrackerPager unchanged; this class never
     * calls it.
     */
    public final Function3 itemContent;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean selected;
    public final ProfileDataModel profile;
    public final List entries;
    public final PagerState pagerState;
    public final List pages;
    public final Function1 onItemClick;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Function1 onRemove;
    public final Function1 onOpen;
    public final Function1 onChange;
    public final Function0 onAdd;
    public final Function0 onRefresh;
    public final Function1 onUpdate;
    public final Function1 onSave;
    /**
     * changed, changed1 and changed2 map in order to TrackerPager's last three int parameters.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Every argument is stored as given, with no null checks or copies made here.
     */
    public TabContentComposable(ScrollState scrollState, List items, Function3 itemContent, boolean enabled,
            boolean expanded, boolean selected, ProfileDataModel profile, List entries, PagerState pagerState, List pages,
            Function1 onItemClick, Function0 onBack, Function1 onSelect, Function1 onEdit,
            Function1 onRemove, Function1 onOpen, Function1 onChange, Function0 onAdd,
            Function0 onRefresh, Function1 onUpdate, Function1 onSave, int changed, int changed1,
            int changed2) {
        this.scrollState = scrollState;
        this.items = items;
        this.itemContent = itemContent;
        this.enabled = enabled;
        this.expanded = expanded;
        this.selected = selected;
        this.profile = profile;
        this.entries = entries;
        this.pagerState = pagerState;
        this.pages = pages;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onOpen = onOpen;
        this.onChange = onChange;
        this.onAdd = onAdd;
        this.onRefresh = onRefresh;
        this.onUpdate = onUpdate;
        this.onSave = onSave;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first word gets bit 0 forced on; the other two go through b_2.C as stored.
        int flags = androidx.compose.runtime.b_2.C(this.changed | 1);
        int flags1 = androidx.compose.runtime.b_2.C(this.changed1);
        int flags2 = androidx.compose.runtime.b_2.C(this.changed2);
        // Eight parameters share the Function1 type and three share Function0, so a wrong order
        // still compiles. For instance, swapping onEdit and onRemove would send edits to the
        // remove handler.
        HomeTabs.TrackerPager(this.scrollState, this.items, this.itemContent, this.enabled, this.expanded, this.selected, this.profile, this.entries, this.pagerState, this.pages, this.onItemClick, this.onBack, this.onSelect, this.onEdit, this.onRemove, this.onOpen, this.onChange, this.onAdd, this.onRefresh, this.onUpdate, this.onSave, composer, flags, flags1, flags2);
        return kotlin.Unit.INSTANCE;
    }
}
