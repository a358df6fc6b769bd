package dev.dorderen.android.spreferences;

public enum SPreferences$SaveMode {
    APPLY,
    COMMIT
}
