// Hand-on layer: t9 is the shrunk name of kotlin.jvm.functions; the code names its function types without type
// arguments, so each alias stands for the type with Any? everywhere.
@file:JvmName("HandOnT9")
package t9

typealias a_2 = Function0<Any?>
typealias k_2 = Function1<Any?, Any?>
typealias n_2 = Function2<Any?, Any?, Any?>
typealias o_2 = Function3<Any?, Any?, Any?, Any?>
typealias p_2 = Function4<Any?, Any?, Any?, Any?, Any?>
