/*
 * Abstract type with no members but $stable, so subclasses inherit nothing.
 */
package diet.dietai.network.output;

import androidx.annotation.Keep;

@Keep
public abstract class BaseOutput {
    public static final int $stable = 0;
}
