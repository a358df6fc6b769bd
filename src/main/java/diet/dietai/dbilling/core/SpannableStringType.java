package diet.dietai.dbilling.core;

import X6.v0_2;

import androidx.annotation.Keep;

import app.enums.a_2;

import org.jetbrains.annotations.NotNull;

@Keep
public enum SpannableStringType {
    CLICKABLE("CLCSPAN"),
    BOLD("BLDSPAN");

    private static final a_2 $ENTRIES = v0_2.p(values());

    @NotNull
    private final String key;

    private SpannableStringType(String str) {
        this.key = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
