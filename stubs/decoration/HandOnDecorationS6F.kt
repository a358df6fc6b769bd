// Hand-on layer (session 6, group F): decoration.TextStyleProvider is Compose's TextDecoration.
@file:JvmName("HandOnDecorationS6FKt")

package decoration

typealias TextStyleProvider = androidx.compose.ui.text.style.TextDecoration
