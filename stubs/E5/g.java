package E5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Hand-on holder (shrunk E5.g, a merged holder), the members diet.dietai.feature.steps.content.ComposableContentLambda
 * uses: painterResource with an explicit composer, and field e, the cache of the Filled.Search vector the caller
 * builds on first use.
 */
public final class g {
    private g() {}

    public static ImageVector e;

    /** painterResource(id) */
    public static Painter S(int id, Composer composer, int changed) {
        return HandOnE5Kt.HandOnPainterResource(id, composer, changed & 1);
    }
}
