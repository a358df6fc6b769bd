/*
 * Registers the long setting "showIntroductoryOverlayMS" whose default comes from
 * TimeUnit.SECONDS.toMillis(0L), which is 0 milliseconds, forwarding key, type and default to
 * CachedPreference.
 */
package diet.dietai.core.common.utils;

import java.util.concurrent.TimeUnit;

public final class ShowIntroductoryOverlayMsSetting
        extends CachedPreference {
    public static final ShowIntroductoryOverlayMsSetting setting = new ShowIntroductoryOverlayMsSetting("showIntroductoryOverlayMS", long.class, TimeUnit.SECONDS.toMillis(0L));

    public ShowIntroductoryOverlayMsSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
