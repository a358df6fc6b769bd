// Hand-on layer: voyager-hilt under its shrunk names (m4), handed to the voyager-hilt stand-in.
@file:JvmName("HandOnM4Di")
package m4

/** The activity component's screen-model maps. */
typealias a_2 = cafe.adriel.voyager.hilt.ScreenModelEntryPoint

/** An assisted factory of screen models. */
typealias b_2 = cafe.adriel.voyager.hilt.ScreenModelFactory
