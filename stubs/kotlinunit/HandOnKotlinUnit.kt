// Hand-on layer: kotlin.Unit and kotlin.Function under the names the code imports them by.
@file:JvmName("HandOnKotlinUnit")
package kotlinunit

typealias Unit = kotlin.Unit
typealias UnitResult = kotlin.Unit
typealias CallbackMarker = Function<Any?>
