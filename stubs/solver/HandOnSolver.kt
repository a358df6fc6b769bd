// Hand-on layer: constraintlayout-core's LinearSystem switch under the invented holder solver.SolverSettings.
@file:JvmName("HandOnSolver")

package solver

import androidx.constraintlayout.core.LinearSystem

object SolverSettings {
    /** LinearSystem.USE_DEPENDENCY_ORDERING */
    @JvmStatic
    var useDependencyOrdering: Boolean
        get() = LinearSystem.USE_DEPENDENCY_ORDERING
        set(value) { LinearSystem.USE_DEPENDENCY_ORDERING = value }
}
