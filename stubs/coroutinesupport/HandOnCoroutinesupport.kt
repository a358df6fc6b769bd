// Hand-on for kotlinx.coroutines' scoped coroutine (the coroutine coroutineScope and flow builders run
// in) under the invented name coroutinesupport.ScopedCoroutine, as the flow-invariant check tests for it.
@file:JvmName("HandOnCoroutinesupportKt")
@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package coroutinesupport

internal typealias ScopedCoroutine = kotlinx.coroutines.internal.ScopeCoroutine<*>
