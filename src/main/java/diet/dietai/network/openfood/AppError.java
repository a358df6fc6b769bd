/*
 * Checked exception type that adds nothing to Exception beyond $stable.
 */
package diet.dietai.network.openfood;

public final class AppError extends Exception {
    public static final int $stable = 8;
}
