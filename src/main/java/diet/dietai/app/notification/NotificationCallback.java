/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package diet.dietai.app.notification;

public interface NotificationCallback {}
