// Hand-on layer: kotlin.Unit under the name the code imports it by; INSTANCE as the Java field reads.
@file:JvmName("HandOnLangUnit")
package lang

typealias Unit = kotlin.Unit

val kotlin.Unit.INSTANCE: kotlin.Unit get() = kotlin.Unit
