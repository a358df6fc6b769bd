/*
 * Final BaseInput subtype with no members beyond its $stable constant.
 */
package diet.dietai.network.input;

import androidx.annotation.Keep;

@Keep
public final class DeviceCheckInput extends BaseInput {
    public static final int $stable = 8;
}
