// Hand-on layer: constraintlayout-core's CLContainer field under its shrunk
// name; the inlined ConstraintLayout scope reset clears the container's elements through it.
@file:JvmName("HandOnCLParserKt")

package androidx.constraintlayout.core.parser

/** The container's elements (mElements). */
val CLContainer.e: ArrayList<CLElement> get() = mElements
