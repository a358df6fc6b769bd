package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.logfood.ui.LogFoodUiBridge

/**
 * The app's content lambda of the exercise dialog's text entry (LogFoodComponentsKt.ExerciseDialog
 * without a known exercise), which the shrinker placed in this package: the text field with its
 * focus requester and hint, and the confirm button that hands the text to onConfirm.
 */
class f3_2(
    private val inputEnabled: Boolean,
    private val focusRequester: FocusRequester,
    private val onConfirm: (Any?) -> Any?,
    private val textState: MutableState<TextFieldValue>,
    private val hint: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        LogFoodUiBridge.exerciseTextInput(inputEnabled, focusRequester, onConfirm, textState, hint, composer, 0)
}
