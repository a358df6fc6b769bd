package diet.dietai.app;

import diet.dietai.app.notification.NotificationCallback;

public final class NotificationScope implements dagger.hilt.internal.GeneratedComponent, NotificationCallback {
    public final AppComponentImpl module;

    public NotificationScope(AppComponentImpl appComponentImpl) {
        this.module = appComponentImpl;
    }
}
