@file:JvmName("HandOnVoyagerScreenModel")
@file:Suppress("unused")
@file:OptIn(cafe.adriel.voyager.core.annotation.InternalVoyagerApi::class)

package cafe.adriel.voyager.core.model

// voyager-screenmodel under its shrunk names: two objects, each with its instance as `a`.
typealias i_2 = ScreenModelStore
typealias a_2 = NavigatorScreenModelDisposer

val ScreenModelStore.a: ScreenModelStore get() = this
val NavigatorScreenModelDisposer.a: NavigatorScreenModelDisposer get() = this
