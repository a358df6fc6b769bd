/*
 * Packs several small, unrelated functions into one callable object. An integer kind, fixed at
 * construction, selects a branch of invoke, and each branch casts the two stored values and the
 * single call argument to the types it needs. The database branches receive an SQLiteConnection as
 * the call argument. Most of them hand an entity collection held in argument to the adapter of the
 * store held in owner, and one reads a single profile row and builds a UserProfileEntity. Other
 * branches draw an animated line chart into a DrawScope, turn a picked LocalDate into a value for
 * a state holder and a callback, or forward a filter choice.
 */
package diet.dietai.data.room.dao

import android.content.Context
import android.net.Uri
import androidx.compose.animation.core.d
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawCircle
import androidx.compose.runtime.j
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.room.j0
import androidx.room.k0
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.data.room.tables.UserWeeklyDietaryPlanEntity
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.feature.dietresult.main.DietResultMainScreen
import diet.dietai.feature.dietresult.main.DietResultScreenModel
import diet.dietai.feature.steps.components.StepsUi
import diet.dietai.feature.steps.main.StepMainContract
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.homepage.main.tabs.DietitianScreen
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel
import diet.dietai.logfood.detected.LoggedMealScreen
import diet.dietai.logfood.detected.LoggedMealViewModel
import diet.dietai.logfood.exercise.ExerciseLogScreen
import diet.dietai.logfood.exercise.ExerciseLogViewModel
import diet.dietai.logfood.exercise.ExerciseUpdateDialogData
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenModel
import diet.dietai.logfood.logscreen.LogFoodScreen
import diet.dietai.logfood.logscreen.LogFoodViewModel
import diet.dietai.logfood.mealdetail.MealDetailScreen
import diet.dietai.logfood.mealdetail.MealDetailViewModel
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreen
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreenModel
import diet.dietai.settings.SettingsScreen
import diet.dietai.settings.SettingsViewModel
import network.retry.NavigationService
import app.navigation.NavigationScreenModel
import java.time.LocalDate
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h

/**
 * Each instance carries one kind and two captured values, and the same instance can be invoked
 * many times. The casts inside invoke assume owner and argument were built with the types their
 * kind expects; otherwise the first cast throws ClassCastException.
 */
