// Hand-on layer: kotlin.Unit and kotlin.Function under the names the code imports them by.
@file:JvmName("HandOnBaseTypes")
package basetypes

typealias Unit = kotlin.Unit
typealias CallbackFunction = Function<Any?>
