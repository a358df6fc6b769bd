// Hand-on layer for androidx.compose.animation.core (animation-core 1.9).
@file:JvmName("HandOnAnimationCoreKt")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package androidx.compose.animation.core

typealias t = CubicBezierEasing
typealias x_2 = Easing
typealias t0_2 = TweenSpec<Any?>
typealias W_2 = SpringSpec<Any?>
typealias d_2 = Animatable<Float, AnimationVector1D>

/** Animatable.value as the obfuscated getter d() */
fun Animatable<*, *>.d(): Any? = value

/** EasingKt, its easings in declaration order. */
object z_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
    @JvmField val d: Easing = LinearEasing
}

/** EasingFunctionsKt: the two easings the app keeps, in declaration order. */
object y_2 {
    @JvmField val a: Easing = Ease
    @JvmField val b: Easing = EaseOut
}

/** AnimationSpecKt. */
object e_2 {
    /** spring$default(dampingRatio, stiffness, visibilityThreshold) */
    @JvmStatic fun <T> r(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> =
        spring(if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (mask and 4 != 0) null else visibilityThreshold)

    /** tween$default(durationMillis, delayMillis, easing) */
    @JvmStatic fun <T> t(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
