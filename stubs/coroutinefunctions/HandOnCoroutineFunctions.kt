// Hand-on layer: Kotlin function types under the names the code imports them by (arity from their invoke calls).
@file:JvmName("HandOnCoroutineFunctions")
package coroutinefunctions

typealias ActionCallback = Function0<Any?>
typealias SelectionCallback = Function1<Any?, Any?>
typealias SuspendFunction2<P1, P2, R> = Function2<P1, P2, R>
typealias ColorProvider = Function3<Any?, Any?, Any?, Any?>
typealias ContentCallback = Function3<Any?, Any?, Any?, Any?>
typealias MealLogCallback = Function4<Any?, Any?, Any?, Any?, Any?>
