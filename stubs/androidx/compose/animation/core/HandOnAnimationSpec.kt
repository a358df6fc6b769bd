// Hand-on layer for androidx.compose.animation.core: k_2 is AnimationSpec (vico's scroll
// state holds its auto-scroll animation spec under this name).
@file:JvmName("HandOnAnimationSpecKt")
@file:Suppress("ClassName")

package androidx.compose.animation.core

typealias k_2<T> = AnimationSpec<T>
