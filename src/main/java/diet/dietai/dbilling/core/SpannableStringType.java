/*
 * Enumerates two span kinds, clickable and bold, each carrying a fixed string key returned by
 * getKey. A static entries list of all constants is also exposed; @Keep stops the shrinker
 * removing or renaming the enum.
 */
package diet.dietai.dbilling.core;

import X6.v0_2;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

@Keep
public enum SpannableStringType {
    CLICKABLE("CLCSPAN"),
    BOLD("BLDSPAN");

    private static final EnumEntries $ENTRIES = v0_2.p(values());

    @NotNull
    private final String key;

    private SpannableStringType(String str) {
        this.key = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
