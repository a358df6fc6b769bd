// Hand-on layer: decoration.TextStyleProvider is Compose's TextDecoration.
@file:JvmName("HandOnDecorationKt")

package decoration

typealias TextStyleProvider = androidx.compose.ui.text.style.TextDecoration
