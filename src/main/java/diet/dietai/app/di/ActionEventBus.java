package diet.dietai.app.di;

import android.content.Context;

import kotlinx.coroutines.flow.H0_2;
import kotlinx.coroutines.flow.O0_2;

public final class ActionEventBus {

    public final Context context;

    /** Backing flow for [eventsFlow]. */
    public final O0_2 events;

    /** Read-only view of [events]. */
    public final H0_2 eventsFlow;

    public String pendingMessage;

    public ActionEventBus(Context context) {

        this.context = context;
        O0_2 mutableSharedFlow = kotlinx.coroutines.flow.k_2.a(0, 1, null, 5);
        events = mutableSharedFlow;
        eventsFlow = new H0_2(mutableSharedFlow);
        // Starts as an empty string rather than null, so it can be read before anything assigns
        // it.
        pendingMessage = "";
    }
}
