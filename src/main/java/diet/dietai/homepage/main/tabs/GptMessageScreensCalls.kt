package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

private val promptSuggestionsBridge: @Composable (Boolean, Function1<*, *>) -> Unit = { visible, onPromptSelected ->
    @Suppress("UNCHECKED_CAST")
    val onSelected = onPromptSelected as Function1<String, *>
    PromptSuggestions(visible) { onSelected.invoke(it) }
}

/** The chat screen's composables as the shrunk build's recompose lambdas call them, with a composer. */
object GptMessageScreens {
    /** PromptSuggestions (visible, onPromptSelected). */
    @JvmStatic
    fun PromptSuggestions(visible: Boolean, onPromptSelected: Function1<*, *>, composer: Composer, changed: Int) {
        (promptSuggestionsBridge as ComposableLambda).invoke(visible, onPromptSelected, composer, 0)
    }
}
