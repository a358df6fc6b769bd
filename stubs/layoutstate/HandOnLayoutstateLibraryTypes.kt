// Hand-on layer: library types the code imports under the invented package layoutstate; each is the real one.
@file:JvmName("HandOnLayoutstateLibraryTypes")
package layoutstate

typealias ConstraintLayoutTag = androidx.constraintlayout.core.state.ConstraintReference
