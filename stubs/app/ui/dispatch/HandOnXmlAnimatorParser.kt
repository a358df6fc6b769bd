// Hand-on layer: animation-graphics' XML animator parser (XmlAnimatorParser, XmlPullParserUtils) under the names
// the app's inlined copies use.
@file:JvmName("HandOnXmlAnimatorParser")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.dispatch

import android.content.res.Resources
import android.util.AttributeSet
import androidx.compose.animation.graphics.vector.AnimatorSet
import androidx.compose.animation.graphics.vector.ObjectAnimator
import androidx.compose.animation.graphics.vector.compat.parseAnimatorSet as libraryParseAnimatorSet
import androidx.compose.animation.graphics.vector.compat.parseObjectAnimator as libraryParseObjectAnimator
import androidx.compose.animation.graphics.vector.compat.seekToStartTag
import org.xmlpull.v1.XmlPullParser

object XmlCursor {
    /** Moves the parser to the first start tag (XmlPullParserUtils' seekToStartTag). */
    @JvmStatic
    fun advance(parser: XmlPullParser): XmlPullParser = parser.seekToStartTag()
}

object DispatchDefaults {
    @JvmStatic
    fun parseAnimatorSet(parser: XmlPullParser, res: Resources, theme: Resources.Theme?, attrs: AttributeSet): AnimatorSet =
        parser.libraryParseAnimatorSet(res, theme, attrs)

    @JvmStatic
    fun parseObjectAnimator(parser: XmlPullParser, res: Resources, theme: Resources.Theme?, attrs: AttributeSet): ObjectAnimator =
        parser.libraryParseObjectAnimator(res, theme, attrs)
}
