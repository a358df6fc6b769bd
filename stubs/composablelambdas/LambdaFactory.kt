@file:JvmName("HandOnComposablelambdasLambdaFactory")

package composablelambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Hand-on for Compose's remembered composable lambda (composableLambda). */
object LambdaFactory {
    /**
     * The tracked flag is always passed as true here, whereas Compose's composableLambda takes it
     * from its caller.
     */
    @JvmStatic
    fun wrap(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
