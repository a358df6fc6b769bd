// Hand-on layer: I0_2 is foundation's TextLinkScope, a(composer, changed) its LinksComposables() (the only such member of the package);
// n0_2 is the TextDragObserver, e its onDrag(delta) (the drag lambda's (change, dragAmount) form).
@file:JvmName("HandOnTextLinks")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "ClassName", "unused")

package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.geometry.Offset

typealias I0_2 = TextLinkScope

private val linksBridge: @Composable (TextLinkScope) -> Unit = { it.LinksComposables() }

/** TextLinkScope.LinksComposables() with an explicit composer. */
fun TextLinkScope.a(composer: Composer, changed: Int) {
    (linksBridge as ComposableLambda).invoke(this, composer, 0)
}

typealias n0_2 = TextDragObserver

/** TextDragObserver.onDrag(delta), the delta packed (x high, y low). */
fun TextDragObserver.e(delta: Long) =
    onDrag(Offset(Float.fromBits((delta shr 32).toInt()), Float.fromBits(delta.toInt())))
