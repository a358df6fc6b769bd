// Hand-on layer: java.util.TimeZone under the name the code imports it by.
@file:JvmName("HandOnTimeZone")
package time

typealias TimeZone = java.util.TimeZone
