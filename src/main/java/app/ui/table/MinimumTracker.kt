/*
 * Keeps, in the caller-owned minimum ref, the a value of each O0.n_2 passed in whose O0.n_2.c
 * result is the lowest seen so far. The starting value the caller puts in the ref acts as the
 * upper bound. kind selects one of five branches, but every branch runs the same comparison.
 */
package app.ui.table

import kotlin.jvm.internal.Ref

import t9.k_2
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q

/**
 * Keeps the smallest font size reported to it in [minimum].
 */
class MinimumTracker(
    val minimum: Ref.LongRef,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A non-null argument of any other type throws ClassCastException here.
        val size = o as O0.n_2
        when (kind) {
            0 -> {
                val value = O0.n_2.c(size.a)
                val current = minimum
                // The comparison is strict, so ties keep the earlier value. For example, if c
                // gives 14 for the stored element and 12 for the new a, then a replaces it, while
                // another 14 leaves it unchanged.
                if (value < O0.n_2.c(current.element)) {
                    current.element = size.a
                }
                return Unit
            }
            1 -> {
                val value = O0.n_2.c(size.a)
                val current = minimum
                if (value < O0.n_2.c(current.element)) {
                    current.element = size.a
                }
                return Unit
            }
            2 -> {
                val value = O0.n_2.c(size.a)
                val current = minimum
                if (value < O0.n_2.c(current.element)) {
                    current.element = size.a
                }
                return Unit
            }
            3 -> {
                val value = O0.n_2.c(size.a)
                val current = minimum
                if (value < O0.n_2.c(current.element)) {
                    current.element = size.a
                }
                return Unit
            }
            else -> {
                val value = O0.n_2.c(size.a)
                val current = minimum
                if (value < O0.n_2.c(current.element)) {
                    current.element = size.a
                }
                return Unit
            }
        }
    }
}
