// Hand-on layer: the shrunk names with which the inlined ConstraintLayout of the
// Health Connect promo banner (HCPromoBannerLayoutContent) resets its scope, takes its references and
// constrains its children, joined to constraintlayout-compose 1.1.1's public API. The scope's own
// fields that the inlined code wrote (childId, the outer scope of the references object) have no
// public accessor; they are read and written as the inlined code did, by name.
@file:JvmName("HandOnConstraintLayoutScopeKt")
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

import androidx.compose.ui.Modifier

/** The scope's next child index (childId); 0 restarts the references, as ConstraintLayoutScope.reset does. */
var ConstraintLayoutScope.c: Int
    get() = childIdField.getInt(this)
    set(value) = childIdField.setInt(this, value)

private val childIdField = ConstraintLayoutScope::class.java.getDeclaredField("childId").apply { isAccessible = true }

/**
 * The scope's references object (createRefs): the library makes it once and keeps it, so reading it
 * here is createRefs, and storing it back has nothing left to do.
 */
var ConstraintLayoutScope.b: ConstraintLayoutScope.ConstrainedLayoutReferences?
    get() = createRefs()
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** The scope the references object belongs to (its outer instance). */
val ConstraintLayoutScope.ConstrainedLayoutReferences.b: ConstraintLayoutScope
    get() = outerScopeField.get(this) as ConstraintLayoutScope

private val outerScopeField =
    ConstraintLayoutScope.ConstrainedLayoutReferences::class.java.getDeclaredField("this$0").apply { isAccessible = true }

/** createRef: the scope's next reference (the same one again on each pass after a reset). */
fun ConstraintLayoutScope.a(): ConstrainedLayoutReference = createRef()

/** A plain scope (its constructor is published for the inline ConstraintLayout). */
private val plainScope = ConstraintLayoutScope()

/**
 * Modifier.constrainAs(ref, block) (ConstrainAsModifier): the child is laid out by ref under block's
 * constraints. Without change animation the scope adds nothing of its own, so any scope makes it.
 */
fun g(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
    with(plainScope) { Modifier.constrainAs(ref, constrainBlock) }
