// Hand-on layer for androidx.compose.foundation.text: the legacy field state's recompose scope as its onValueChange invalidates it (runtime 1.9.4, internal members reached with the suppression).
@file:JvmName("HandOnRecomposeScope")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.foundation.text

import androidx.compose.runtime.InvalidationResult
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeOwner

/** RecomposeScopeImpl.owner (the scope R8 inlined recomposeScope.invalidate() over). */
val RecomposeScope.a: RecomposeScopeOwner? get() = (this as RecomposeScopeImpl).owner

/** RecomposeScopeOwner.invalidate(scope, instance). */
fun RecomposeScopeOwner.u(scope: RecomposeScope, instance: Any?): InvalidationResult =
    invalidate(scope as RecomposeScopeImpl, instance)
