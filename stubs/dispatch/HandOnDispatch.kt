// Hand-on layer: ui-text's types under the project names the dispatcher's kind 10 casts to.
@file:JvmName("HandOnDispatch")

package dispatch

/** AnnotatedString (the first of SelectionManager.getContextTextAndSelection's pair, by the lambda's checkcast). */
typealias ExerciseSelection = androidx.compose.ui.text.AnnotatedString

/** TextRange (the second of that pair, by the lambda's checkcast). */
typealias TabRepository = androidx.compose.ui.text.TextRange
