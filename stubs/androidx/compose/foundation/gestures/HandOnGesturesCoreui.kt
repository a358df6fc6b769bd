// Hand-on layer for androidx.compose.foundation.gestures names the shared wheels use.
@file:JvmName("HandOnGesturesCoreui")
@file:Suppress("ClassName")

package androidx.compose.foundation.gestures

/** The fling behaviour a wheel's list snaps with (rememberSnapFlingBehavior's result). */
typealias a0_2 = FlingBehavior
