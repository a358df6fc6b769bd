// Hand-on layer: w_2 is BoxWithConstraints' content receiver (BoxWithConstraintsScope), as the font-size layouts' box contents cast it.
@file:JvmName("HandOnBoxWithConstraints")
@file:Suppress("ClassName", "unused")

package androidx.compose.foundation.layout

typealias w_2 = BoxWithConstraintsScope
