/*
 * Describes one purchase token with an integer validation code and optional event data, and
 * classifies that code. A code of 1 is valid, 2, 6 or 7 is totally invalid, and any other value is
 * neither.
 */
package diet.dietai.dbilling.core;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class TokenInformation {
    public static final int $stable = 0;
    @Nullable
    private SubsEventData purchaseEventData;
    @NotNull
    private final String purchaseToken;
    private final int validation;

    /**
     * The no-argument constructor sets an empty token, validation -1 and no event data; -1 makes
     * both isValid and isTotallyInValid return false.
     */
    public TokenInformation() {
        this.purchaseToken = "";
        this.validation = -1;
        this.purchaseEventData = null;
    }

    @Nullable
    public final SubsEventData getPurchaseEventData() {
        return this.purchaseEventData;
    }

    @NotNull
    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public final int getValidation() {
        return this.validation;
    }

    /**
     * Only codes 2, 6 and 7 count here, so a code such as 3 is neither valid nor totally invalid.
     */
    public final boolean isTotallyInValid() {
        int i = this.validation;
        return i == 2 || i == 6 || i == 7;
    }

    public final boolean isValid() {
        return this.validation == 1;
    }

}
