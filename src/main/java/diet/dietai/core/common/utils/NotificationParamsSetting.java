/*
 * Registers "notificationParams" as a NotificationParams setting; its default is one instance from
 * the no-argument constructor, made when the class initializes and forwarded to CachedPreference.
 */
package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.NotificationParams;

public final class NotificationParamsSetting
        extends CachedPreference {
    /**
     * Default NotificationParams: every constructor default.
     */
    public static final NotificationParamsSetting setting = new NotificationParamsSetting("notificationParams", NotificationParams.class, new NotificationParams());

    public NotificationParamsSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
