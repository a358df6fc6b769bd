/*
 * Wraps a call to LogScreenComposables.ImagePickerSheet in a function object with three arguments,
 * so it can be passed wherever a lambda of that shape is expected. On each invoke it builds one
 * column that uses the alignment c_2.x. It then calls the sheet inside that column with the stored
 * corner radius and the five stored callbacks, and ends the column with r(true).
 */
package diet.dietai.logfood.logscreen

import android.graphics.Bitmap

import androidx.compose.animation.M_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.*

class AnimatedImageContent(val cornerRadius: Float, val bitmap: Bitmap?,val onRetake: t9.a_2,val onConfirm: t9.a_2,
                                   val onCancel: t9.a_2,val onError: t9.a_2,val onReady: t9.a_2)
    : (M_2, m_2, Int) -> Unit {
    override fun invoke(animatedScope: M_2, composer: m_2, flags: Int) {
        val centerHorizontally = androidx.compose.ui.c_2.x
        val columnPolicy = androidx.compose.foundation.layout.x_2.a(androidx.compose.foundation.layout.j_2.c,
                centerHorizontally, composer, 48)
        // The unchecked cast assumes the composer is always an r_2. Any other m_2 makes it throw
        // ClassCastException before anything is emitted.
        val composerImpl = composer as r_2
        val keyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val columnModifier = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.q_2.a)
        val nodeFactory = androidx.compose.ui.node.t.b
        // Emits the layout node, creating it only while the composer is inserting
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.r0()
        }
        androidx.compose.runtime.b_2.z(composer, columnPolicy, androidx.compose.ui.node.t.g)
        androidx.compose.runtime.b_2.z(composer, localMap, androidx.compose.ui.node.t.f)
        val setKeyHash = androidx.compose.ui.node.t.j
        if (composerImpl.S || composerImpl.R() != keyHash) {
            F.d_2.x(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.z(composer, columnModifier, androidx.compose.ui.node.t.d)
        // The sheet only learns whether a bitmap exists, as a Boolean. The Bitmap object itself is
        // not passed on from here.
        val hasBitmap = bitmap != null
        LogScreenComposables.ImagePickerSheet(
            cornerRadius = cornerRadius,
            isBitMapAvailable = hasBitmap,
            onRetake = onRetake,
            onConfirm = onConfirm,
            onCancel = onCancel,
            onError = onError,
            onReady = onReady,
            composer,
            0
        )
        composerImpl.r(true)
    }
}
