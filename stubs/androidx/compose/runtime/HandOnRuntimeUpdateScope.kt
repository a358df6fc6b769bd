// Hand-on layer (log food part): ScopeUpdateScope's member the shrunk code calls f.
@file:JvmName("HandOnRuntimeUpdateScope")
@file:Suppress("unused")

package androidx.compose.runtime

/** updateScope(block) */
fun ScopeUpdateScope.f(block: (Composer, Int) -> Unit) = updateScope(block)
