/*
 * Final BaseInput subtype that carries no data of its own.
 */
package diet.dietai.network.input;

import androidx.annotation.Keep;

@Keep
public final class EmptyInput extends BaseInput {
    public static final int $stable = 8;
}
