/*
 * Defaults for segmented buttons: two fixed float sizes and a builder that reads the Material
 * ColorScheme from the composition and packs seven colour values into a SegmentedButtonColors.
 */
package diet.dietai.core.ui.base;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SegmentedButtonDefaults {
    /**
     * Plain floats, set once in the static initializer below to 1 and 32.
     */
    public static final float borderWidth;
    public static final float iconSize;

    static {
        borderWidth = 1;
        iconSize = 32;
    }

    // Builds the colors from the current color scheme
    public static SegmentedButtonColors defaultSegmentedButtonColors(androidx.compose.runtime.Composer composer) {
        // Must be called during composition, because every scheme colour is read by consuming this
        // CompositionLocal from the Composer.
        ProvidableCompositionLocal colorSchemeLocal = androidx.compose.material3.H_2.a;
        // The scheme is consumed again for each of the six scheme colours. The selected container
        // and border both use getB and the unselected pair both use getO, so each pair is equal.
        long selectedContainerColor = androidx.compose.material3.HandOnMaterial3Kt.getB((androidx.compose.material3.ColorScheme) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal));
        long selectedBorderColor = androidx.compose.material3.HandOnMaterial3Kt.getB((androidx.compose.material3.ColorScheme) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal));
        long unselectedContainerColor = androidx.compose.material3.HandOnMaterial3Kt.getO((androidx.compose.material3.ColorScheme) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal));
        long unselectedBorderColor = androidx.compose.material3.HandOnMaterial3Kt.getO((androidx.compose.material3.ColorScheme) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal));
        long selectedContentColor = androidx.compose.material3.HandOnMaterial3Kt.getA((androidx.compose.material3.ColorScheme) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal));
        long unselectedContentColor = androidx.compose.material3.HandOnMaterial3ForJava.getE((androidx.compose.material3.ColorScheme) ((androidx.compose.runtime.Composer) composer).consume(colorSchemeLocal));
        // The background is a fixed constant, not taken from the scheme.
        long backgroundColor = androidx.compose.ui.graphics.HandOnGraphicsKt.getH(androidx.compose.ui.graphics.Color.Companion);
        // ofPacked takes its arguments by position: selected container, selected border,
        // unselected container, unselected border, selected content, unselected content,
        // background.
        return SegmentedButtonColors.ofPacked(selectedContainerColor, selectedBorderColor, unselectedContainerColor,
                unselectedBorderColor, selectedContentColor, unselectedContentColor, backgroundColor);
    }
}
