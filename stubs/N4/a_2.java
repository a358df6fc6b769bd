package N4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Pair;

/** Hand-on holder (shrunk N4.a_2, a merged holder): vectorResource and the `to` pair builder. */
public final class a_2 {
    private a_2() {}

    /** ImageVector.vectorResource(id) */
    public static ImageVector B0(int id, Composer composer, int changed) {
        return HandOnN4Kt.HandOnVectorResource(id, composer, changed & 1);
    }

    /** first to second (kotlin.TuplesKt.to) */
    public static <A, B> Pair<A, B> m0(A first, B second) {
        return new Pair<>(first, second);
    }
}
