// Hand-on layer: D8 is the shrunk name of dagger.internal (b_2 = Provider, c_2.a = DoubleCheck.provider).
@file:JvmName("HandOnD8")
package D8

import dagger.internal.DoubleCheck

typealias b_2<T> = dagger.internal.Provider<T>

object c_2 {
    @JvmStatic
    fun <T> a(provider: b_2<T>): b_2<T> = DoubleCheck.provider(provider)
}
