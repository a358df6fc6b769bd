// Hand-on layer: callbacks.PaywallScreenParamsHolder is Kotlin's Function4 (the pager's page
// content: scope, page, composer, changed).
@file:JvmName("HandOnCallbacksKt")

package callbacks

typealias PaywallScreenParamsHolder = Function4<Any?, Any?, Any?, Any?, Any?>
