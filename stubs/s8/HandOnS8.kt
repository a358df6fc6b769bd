// Hand-on layer: s8 is shrunk Vico's data package (core.common.data);
// e_2 is its ExtraStore, the store a chart model carries.
@file:JvmName("HandOnS8Kt")
@file:Suppress("ClassName")

package s8

typealias e_2 = com.patrykandpatrick.vico.core.common.data.ExtraStore
