// Hand-on layer (log food part): H8.e_2 is kotlin's Function3, as the logged meal content names its
// composable list-state lambda (key, composer, changed).
@file:JvmName("HandOnH8")
package H8

typealias e_2 = Function3<Any?, Any?, Any?, Any?>
