package diet.dietai.core.common.utils;

import diet.dietai.core.common.models.NotificationParams;

public final class NotificationParamsSetting
        extends CachedPreference {
    /**
     * Default NotificationParams passes zero for its three long arguments and its first int
     * argument.
     */
    public static final NotificationParamsSetting setting = new NotificationParamsSetting("notificationParams", NotificationParams.class, new NotificationParams(0L, 0L, 0L, 0, 15, null));

    public NotificationParamsSetting(String key, Class type, Object defaultValue) {
        super(key, type, defaultValue);
    }
}
