package diet.dietai.core.ui.base;

import androidx.compose.runtime.b1_2;

public abstract class SegmentedButtonDefaults {
    public static final float borderWidth;
    public static final float iconSize;

    static {
        // Fixed at class load: a border width of 1 and an icon size of 32.
        borderWidth = 1;
        iconSize = 32;
    }

    // Builds the colors from the current color scheme
    public static SegmentedButtonColors defaultSegmentedButtonColors(androidx.compose.runtime.Composer composer) {
        b1_2 colorSchemeLocal = androidx.compose.material3.H_2.a;
        // Selected container and border both take field b; unselected container and border both
        // take field o.
        long selectedContainerColor = ((androidx.compose.material3.F_2) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal)).b;
        long selectedBorderColor = ((androidx.compose.material3.F_2) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal)).b;
        long unselectedContainerColor = ((androidx.compose.material3.F_2) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal)).o;
        long unselectedBorderColor = ((androidx.compose.material3.F_2) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal)).o;
        long selectedContentColor = ((androidx.compose.material3.F_2) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal)).a;
        long unselectedContentColor = ((androidx.compose.material3.F_2) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal)).E;
        // The background is a fixed constant, not taken from the scheme, and the last constructor
        // argument is null.
        long backgroundColor = androidx.compose.ui.graphics.t.h;
        return new SegmentedButtonColors(selectedContainerColor, selectedBorderColor, unselectedContainerColor,
                unselectedBorderColor, selectedContentColor, unselectedContentColor, backgroundColor, null);
    }
}
