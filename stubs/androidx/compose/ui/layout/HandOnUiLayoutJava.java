/*
 * Hands a lowered SubcomposeLayout call, with its composer and its changed and default masks,
 * straight to the library composable.
 */
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function2;

/** Java trampoline: the real SubcomposeLayout composable in its lowered form. */
public final class HandOnUiLayoutJava {
    private HandOnUiLayoutJava() {}

    public static void subcomposeLayout(Modifier modifier,
            Function2<? super SubcomposeMeasureScope, ? super Constraints, ? extends MeasureResult> measurePolicy,
            Composer composer, int changed, int defaults) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier, measurePolicy, composer, changed, defaults);
    }
}
