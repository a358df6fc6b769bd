/*
 * Keeps shared easing objects, a lookup from platform interpolator resource ids to easing values,
 * and a loader that turns an animator XML resource into an AnimatorDefinition. parseAnimator opens
 * the resource's parser and moves it forward. It then hands the parser, resources, theme and
 * attribute set to the DispatchDefaults parser that matches the root tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package R

import android.content.res.Resources
import android.util.Xml
import android.view.animation.BounceInterpolator
import androidx.compose.animation.core.z_2
import app.ui.animator.AnimatorDefinition
import app.ui.dispatch.DispatchDefaults
import app.ui.dispatch.XmlCursor
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

object InterpolatorRegistry {

    val decelerateEasing = EasingFunction(0)
    val accelerateEasing = EasingFunction(1)
    val overshootEasing = EasingFunction(2)
    val bounceInterpolator = BounceEasing(BounceInterpolator())

    // Platform interpolator resource ids and their easings
    val interpolatorsById = HashMap<Int, Any>().apply {
        // Values are stored as Any, so readers must cast them to use them.
        putAll(
            listOf(
                android.R.anim.linear_interpolator to z_2.d,
                android.R.interpolator.fast_out_linear_in to z_2.c,
                android.R.interpolator.fast_out_slow_in to z_2.a,
                android.R.interpolator.linear to z_2.d,
                android.R.interpolator.linear_out_slow_in to z_2.b,
                android.R.interpolator.fast_out_linear_in to z_2.c,
                android.R.interpolator.fast_out_slow_in to z_2.a,
                android.R.interpolator.linear_out_slow_in to z_2.b
            )
        )
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseAnimator(resId: Int, theme: Resources.Theme?, res: Resources): AnimatorDefinition? {
        // The finally block below closes this parser on both the return path and the throw path.
        val parser = res.getXml(resId)
        try {
            val attrs = Xml.asAttributeSet(parser)
            XmlCursor.advance(parser)

            // Only set and objectAnimator roots are accepted. Any other tag, such as animator,
            // raises XmlPullParserException, and the finally block still closes the parser.
            return when (parser.name) {
                "set" -> DispatchDefaults.parseAnimatorSet(parser, res, theme, attrs)
                "objectAnimator" -> DispatchDefaults.parseObjectAnimator(parser, res, theme, attrs)
                else -> throw XmlPullParserException("Unknown tag: ${parser.name}")
            }
        } finally {
            parser.close()
        }
    }
}
