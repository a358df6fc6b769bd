// Hand-on layer: h9 is the shrunk name of package kotlin (w_2 = Unit, its field a = INSTANCE; m_2 = Lazy;
// e_2 = Function).
@file:JvmName("HandOnH9")
package h9

typealias w_2 = Unit
typealias m_2<T> = Lazy<T>
typealias e_2<R> = Function<R>

val Unit.a: Unit get() = Unit
