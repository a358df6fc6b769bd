// Hand-on layer: o8 is shrunk Vico's axis package (core.cartesian.axis); f is the vertical
// axis position a vertical item placer gets (foundation/text/V_2, Vico's Count item-placer mode).
@file:JvmName("HandOnO8Kt")
@file:Suppress("ClassName")

package o8

typealias f = com.patrykandpatrick.vico.core.cartesian.axis.Axis.Position.Vertical
