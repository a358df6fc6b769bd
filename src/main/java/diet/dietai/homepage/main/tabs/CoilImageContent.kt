/*
 * Draws the content slot of a Coil image. It reads the state held by the scope's painter, and only
 * when that state is a coil.compose.f does it compute a height from maxWidthDp and the image size.
 * In that case it emits the painter as a clickable image whose click action wraps sizeState. Any
 * other state emits only the group keyed 552029516. The caller passes the scope, the composer and
 * the change flags, and sizeState is the only state this class shares with the click action.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.MutableState as e0
import diet.dietai.core.ui.common.ScreenStateAction
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import coil.compose.a
import coil.compose.b
import coil.compose.h
import coil.compose.z

/**
 * Content of a SubcomposeAsyncImage: once the image has loaded, it is shown clipped, with a height
 * derived from [maxWidthDp] and the image's aspect ratio, and is clickable.
 */
class CoilImageContent(
    val maxWidthDp: Int,
    val sizeState: e0<Any?>
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as coil.compose.v_2
        val composer = p2 as androidx.compose.runtime.m_2
        var changed = p3 as Int
        val painter = scope.b
        // When the two low flag bits (mask 6) are unset, they are filled from
        // composerImpl.g(scope): 4 if it returns true, 2 otherwise. Bits the caller already set
        // are kept.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as androidx.compose.runtime.r_2).g(scope)) 4 else 2
        }
        // The mask 0x13 (19) keeps bits 1, 2 and 16. The result is false only when exactly 16 and
        // 2 are set. For example, changed = 18 skips to X, while changed = 4 composes.
        val shouldCompose = (changed and 0x13) != 18
        val composerImpl = composer as androidx.compose.runtime.r_2
        if (composerImpl.U(changed and 1, shouldCompose)) {
            val state = painter.z.value as coil.compose.g
            if (state is coil.compose.f) {
                composerImpl.d0(578758739)
                // Width divided by height of the loaded image
                val aspectRatio = Float.fromBits((state.a.h() shr 32).toInt()) /
                        Float.fromBits((state.a.h() and 0xffffffffL).toInt())
                // Example: maxWidthDp 360 gives 252, and a ratio of 1.5 gives 168 before the call
                // with 64 and 144. A ratio of 0 makes the quotient infinite, and toInt turns that
                // into Int.MAX_VALUE.
                val height = I.e_2.g((((maxWidthDp * 0.7f).toInt()) / aspectRatio).toInt(), 64, 144)
                val modifier = androidx.compose.ui.draw.i_2.c(
                    f0_2.h(androidx.compose.ui.q_2.a, height.toFloat()),
                    (composerImpl.k(j2_2.a) as h2).b
                )
                // ScreenStateAction(16, sizeState) is built and passed to o0 only when the read
                // value equals l_2.a. No g check is made on sizeState here.
                var onClick = composerImpl.R()
                if (onClick == androidx.compose.runtime.l_2.a) {
                    onClick = ScreenStateAction(16, sizeState)
                    composerImpl.o0(onClick)
                }
                androidx.compose.foundation.x_2.c(
                    painter, null,
                    androidx.compose.foundation.x_2.m(modifier, null, onClick as () -> Unit, 15),
                    null, androidx.compose.ui.layout.l_2.d, 0.0f, null, composerImpl, 24624, 104
                )
            } else {
                composerImpl.d0(552029516)
            }
            composerImpl.r(false)
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
