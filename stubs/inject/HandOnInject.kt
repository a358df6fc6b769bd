// Hand-on layer: javax.inject.Provider and dagger's SingleCheck / DoubleCheck under the names the code imports.
@file:JvmName("HandOnInject")
package inject

typealias Provider<T> = javax.inject.Provider<T>
typealias SingleCheck<T> = dagger.internal.SingleCheck<T>
typealias CachedProvider<T> = dagger.internal.DoubleCheck<T>
