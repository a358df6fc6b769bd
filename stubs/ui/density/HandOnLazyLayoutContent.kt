// Hand-on layer for ui.density (ui-unit under an invented package name): LazyLayoutContent is
// ui-unit's IntSize, the full size a slide transition's offset lambda receives (FunctionDispatcher casts its argument to
// it). The type parameter the cleaned-up source gives it carries nothing.
@file:JvmName("HandOnLazyLayoutContentKt")
@file:Suppress("unused")

package ui.density

import androidx.compose.ui.unit.IntSize

typealias LazyLayoutContent<T> = IntSize
