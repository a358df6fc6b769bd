// Hand-on layer: Kotlin function types under the names the code imports them by (arity from their invoke calls).
@file:JvmName("HandOnCallbackTypes")
package callbacks

typealias ActionCallback = Function0<Any?>
typealias SelectionCallback = Function1<Any?, Any?>
typealias ColorProvider = Function3<Any?, Any?, Any?, Any?>
