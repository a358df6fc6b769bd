package diet.dietai.core.ui.base

import androidx.compose.runtime.MutableState

/** The text fields' placeholder decoration box (PlaceholderDecorator) as the amount dialog builds it, over a typed state. */
@Suppress("UNCHECKED_CAST")
fun HintDecorationBox(placeholder: String?, textFieldState: MutableState<*>, variant: Int): PlaceholderDecorator =
    PlaceholderDecorator(placeholder, textFieldState as MutableState<Any?>, variant)
