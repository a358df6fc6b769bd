// Hand-on layer: animation-graphics' Animator under the name the inlined animator parser imports it by.
@file:JvmName("HandOnAnimator")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.animator

typealias AnimatorDefinition = androidx.compose.animation.graphics.vector.Animator
