package diet.dietai.app.notification;

/**
 * The messaging service's injector (Hilt's generated injector for MyFirebaseMessagingService): the
 * service component implements it.
 */
public interface NotificationCallback {
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
