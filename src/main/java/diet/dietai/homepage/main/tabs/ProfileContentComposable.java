/*
 * Keeps every argument of one HomeTabs.DashboardSection call, seventeen values plus the caller's
 * changed flags, so the call can be replayed with a later Composer. invoke uses the Integer
 * argument only for a null check and forces bit 0 of the flags on. It then runs the flags through
 * b_2.C and forwards all stored values unchanged.
 */
package diet.dietai.homepage.main.tabs;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import diet.dietai.domain.model.ProfileDataModel;

import java.util.List;
import java.util.Map;

// Re-runs HomeTabs.DashboardSection with the captured arguments when its scope recomposes.
public final class ProfileContentComposable implements Function2 {
    public final ScrollState scrollState;
    public final List items;
    public final ProfileDataModel profile;
    public final Map values;
    public final boolean enabled;
    public final int count;
    public final String text;
    public final boolean expanded;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onEdit;
    public final Function0 onSelect;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRefresh;
    /**
     * This is the flag word from the first call. It is reused unmodified on every replay, so
     * repeated invokes produce identical flags.
     */
    public final int changed;

    public ProfileContentComposable(ScrollState scrollState, List items, ProfileDataModel profile, Map values, boolean enabled, int count, String text, boolean expanded, boolean selected, Function0 onClick, Function0 onEdit, Function0 onSelect, Function0 onConfirm, Function0 onDismiss, Function0 onOpen, Function0 onClose, Function0 onRefresh, int changed) {
        this.scrollState = scrollState;
        this.items = items;
        this.profile = profile;
        this.values = values;
        this.enabled = enabled;
        this.count = count;
        this.text = text;
        this.expanded = expanded;
        this.selected = selected;
        this.onClick = onClick;
        this.onEdit = onEdit;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = androidx.compose.runtime.b_2.C(this.changed | 1);
        // Arguments follow constructor order exactly. Eight of them are Function0 callbacks, so
        // swapping two, for example onConfirm and onDismiss, would still compile but wire the
        // wrong handler.
        HomeTabs.DashboardSection(this.scrollState, this.items, this.profile, this.values, this.enabled, this.count, this.text, this.expanded, this.selected, this.onClick, this.onEdit, this.onSelect, this.onConfirm, this.onDismiss, this.onOpen, this.onClose, this.onRefresh, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
