package diet.dietai.homepage.main.tabs;

import X6.v0_2;

import org.jetbrains.annotations.NotNull;

public enum PageSide {
    Left,
    Right;

    /**
     * Built once from values(), whose order is Left then Right.
     */
    private static final m9.a_2 ENTRIES = v0_2.p(values());

    @NotNull
    public static m9.a_2 getEntries() {
        return ENTRIES;
    }
}
