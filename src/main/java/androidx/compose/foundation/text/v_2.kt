package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState

/**
 * An R8-merged lambda holder of the app, under the package and name the decompiled code gives it.
 * Only variant 4 is called: the age wheel's value change in the onboarding input field
 * (InputFieldComposable), whose text state holds the picked number. The picked value is stored
 * and handed on as text.
 */
class v_2(
    val onTextChange: (String) -> Unit,
    val textState: MutableState<Any?>,
    val kind: Int,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        textState.value = value
        onTextChange(value.toString())
    }
}
