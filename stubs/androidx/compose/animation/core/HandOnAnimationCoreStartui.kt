@file:JvmName("HandOnAnimationCoreStartui")
@file:Suppress("unused", "ClassName")

package androidx.compose.animation.core

import androidx.compose.ui.unit.IntOffset

/** The offset animations' spring spec under its shrunk name. */
typealias v0_2 = SpringSpec<IntOffset>
