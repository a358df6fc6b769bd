/*
 * Measures a constraint-solver-based composable. The incoming Compose constraints become
 * horizontal and vertical dimensions that are pushed onto state.a. The reference and helper-widget
 * tree is rebuilt only when the children's parent data has changed, and then the solver runs and
 * its size is reported. constraintState and measureHelper carry the reference maps and the last
 * children list from one pass to the next. Placement calls performLayout on that same state.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.d
import androidx.constraintlayout.compose.k_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.r_2
import layouthelpers.ConstraintLayoutWidget
import layoutmapping.MeasurableMapping
import layoutstate.ConstraintLayoutGroup
import layoutstate.ConstraintLayoutTag
import layoutstate.LayoutTag
import layoutstate.min
import sizing.NumberFormat2
import solver.SolverSettings

/**
 * Keeps nothing of its own between passes; recomposeState and trigger are only read, which ties
 * the measurement to their changes.
 */
class ConstraintLayoutMeasurePolicy (
    private val recomposeState: MutableState<Any>,
    private val constraintState: r_2,
    private val measureHelper: n_2,
    private val trigger: MutableState<Any>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val contentMapping = mutableMapOf<Any, Measurable>()
        // Reading the value registers a snapshot read, so a change to recomposeState makes this
        // measure pass run again; the value itself is discarded.
        recomposeState.value
        val layoutDirection = layoutDirection
        val state = constraintState
        val constraintSet = measurables
        val a = state.a
        val e = state.e
        val f = e.f
        val d = e.d
        val c = e.c
        // This same map is later passed to performLayout, so placement sees whatever was put into
        // state.b while measuring.
        state.b = contentMapping
        val result =
            if (constraintSet.isEmpty()) {
                // With no children the size is just the minimum allowed, and the solver is not
                // run.
                NumberFormat2.pack(constraints.minWidth, constraints.minHeight)
            } else {
                // A fixed width such as 300..300 becomes a fixed dimension of 300, while 0..1080
                // becomes wrap content with a minimum of 0. Height follows the same rule below.
                val l1 = if (constraints.hasFixedWidth) {
                    LayoutTag.fixed(constraints.maxWidth)
                } else {
                    LayoutTag(LayoutTag.WRAP)
                        .also {
                            val minWidth = constraints.minWidth
                            if (minWidth >= 0) it.min = minWidth
                        }
                }
                f.horizontalDimension = l1
                val l2 = if (constraints.hasFixedHeight) {
                    LayoutTag.fixed(constraints.maxHeight)
                } else {
                    LayoutTag(LayoutTag.WRAP)
                        .also {
                            val minHeight = constraints.minHeight
                            if (minHeight >= 0) it.min = minHeight
                        }
                }
                f.verticalDimension = l2
                f.horizontalDimension.applyTo(a, 0)
                f.verticalDimension.applyTo(a, 1)
                e.l = constraints
                e.b = layoutDirection != LayoutDirection.Rtl
                state.b.clear()
                state.c.clear()
                state.d.clear()
                val widgetInfoList = constraintSet
                val helper = measureHelper
                // A true helper.d forces a rebuild. Otherwise a rebuild happens when the child
                // count differs, or when any child's parent data differs from the helper.f entry
                // at the same index; that parent data is cast to f and is null for any other type.
                val oldWidgetInfoList = helper.f
                // The references are rebuilt unless the children's parent data is unchanged.
                if (helper.d ||
                    widgetInfoList.size != oldWidgetInfoList.size ||
                    !widgetInfoList.mapIndexed { index, measurable ->
                        (measurable.parentData as? androidx.constraintlayout.compose.f) == oldWidgetInfoList[index]
                    }
                        .all { it }) {
                    // Old widgets are reset before c is cleared. f is then put back under key 0,
                    // and the loops below skip it by identity.
                    c.forEach { (_, ref) ->
                        (ref as ConstraintLayoutTag)
                            .getConstraintWidget()
                            .reset()
                    }
                    c.clear()
                    c[0] = f
                    d.clear()
                    e.e.clear()
                    e.h.clear()
                    e.j = true

                    // Reset the previous widget info list and rebuild it from the content.
                    helper.f.clear()
                    helper.c.c(
                        Unit,
                        helper.e,
                        k_2(widgetInfoList, helper, e)
                    )

                    // With helper.d cleared, later passes reuse the references until the children
                    // change; MeasurableMapping.build runs on both branches.
                    helper.d = false
                    MeasurableMapping.build(e, widgetInfoList)
                    a.children.clear()
                    f.horizontalDimension.applyTo(a, 0)
                    f.verticalDimension.applyTo(a, 1)
                    // Each group helper widget is attached to the reference under the same key, or
                    // to the one e.b(key) returns when c lacks that key.
                    d.forEach { (key, group) ->
                        (group as ConstraintLayoutGroup).getHelperWidget()?.let {
                            ((c[key] as ConstraintLayoutTag?) ?: e.b(key)).setConstraintWidget(it)
                        }
                    }
                    c.forEach { (key, ref) ->
                        ref as ConstraintLayoutTag
                        if (ref !== f && ref.getFacade() is ConstraintLayoutGroup) {
                            (ref.getFacade() as ConstraintLayoutGroup).getHelperWidget()?.let {
                                ((c[key] as ConstraintLayoutTag?) ?: e.b(key)).setConstraintWidget(it)
                            }
                        }
                    }
                    c.forEach { (_, ref) ->
                        ref as ConstraintLayoutTag
                        // Every reference other than f gets its key as a debug name and loses its
                        // old parent. If it has a widget facade, that facade is applied, and the
                        // reference is then added to a. f is pointed at a itself.
                        if (ref !== f) {
                            val constraintWidget1 = ref
                                .getConstraintWidget()
                            constraintWidget1
                                .debugName = ref.getKey().toString()
                            constraintWidget1.parent = null
                            if (ref.getFacade() is ConstraintLayoutWidget) {
                                ref.apply()
                            }
                            a.add(constraintWidget1)
                        } else {
                            ref.setConstraintWidget(a)
                        }
                    }
                    // Groups collect member widgets only after those widgets were added above.
                    // Each member is looked up in c with a non-null cast, and apply() runs whether
                    // or not there is a helper widget.
                    d.forEach { (_, group) ->
                        group as ConstraintLayoutGroup
                        group.getHelperWidget()?.let { helperWidget ->
                            group.references.forEach { constraintReference ->
                                val constraintWidget = c[constraintReference] as ConstraintLayoutTag
                                helperWidget.add(constraintWidget.getConstraintWidget())
                            }
                            group.apply()
                        } ?: group.apply()
                    }
                    c.forEach { (_, ref) ->
                        ref as ConstraintLayoutTag
                        if (ref !== f && ref.getFacade() is ConstraintLayoutGroup) {
                            val group = ref.getFacade() as ConstraintLayoutGroup
                            val groupWidget = group.getHelperWidget()
                            groupWidget?.let {
                                // Here a key missing from c falls back to the reference itself
                                // when it is a ConstraintLayoutTag; otherwise the member is
                                // skipped with a printed message.
                                group.references
                                    .forEach { constraintReference ->
                                        val reference = c[constraintReference] as ConstraintLayoutTag?
                                        if (reference != null) {
                                            groupWidget.add(reference.getConstraintWidget())
                                        } else if (constraintReference is ConstraintLayoutTag) {
                                            groupWidget.add(constraintReference.getConstraintWidget())
                                        } else {
                                            println("couldn't find reference for $constraintReference")
                                        }
                                    }
                                ref.apply()
                            }
                        }
                    }
                    // Every reference, f included, is applied again, and its widget's stringId is
                    // set from the key when the key is non-null.
                    c.forEach { (id, ref) ->
                        ref as ConstraintLayoutTag
                        ref.apply()
                        val constraintWidget = ref.getConstraintWidget()
                        if (constraintWidget != null && id != null) {
                            constraintWidget.stringId = id.toString()
                        }
                    }
                } else {
                    MeasurableMapping.build(e, widgetInfoList)
                }
                a.setWidth(constraints.maxWidth)
                a.setHeight(constraints.maxHeight)
                a.measureSolver.updateHierarchy(a)
                a.optimizationLevel = 257
                SolverSettings.useDependencyOrdering = a.optimizeFor(512)
                // state.a is a itself, so this solves the tree whose width and height are packed
                // next, at the optimization level set above.
                state.a.measure(state.a.optimizationLevel, 0, 0, 0, 0, 0, 0)
                NumberFormat2.pack(a.getWidth(), a.getHeight())
            }
        // Read the same way as recomposeState, so a change to trigger invalidates this
        // measurement.
        trigger.value
        // The packed Long carries the width in its upper 32 bits and the height in its lower 32
        // bits, so width 320 and height 48 come back out as 320 and 48.
        return layout((result shr 32).toInt(), (result and 0xffffffffL).toInt()) {
            with(state) {
                performLayout(measurables, contentMapping)
            }
        }
    }
}
