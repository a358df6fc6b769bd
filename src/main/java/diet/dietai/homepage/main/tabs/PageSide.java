/*
 * Two-value enum, Left and Right, used as the side argument of MessageTail. ENTRIES is built once
 * from values() through v0_2.p and returned by getEntries.
 */
package diet.dietai.homepage.main.tabs;

import X6.v0_2;

import org.jetbrains.annotations.NotNull;

public enum PageSide {
    Left,
    Right;

    private static final kotlin.enums.EnumEntries ENTRIES = v0_2.p(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
