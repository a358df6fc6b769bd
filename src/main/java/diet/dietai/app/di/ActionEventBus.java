package diet.dietai.app.di;

import android.content.Context;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ActionEventBus {

    public final Context context;

    /** Backing flow for [eventsFlow]. */
    public final MutableSharedFlow events;

    /** Read-only view of [events]. */
    public final SharedFlow eventsFlow;

    public String pendingMessage;

    public ActionEventBus(Context context) {

        this.context = context;
        MutableSharedFlow mutableSharedFlow = kotlinx.coroutines.flow.k_2.a(0, 1, null, 5);
        events = mutableSharedFlow;
        eventsFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(mutableSharedFlow);
        // Starts as an empty string rather than null, so it can be read before anything assigns
        // it.
        pendingMessage = "";
    }

    /** The region taken over from billing (kept in pendingMessage; blank until one is taken). */
    public String getRegionCode() {
        return pendingMessage;
    }

    public void setRegionCode(String regionCode) {
        pendingMessage = regionCode;
    }
}
