package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Hand-on holder: Compose's remembered composable lambda (rememberComposableLambda, tracked)
 * under the names the decompiled Java calls.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    /** A tracked composable lambda remembered at key in the current composition. */
    public static ComposableLambda create(int key, Composer composer, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** The same, as the other call sites name it. */
    public static ComposableLambda remember(int key, Composer composer, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
