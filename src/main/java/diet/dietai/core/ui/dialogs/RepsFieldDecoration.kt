/*
 * Gives a text field decoration that puts the inner field in a centred box with 6 dp of padding
 * above and below. A shared instance lets callers run the typed composable lambda through an
 * untyped (Any?, Composer, Int) call.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val repsFieldBridge: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box(Modifier.padding(vertical = 6.dp), contentAlignment = Alignment.Center) { innerTextField() }
}

/** The reps field's decoration box: the field itself, centred with a little room above and below. */
class RepsFieldDecoration private constructor() : (Any?, Composer, Int) -> Unit {
    /**
     * Passing 0 as the changed flags gives the lambda no hints for skipping, so its body runs on
     * every call.
     */
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        (repsFieldBridge as ComposableLambda).invoke(innerTextField, composer, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = RepsFieldDecoration()
    }
}