class DaoLambda(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    /**
     * p1 is the only per-call input: a connection for kinds 0 to 6, a DrawScope for kind 8, a
     * LocalDate for kind 9 and a Boolean for kind 20. Every branch that returns gives Unit, except
     * kind 2, which gives the entity or null.
     */
    override fun invoke(p1: Any?): Any? {
        // Each branch ends by returning or throwing, so no branch falls through into the next one.
        when (kind) {
            // Kinds 0 and 1 differ only in the container: a List goes to j0 and an array goes to
            // k0, both on the same MeasurementDaoImpl adapter.
            0 -> {
                val impl = owner as MeasurementDaoImpl
                val entities = argument as List<UserMeasurementLogEntity>
                val _connection = p1 as SQLiteConnection
                impl.entityAdapter.j0(_connection, entities)
                // Unit is returned explicitly so the branch fits the (Any?) -> Any? signature.
                return Unit
            }
            1 -> {
                val impl = owner as MeasurementDaoImpl
                val entities = argument as Array<out UserMeasurementLogEntity>
                val _connection = p1 as SQLiteConnection
                impl.entityAdapter.k0(_connection, entities)
                return Unit
            }
            // Here owner is a user id string and argument is the ProfileStore, whose converters
            // decode the serialized columns below.
            2 -> {
                val userId = owner as String
                val store = argument as ProfileStore
                val _connection = p1 as SQLiteConnection
                // The query keeps rows for the given user that are not flagged deleted, sorts them
                // by yyyymmdd descending and keeps one. The result is therefore the
                // highest-ordered live profile row, or nothing.
                val _stmt = _connection.prepare(
                    "\n        SELECT * from UserProfileEntity where userId = ? and not isDeleted order by yyyymmdd desc limit 1;\n        "
                )
                try {
                    // The query has a single placeholder, bound at index 1.
                    _stmt.bindText(1, userId)
                    // All 33 column indexes are looked up by name once, before stepping. If any
                    // name is absent from the result, getColumnIndexOrThrow throws before any row
                    // is read, and the finally block still closes the statement.
                    val indexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                    val indexOfYyyymmdd = getColumnIndexOrThrow(_stmt, "yyyymmdd")
                    val indexOfGender = getColumnIndexOrThrow(_stmt, "gender")
                    val indexOfHeightCm = getColumnIndexOrThrow(_stmt, "heightCm")
                    val indexOfMetricSystem = getColumnIndexOrThrow(_stmt, "metricSystem")
                    val indexOfWeightKg = getColumnIndexOrThrow(_stmt, "weightKg")
                    val indexOfDietGoal = getColumnIndexOrThrow(_stmt, "dietGoal")
                    val indexOfTargetStartDate = getColumnIndexOrThrow(_stmt, "targetStartDate")
                    val indexOfTargetStartDateWeightKg = getColumnIndexOrThrow(_stmt, "targetStartDateWeightKg")
                    val indexOfTargetEndWeightKg = getColumnIndexOrThrow(_stmt, "targetEndWeightKg")
                    val indexOfAge = getColumnIndexOrThrow(_stmt, "age")
                    val indexOfEvent = getColumnIndexOrThrow(_stmt, "event")
                    val indexOfEventFreeText = getColumnIndexOrThrow(_stmt, "eventFreeText")
                    val indexOfEventTime = getColumnIndexOrThrow(_stmt, "eventTime")
                    val indexOfWeightSpeed = getColumnIndexOrThrow(_stmt, "weightSpeed")
                    val indexOfActivityType = getColumnIndexOrThrow(_stmt, "activityType")
                    val indexOfRestriction = getColumnIndexOrThrow(_stmt, "restriction")
                    val indexOfRestrictionFreeText = getColumnIndexOrThrow(_stmt, "restrictionFreeText")
                    val indexOfDietPrefer = getColumnIndexOrThrow(_stmt, "dietPrefer")
                    val indexOfHealthCondition = getColumnIndexOrThrow(_stmt, "healthCondition")
                    val indexOfHealthConditionFreeText = getColumnIndexOrThrow(_stmt, "healthConditionFreeText")
                    val indexOfNutrientTarget = getColumnIndexOrThrow(_stmt, "nutrientTarget")
                    val indexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val indexOfStepsCompleted = getColumnIndexOrThrow(_stmt, "stepsCompleted")
                    val indexOfActivePlan = getColumnIndexOrThrow(_stmt, "activePlan")
                    val indexOfBurnToggle = getColumnIndexOrThrow(_stmt, "burnToggle")
                    val indexOfExtraText = getColumnIndexOrThrow(_stmt, "extraText")
                    val indexOfReminders = getColumnIndexOrThrow(_stmt, "reminders")
                    val indexOfOtherApp = getColumnIndexOrThrow(_stmt, "otherApp")
                    val indexOfHoldingReason = getColumnIndexOrThrow(_stmt, "holdingReason")
                    val indexOfIsDeleted = getColumnIndexOrThrow(_stmt, "isDeleted")
                    val indexOfCreationTime = getColumnIndexOrThrow(_stmt, "creationTime")
                    val indexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
                    val result: UserProfileEntity?
                    if (_stmt.step()) {
                        val rowUserId = _stmt.getText(indexOfUserId)
                        val yyyymmdd = _stmt.getText(indexOfYyyymmdd)
                        val gender = _stmt.getText(indexOfGender)
                        // Real columns are read as Double and narrowed to Float to match the
                        // entity fields. A value such as 172.5 survives exactly, while values with
                        // more precision than a Float holds are rounded.
                        val heightCm = _stmt.getDouble(indexOfHeightCm).toFloat()
                        val metricSystem = _stmt.getText(indexOfMetricSystem)
                        val weightKg = _stmt.getDouble(indexOfWeightKg).toFloat()
                        val dietGoal = _stmt.getText(indexOfDietGoal)
                        val targetStartDate = _stmt.getText(indexOfTargetStartDate)
                        val targetStartDateWeightKg = _stmt.getDouble(indexOfTargetStartDateWeightKg).toFloat()
                        val targetEndWeightKg = _stmt.getDouble(indexOfTargetEndWeightKg).toFloat()
                        // Integer columns come back as Long, and age is narrowed to Int.
                        val age = _stmt.getLong(indexOfAge).toInt()
                        val event = _stmt.getText(indexOfEvent)
                        val eventFreeTextValue = _stmt.getText(indexOfEventFreeText)
                        // Serialized text columns are decoded through the store's converters.
                        // eventFreeText, restrictionFreeText and healthConditionFreeText go
                        // through stringToMap, restriction and healthCondition through
                        // stringToSet, and nutrientTarget through stringToNutrientMap.
                        val converters = store.converters
                        val eventFreeText = converters.stringToMap(eventFreeTextValue)
                        val eventTime = _stmt.getText(indexOfEventTime)
                        val weightSpeed = _stmt.getDouble(indexOfWeightSpeed).toFloat()
                        val activityType = _stmt.getText(indexOfActivityType)
                        val restriction = converters.stringToSet(_stmt.getText(indexOfRestriction))
                        val restrictionFreeText = converters.stringToMap(_stmt.getText(indexOfRestrictionFreeText))
                        val dietPrefer = _stmt.getText(indexOfDietPrefer)
                        val healthCondition = converters.stringToSet(_stmt.getText(indexOfHealthCondition))
                        val healthConditionFreeText =
                            converters.stringToMap(_stmt.getText(indexOfHealthConditionFreeText))
                        val nutrientTarget = converters.stringToNutrientMap(_stmt.getText(indexOfNutrientTarget))
                        val name = _stmt.getText(indexOfName)
                        // Flags are stored as integers: any nonzero value reads as true and 0
                        // reads as false.
                        val stepsCompleted = _stmt.getLong(indexOfStepsCompleted).toInt() != 0
                        // Only activePlan, reminders, otherApp and holdingReason are checked with
                        // isNull before reading; every other column is read directly.
                        val activePlan = if (_stmt.isNull(indexOfActivePlan)) null else _stmt.getText(indexOfActivePlan)
                        val burnToggle = _stmt.getLong(indexOfBurnToggle).toInt() != 0
                        val extraText = _stmt.getText(indexOfExtraText)
                        val reminders = if (_stmt.isNull(indexOfReminders)) null else _stmt.getText(indexOfReminders)
                        // otherApp keeps three states: SQL NULL stays null, 0 becomes false, and
                        // any other number, for example 1 or 2, becomes true.
                        val otherAppValue: Int? =
                            if (_stmt.isNull(indexOfOtherApp)) null else _stmt.getLong(indexOfOtherApp).toInt()
                        val otherApp: Boolean? = if (otherAppValue != null) otherAppValue != 0 else null
                        val holdingReason =
                            if (_stmt.isNull(indexOfHoldingReason)) null else _stmt.getText(indexOfHoldingReason)
                        val isDeleted = _stmt.getLong(indexOfIsDeleted).toInt() != 0
                        val creationTime = _stmt.getLong(indexOfCreationTime)
                        val updateTime = _stmt.getLong(indexOfUpdateTime)
                        // Arguments are positional, so their order must match the
                        // UserProfileEntity constructor. Adding or moving a column means updating
                        // the index lookups, the reads and this call together.
                        result = UserProfileEntity(
                            rowUserId, yyyymmdd, gender, heightCm, metricSystem, weightKg, dietGoal,
                            targetStartDate, targetStartDateWeightKg, targetEndWeightKg, age, event, eventFreeText,
                            eventTime, weightSpeed, activityType, restriction, restrictionFreeText, dietPrefer,
                            healthCondition, healthConditionFreeText, nutrientTarget, name, stepsCompleted,
                            activePlan, burnToggle, extraText, reminders, otherApp, holdingReason, isDeleted,
                            creationTime, updateTime,
                        )
                    } else {
                        result = null
                    }
                    // Returning from inside try still runs the finally block before control
                    // leaves.
                    return result
                } finally {
                    // Closing here releases the prepared statement on every path: when a row was
                    // found, when none was found, or when a lookup or read threw.
                    _stmt.close()
                }
            }
            // Kinds 3 and 4 mirror kinds 0 and 1 for profiles: a List goes to j0 and an array goes
            // to k0 on the ProfileStore adapter.
            3 -> {
                val impl = owner as ProfileStore
                val entities = argument as List<UserProfileEntity>
                val _connection = p1 as SQLiteConnection
                impl.entityAdapter.j0(_connection, entities)
                return Unit
            }
            4 -> {
                val impl = owner as ProfileStore
                val entities = argument as Array<out UserProfileEntity>
                val _connection = p1 as SQLiteConnection
                impl.entityAdapter.k0(_connection, entities)
                return Unit
            }
            // Kind 5 passes an array of plan entities to k0, and kind 6 passes an ArrayList to j0,
            // both on the DietPlanStore adapter.
            5 -> {
                val impl = owner as DietPlanStore
                val entities = argument as Array<out UserWeeklyDietaryPlanEntity>
                val _connection = p1 as SQLiteConnection
                impl.entityAdapter.k0(_connection, entities)
                return Unit
            }
            6 -> {
                val impl = owner as DietPlanStore
                val entities = argument as ArrayList<UserWeeklyDietaryPlanEntity>
                val _connection = p1 as SQLiteConnection
                impl.entityAdapter.j0(_connection, entities)
                return Unit
            }
            7 -> throw UnsupportedOperationException("case 7: no project code builds it")
            8 -> {
                // curveProgress drives both curves, the filled area and the markers, while
                // baselineAnimation drives only the baseline. d() is read and cast to Number each
                // time a fraction is needed.
                val curveProgress = owner as androidx.compose.animation.core.d_2
                val baselineAnimation = argument as androidx.compose.animation.core.d_2
                val drawScope = p1 as DrawScope
                // Draws the two animated curves, the filled area under the first one,
                // the animated baseline and the start and end markers.
                if (drawScope.size.minDimension != 0f) {
                    // The guard above skips all drawing when either side is zero, since every size
                    // below scales with minDimension. For a 1000 by 500 canvas: minDimension 500,
                    // inset 30, marker stroke 6, baseline at y 460, endX 970, startY 150, line
                    // stroke 11, chartWidth 940 and secondX 218.
                    val width = drawScope.size.width
                    val height = drawScope.size.height
                    val inset = drawScope.size.minDimension * 0.06f
                    val markerStrokeWidth = inset * 0.2f
                    val baselineY = height * 0.92f
                    val endX = width - inset
                    val startY = height * 0.3f
                    val lineStrokeWidth = drawScope.size.minDimension * 0.022f
                    val chartWidth = endX - inset
                    val secondX = chartWidth * 0.2f + inset
                    // Both point lists start at (inset, startY). The saved curve descends to the
                    // baseline and ends at 0.88 of the chart width; with the numbers above, its
                    // last point is (857.2, 460).
                    val savedPoints = listOf(
                        Offset(inset, startY),
                        Offset(secondX, 0.32f * height),
                        Offset(0.35f * chartWidth + inset, 0.41f * height),
                        Offset(0.5f * chartWidth + inset, 0.62f * height),
                        Offset(0.69f * chartWidth + inset, 0.83f * height),
                        Offset(0.88f * chartWidth + inset, baselineY),
                    )
                    // The target curve dips to 0.7 of the height, then rises to 0.1 of the height
                    // at endX, so it ends high on the right while the saved curve ends on the
                    // baseline. For a 1000 by 500 canvas, its last point is (970, 50).
                    val targetPoints = listOf(
                        Offset(inset, startY),
                        Offset(secondX, 0.34f * height),
                        Offset(0.38f * chartWidth + inset, 0.6f * height),
                        Offset(0.52f * chartWidth + inset, height * 0.7f),
                        Offset(chartWidth * 0.7f + inset, 0.36f * height),
                        Offset(0.85f * chartWidth + inset, 0.15f * height),
                        Offset(endX, height * 0.1f),
                    )
                    // Each smooth path is filled by StepsUi.drawSmoothCurve from its point list
                    // before it is measured.
                    val savedPath = Path()
                    StepsUi.drawSmoothCurve(savedPath, savedPoints)
                    val targetPath = Path()
                    StepsUi.drawSmoothCurve(targetPath, targetPoints)
                    val baselinePath = Path()
                    baselinePath.moveTo(inset, baselineY)
                    baselinePath.lineTo(endX, baselineY)
                    // PathMeasure gives each path's length, so a progress fraction times that
                    // length is the distance to draw. forceClosed is false, so each length covers
                    // only the open curve.
                    val targetMeasure = PathMeasure()
                    targetMeasure.setPath(targetPath, false)
                    val savedMeasure = PathMeasure()
                    savedMeasure.setPath(savedPath, false)
                    val baselineMeasure = PathMeasure()
                    baselineMeasure.setPath(baselinePath, false)
                    val targetSegment = Path()
                    // At progress 0.5 and a curve length of 1200, the first 600 units are copied
                    // into targetSegment. At progress 0 the copy is skipped and the segment stays
                    // empty, so drawing it paints nothing.
                    val targetDistance = (curveProgress.d() as Number).toFloat() * targetMeasure.length
                    if (targetDistance > 0f) {
                        targetMeasure.getSegment(0f, targetDistance, targetSegment)
                    }
                    val savedSegment = Path()
                    val savedDistance = (curveProgress.d() as Number).toFloat() * savedMeasure.length
                    if (savedDistance > 0f) {
                        savedMeasure.getSegment(0f, savedDistance, savedSegment)
                    }
                    val savedArea = Path()
                    // The area uses the same distance as savedSegment but its own Path, because
                    // the closing lines added below must not appear on the stroked curve.
                    val areaDistance = (curveProgress.d() as Number).toFloat() * savedMeasure.length
                    if (areaDistance > 0f) {
                        savedMeasure.getSegment(0f, areaDistance, savedArea)
                        val bounds = savedArea.getBounds()
                        // From the segment's end, the outline drops to the baseline at x equal to
                        // the segment's bounds width plus inset, runs back along the baseline to
                        // inset and closes. This gives a filled shape under the drawn part of the
                        // curve.
                        savedArea.lineTo(bounds.right - bounds.left + inset, baselineY)
                        savedArea.lineTo(inset, baselineY)
                        savedArea.close()
                    }
                    val baselineSegment = Path()
                    // The baseline grows with baselineAnimation, independently of the curves; with
                    // endX 970 and inset 30, its full length is 940.
                    val baselineDistance = (baselineAnimation.d() as Number).toFloat() * baselineMeasure.length
                    if (baselineDistance > 0f) {
                        baselineMeasure.getSegment(0f, baselineDistance, baselineSegment)
                    }
                    // Draw order sets the layering: the fill first, then the baseline and saved
                    // curve in the accent color, then the target curve on top.
                    drawScope.drawPath(savedArea, StepsUi.warningColor)
                    val accentColor = StepsUi.accentColor
                    drawScope.drawPath(
                        baselineSegment,
                        accentColor,
                        style = Stroke(width = lineStrokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    )
                    drawScope.drawPath(
                        savedSegment,
                        accentColor,
                        style = Stroke(width = lineStrokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    )
                    // For a minDimension of 500, the target stroke is 9, against 11 for the other
                    // lines.
                    val targetStrokeWidth = drawScope.size.minDimension * 0.018f
                    drawScope.drawPath(
                        targetSegment,
                        StepsUi.neutralColor,
                        style = Stroke(width = targetStrokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    )
                    val startPoint = Offset(inset, startY)
                    // The end marker sits at the right end of the baseline, not at the end of
                    // either curve.
                    val endPoint = Offset(endX, baselineY)
                    // Start markers appear as soon as progress is above 0. Each is a filled circle
                    // of radius inset, with an accent outline drawn over it.
                    if ((curveProgress.d() as Number).toFloat() > 0f) {
                        drawScope.drawCircle(androidx.compose.ui.graphics.t.d, inset, startPoint)
                        drawScope.drawCircle(
                            accentColor,
                            inset,
                            startPoint,
                            style = Stroke(width = markerStrokeWidth, cap = StrokeCap.Round),
                        )
                    }
                    // End markers wait until progress exceeds 0.99 rather than reaching exactly 1,
                    // so a value of 0.995 already shows them.
                    if ((curveProgress.d() as Number).toFloat() > 0.99f) {
                        drawScope.drawCircle(androidx.compose.ui.graphics.t.d, inset, endPoint)
                        drawScope.drawCircle(
                            accentColor,
                            inset,
                            endPoint,
                            style = Stroke(width = markerStrokeWidth, cap = StrokeCap.Round),
                        )
                    }
                }
                // Returns Unit whether or not anything was drawn, including the zero-size case.
                return Unit
            }
            // owner is a callback taking a Long, and argument is a state holder. The picked date
            // is pinned to 12:00 before conversion, so picking the same date always yields the
            // same value.
            9 -> {
                val callback = owner as (Long) -> Unit
                val dateState = argument as androidx.compose.runtime.d0
                val localDate = p1 as LocalDate
                val dateTime = localDate.atTime(12, 0)
                val ms = com.google.android.gms.internal.firebase_auth_api.a_2.c(dateTime)
                (dateState as androidx.compose.runtime.k0_2).j(ms)
                // The same converted value goes first to the state holder through j and then to
                // the callback, so the state is already updated when the callback runs.
                callback.invoke(ms)
                return Unit
            }
            10 -> throw UnsupportedOperationException("case 10: no project code builds it")
            11 -> throw UnsupportedOperationException("case 11: no project code builds it")
            12 -> throw UnsupportedOperationException("case 12: no project code builds it")
            13 -> throw UnsupportedOperationException("case 13: no project code builds it")
            14 -> throw UnsupportedOperationException("case 14: no project code builds it")
            15 -> throw UnsupportedOperationException("case 15: no project code builds it")
            16 -> throw UnsupportedOperationException("case 16: no project code builds it")
            17 -> throw UnsupportedOperationException("case 17: no project code builds it")
            18 -> throw UnsupportedOperationException("case 18: no project code builds it")
            19 -> throw UnsupportedOperationException("case 19: no project code builds it")
            // The filter option fixed at construction and the Boolean passed at call time are
            // forwarded to the callback in that order.
            20 -> {
                val callback = owner as (FilterOptions, Boolean) -> Unit
                val filterOption = argument as FilterOptions
                val selectedOption = p1 as Boolean
                callback.invoke(filterOption, selectedOption)
                return Unit
            }
            21 -> throw UnsupportedOperationException("case 21: no project code builds it")
            22 -> throw UnsupportedOperationException("case 22: no project code builds it")
            23 -> throw UnsupportedOperationException("case 23: no project code builds it")
            24 -> throw UnsupportedOperationException("case 24: no project code builds it")
            25 -> throw UnsupportedOperationException("case 25: no project code builds it")
            else -> throw UnsupportedOperationException("kind $kind: no project code builds it")
        }
    }
}
