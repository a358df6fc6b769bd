// Hand-on layer for vico core's cartesian package (2.0.0-alpha.27): the types vico's scroll
// state (the project's copy, compose.cartesian.B_2, VicoScrollState's 7-argument constructor) names by their shrunk
// names: m_2 is the initial scroll (Scroll.Absolute), o_2 the auto scroll (Scroll), l_2 the HorizontalDimensions.
@file:JvmName("HandOnScrollTypesKt")
@file:Suppress("ClassName")

package com.patrykandpatrick.vico.core.cartesian

typealias m_2 = Scroll.Absolute
typealias o_2 = Scroll
typealias l_2 = HorizontalDimensions
