// Hand-on layer: Kotlin function types under the names the code imports them by (arity from their invoke calls).
@file:JvmName("HandOnFunctionTypes")
package functions

typealias Action = Function0<Any?>
typealias ActionCallback = Function0<Any?>
typealias Callback = Function1<Any?, Any?>
typealias ColorProvider = Function3<Any?, Any?, Any?, Any?>
