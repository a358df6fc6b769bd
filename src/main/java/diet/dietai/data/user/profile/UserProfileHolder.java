/*
 * Declares an empty final class with no fields, methods or state.
 */
package diet.dietai.data.user.profile;

public final class UserProfileHolder {}
