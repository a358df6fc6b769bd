// Hand-on layer: the case of the merged holder k_2 that the inlined
// ConstraintLayout builds as its scope's references object (ConstrainedLayoutReferences); the
// library makes and keeps that object itself (createRefs).
@file:JvmName("HandOnConstrainedLayoutReferencesKt")

package androidx.compose.foundation.lazy.layout

import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The scope's references object (case 5 of k_2). */
fun k_2(scope: ConstraintLayoutScope, @Suppress("UNUSED_PARAMETER") case: Int): ConstraintLayoutScope.ConstrainedLayoutReferences =
    scope.createRefs()
