// Hand-on layer: Vico's chart insets under the package a later Vico era uses.
@file:JvmName("HandOnVicoCommonKt")

package com.patrykandpatrick.vico.core.common

/** The chart insets (in this Vico they live in core.cartesian). */
typealias Insets = com.patrykandpatrick.vico.core.cartesian.Insets
