@file:JvmName("HandOnF8IndexOverflow")
@file:Suppress("unused", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f8

/** throwIndexOverflow(): the standard library's (published, internal) error of an indexed loop whose index overflowed. */
fun c_2.o0() = kotlin.collections.throwIndexOverflow()
