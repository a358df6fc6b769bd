// Hand-on layer: animation-graphics' compat helpers R8 merged into T.a_2, member by member (XmlPullParserUtils'
// isAtEnd as a, AndroidVectorResources' keyframe styleable as f). ValueType (T.b_2) and the parser's keyframe
// helpers (T.e_2) are file-private in the library and stay unmapped.
@file:JvmName("HandOnAnimatorCompat")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package T

import androidx.compose.animation.graphics.vector.compat.AndroidVectorResources
import androidx.compose.animation.graphics.vector.compat.isAtEnd
import org.xmlpull.v1.XmlPullParser

object a_2 {
    @JvmStatic
    fun a(parser: XmlPullParser): Boolean = parser.isAtEnd()

    @JvmStatic
    val f: IntArray
        get() = AndroidVectorResources.STYLEABLE_KEYFRAME
}
