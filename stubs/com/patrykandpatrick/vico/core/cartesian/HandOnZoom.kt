// Hand-on layer for vico core's cartesian package (2.0.0-alpha.27): the zoom types under their
// shrunk names (s_2 and p_2 are Zoom; a_2.c is Zoom.Content, the default minimum zoom).
@file:JvmName("HandOnZoomKt")
@file:Suppress("ClassName", "unused")

package com.patrykandpatrick.vico.core.cartesian

typealias s_2 = Zoom
typealias p_2 = Zoom

object a_2 {
    /** Zoom.Content */
    @JvmField val c: Zoom = Zoom.Content
}
