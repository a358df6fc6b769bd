/*
 * Holds a list of TokenInformation entries that starts empty; getTokens returns that same list
 * object, so callers that read it or add to it share one instance.
 */
package diet.dietai.dbilling.core;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public final class SubscriptionNotificationModel {
    public static final int $stable = 8;
    @NotNull
    private final List<TokenInformation> tokens = new ArrayList();

    @NotNull
    public final List<TokenInformation> getTokens() {
        return this.tokens;
    }
}
