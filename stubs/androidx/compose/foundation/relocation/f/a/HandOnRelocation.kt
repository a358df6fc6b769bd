// Hand-on layer: the bounds provider of a bring-into-view request (ContentInViewNode.Request's
// currentBounds, a () -> Rect?), under the shrunk name relocation.f.a.a.
@file:JvmName("HandOnRelocationKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.foundation.relocation.f.a

import androidx.compose.ui.geometry.Rect

typealias a = () -> Rect?
