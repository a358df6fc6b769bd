/*
 * Acts as one Function1 whose invoke does one of two unrelated jobs, picked by the mode field the
 * chosen constructor sets. On the query path, invoke takes a connection and runs one SQL
 * statement. That statement pairs each non-deleted logged exercise of a user in a time range with
 * the profile row in force for its day and an optional sync row, and returns the rows as
 * UserLoggedExerciseWithProfile items. On the drawing path, invoke takes a draw scope and builds a
 * four-point smooth curve over a straight baseline, each cut to a fraction read from a progress
 * object, then adds dots and an end marker. The five value fields are shared by both paths and
 * cast back to whatever the constructor stored, so the argument given to invoke must fit the mode.
 */
package diet.dietai.data.room.dao

import android.graphics.PathMeasure

import androidx.compose.animation.P0_2
import androidx.compose.ui.graphics.vector.r0_2

import converters.RoomConverters
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.data.room.models.UserLoggedExerciseWithProfile
import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import diet.dietai.data.room.tables.UserProfileEntity

import java.util.ArrayList
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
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
import p0.a
import p0.c
import p0.d
import q0.e
import q0.Z
import q0.U
import q0.P
import q0.o0
import W3.Z
import W3.f
import W3.u0
import W3.y
import W3.y0
import androidx.compose.ui.graphics.i
import androidx.compose.ui.graphics.f
import androidx.compose.animation.core.d
import q0.f0
import q0.C
import q0.w
import androidx.compose.ui.node.A
import h9.a

// Mode 0 runs the logged-exercise query on a connection; mode 1 draws the progress chart on a canvas.
// In mode 1 the same fields carry the two colors, the two progress animations and the marker painter.
class LoggedExerciseQuery : Function1<Any?, Any?> {
    /**
     * Only the two constructors set this, to 0 or 1; invoke treats 0 as the query and any other
     * value as the drawing path.
     */
    @JvmField val mode: Int
    /**
     * Start of the inclusive ule.date range in mode 0; the accent color value in mode 1.
     */
    @JvmField val fromTime: Long
    /**
     * Inclusive end of the ule.date range in mode 0; the outline color value in mode 1.
     */
    @JvmField val toTime: Long
    /**
     * A String user id in mode 0 and the curve progress object in mode 1; invoke casts it by mode,
     * so a wrong pairing fails with ClassCastException.
     */
    @JvmField val userId: Any
    /**
     * Matched against hc.recordType in mode 0; holds the baseline progress object in mode 1.
     */
    @JvmField val recordType: Any
    /**
     * The UserLoggedExerciseDao in mode 0 and the marker painter in mode 1.
     */
    @JvmField val dataSource: Any

    /**
     * Drawing constructor: the two colors go into the Long fields and the three objects into the
     * Any fields, in the slots the else branch of invoke reads them back from.
     */
    constructor(
        accentColor: Long,
        outlineColor: Long,
        curveProgress: androidx.compose.animation.core.d_2,
        baselineProgress: androidx.compose.animation.core.d_2,
        markerPainter: r0_2
    ) {
        mode = 1
        fromTime = accentColor
        toTime = outlineColor
        userId = curveProgress
        recordType = baselineProgress
        dataSource = markerPainter
    }

    /**
     * Query constructor: the SQL divides ule.date by 1000 before reading it as Unix seconds, so
     * the range bounds are compared in milliseconds.
     */
    constructor(userId: String, recordType: String, fromTime: Long, toTime: Long, dataSource: UserLoggedExerciseDao) {
        mode = 0
        this.userId = userId
        this.recordType = recordType
        this.fromTime = fromTime
        this.toTime = toTime
        this.dataSource = dataSource
    }

    /**
     * Mode 0 needs a W3.a_2 connection as input and returns a MutableList; mode 1 needs a q0.e_2
     * draw scope and returns h9.w_2.a.
     */
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val userId = this.userId as String
                val recordType = this.recordType as String
                val fromTime = this.fromTime
                val toTime = this.toTime
                val connection = input as W3.a_2

                // The log columns carry a log_ prefix because upe.* brings its own userId,
                // isDeleted, creationTime and updateTime, which are looked up below by bare name.
                // COALESCE takes the latest profile dated on or before the log's day, or else the
                // earliest one after it: with profiles on days A < B < C, a log between B and C
                // gets B and a log before A gets A. The day comes from datetime with 'unixepoch',
                // so it is the UTC day.
                val stmt = connection.y0(
                    """
        SELECT ule.randomId as 'log_randomId',
            ule.userId as 'log_userId',
            ule.date as 'log_date',
            ule.exerciseId as 'log_exerciseId',
            ule.exerciseLevel as 'log_exerciseLevel',
            ule.minutes as 'log_minutes',
            ule.calorie as 'log_calorie',
            ule.isDeleted as 'log_isDeleted',
            ule.creationTime as 'log_creationTime',
            ule.updateTime as 'log_updateTime',
            hc.packageName as 'hcAppId',
            upe.* 
        from UserLoggedExerciseEntity ule
        left join UserProfileEntity upe on upe.userId = ? and upe.yyyymmdd = COALESCE(
            (
                select up.yyyymmdd from UserProfileEntity up
                where up.userId = ?
                AND up.yyyymmdd <= strftime('%Y%m%d', datetime(ule.date / 1000, 'unixepoch'))
                order by up.yyyymmdd desc
                limit 1
            ),
            (
                select up.yyyymmdd from UserProfileEntity up
                where up.userId = ?
                AND up.yyyymmdd > strftime('%Y%m%d', datetime(ule.date / 1000, 'unixepoch'))
                order by up.yyyymmdd asc
                limit 1
            )
        )
        left join HCSyncEntity hc on hc.clientId = ule.randomId and hc.userId = ? and hc.recordType = ?
        where ule.userId = ? and ule.date >= ? and ule.date <= ? and not ule.isDeleted 
        order by ule.creationTime asc;
        """
                )
                // The finally closes the statement whether all rows are read or a row throws. The
                // arguments follow the ? order in the SQL: three userId values for the profile
                // join and its two subqueries, then userId and recordType for the sync join, then
                // userId and the two range bounds for the WHERE clause.
                try {
                    stmt.y(1, userId); stmt.y(2, userId); stmt.y(3, userId);
                    stmt.y(4, userId); stmt.y(5, recordType); stmt.y(6, userId);
                    stmt.f(7, fromTime); stmt.f(8, toTime);
                    // Each column position is looked up once by name before the loop, so every row
                    // reads by position.
                    val _columnIndexOfLoggedExerciseEntityRandomId = androidx.room.util.a_2.i(stmt, "log_randomId")
                    val _columnIndexOfLoggedExerciseEntityUserId = androidx.room.util.a_2.i(stmt, "log_userId")
                    val _columnIndexOfLoggedExerciseEntityDate = androidx.room.util.a_2.i(stmt, "log_date")
                    val _columnIndexOfLoggedExerciseEntityExerciseId = androidx.room.util.a_2.i(stmt, "log_exerciseId")
                    val _columnIndexOfLoggedExerciseEntityExerciseLevel = androidx.room.util.a_2.i(stmt, "log_exerciseLevel")
                    val _columnIndexOfLoggedExerciseEntityMinutes = androidx.room.util.a_2.i(stmt, "log_minutes")
                    val _columnIndexOfLoggedExerciseEntityCalorie = androidx.room.util.a_2.i(stmt, "log_calorie")
                    val _columnIndexOfLoggedExerciseEntityIsDeleted = androidx.room.util.a_2.i(stmt, "log_isDeleted")
                    val _columnIndexOfLoggedExerciseEntityCreationTime = androidx.room.util.a_2.i(stmt, "log_creationTime")
                    val _columnIndexOfLoggedExerciseEntityUpdateTime = androidx.room.util.a_2.i(stmt, "log_updateTime")
                    val _columnIndexOfHealthConnectAppId = androidx.room.util.a_2.i(stmt, "hcAppId")
                    // These names come unprefixed from upe.*; they only stay apart from the log
                    // columns because of the log_ aliases.
                    val _columnIndexOfUserId = androidx.room.util.a_2.i(stmt, "userId")
                    val _columnIndexOfYyyymmdd = androidx.room.util.a_2.i(stmt, "yyyymmdd")
                    val _columnIndexOfGender = androidx.room.util.a_2.i(stmt, "gender")
                    val _columnIndexOfHeightCm = androidx.room.util.a_2.i(stmt, "heightCm")
                    val _columnIndexOfMetricSystem = androidx.room.util.a_2.i(stmt, "metricSystem")
                    val _columnIndexOfWeightKg = androidx.room.util.a_2.i(stmt, "weightKg")
                    val _columnIndexOfDietGoal = androidx.room.util.a_2.i(stmt, "dietGoal")
                    val _columnIndexOfTargetStartDate = androidx.room.util.a_2.i(stmt, "targetStartDate")
                    val _columnIndexOfTargetStartDateWeightKg = androidx.room.util.a_2.i(stmt, "targetStartDateWeightKg")
                    val _columnIndexOfTargetEndWeightKg = androidx.room.util.a_2.i(stmt, "targetEndWeightKg")
                    val _columnIndexOfAge = androidx.room.util.a_2.i(stmt, "age")
                    val _columnIndexOfEvent = androidx.room.util.a_2.i(stmt, "event")
                    val _columnIndexOfEventFreeText = androidx.room.util.a_2.i(stmt, "eventFreeText")
                    val _columnIndexOfEventTime = androidx.room.util.a_2.i(stmt, "eventTime")
                    val _columnIndexOfWeightSpeed = androidx.room.util.a_2.i(stmt, "weightSpeed")
                    val _columnIndexOfActivityType = androidx.room.util.a_2.i(stmt, "activityType")
                    val _columnIndexOfRestriction = androidx.room.util.a_2.i(stmt, "restriction")
                    val _columnIndexOfRestrictionFreeText = androidx.room.util.a_2.i(stmt, "restrictionFreeText")
                    val _columnIndexOfDietPrefer = androidx.room.util.a_2.i(stmt, "dietPrefer")
                    val _columnIndexOfHealthCondition = androidx.room.util.a_2.i(stmt, "healthCondition")
                    val _columnIndexOfHealthConditionFreeText = androidx.room.util.a_2.i(stmt, "healthConditionFreeText")
                    val _columnIndexOfNutrientTarget = androidx.room.util.a_2.i(stmt, "nutrientTarget")
                    val _columnIndexOfName = androidx.room.util.a_2.i(stmt, "name")
                    val _columnIndexOfStepsCompleted = androidx.room.util.a_2.i(stmt, "stepsCompleted")
                    val _columnIndexOfActivePlan = androidx.room.util.a_2.i(stmt, "activePlan")
                    val _columnIndexOfBurnToggle = androidx.room.util.a_2.i(stmt, "burnToggle")
                    val _columnIndexOfExtraText = androidx.room.util.a_2.i(stmt, "extraText")
                    val _columnIndexOfReminders = androidx.room.util.a_2.i(stmt, "reminders")
                    val _columnIndexOfOtherApp = androidx.room.util.a_2.i(stmt, "otherApp")
                    val _columnIndexOfHoldingReason = androidx.room.util.a_2.i(stmt, "holdingReason")
                    val _columnIndexOfUserProfileIsDeleted = androidx.room.util.a_2.i(stmt, "isDeleted")
                    val _columnIndexOfProfileCreationTime = androidx.room.util.a_2.i(stmt, "creationTime")
                    val _columnIndexOfProfileUpdateTime = androidx.room.util.a_2.i(stmt, "updateTime")
                    // Stays empty when no row matches; items arrive in creationTime ascending
                    // order, as the SQL sorts them.
                    val _result = mutableListOf<UserLoggedExerciseWithProfile>()
                    // Each pass turns the current row into one item: the log entity, a profile or
                    // null, and the sync app id or null.
                    while (stmt.u0()) {
                        val _item: UserLoggedExerciseWithProfile
                        val _tmpLog: UserLoggedExerciseEntity
                        val _tmpRandomId: String
                        _tmpRandomId = stmt.Z(_columnIndexOfLoggedExerciseEntityRandomId)
                        val _tmpUserId: String
                        _tmpUserId = stmt.Z(_columnIndexOfLoggedExerciseEntityUserId)
                        val _tmpDate: Long
                        _tmpDate = stmt.getLong(_columnIndexOfLoggedExerciseEntityDate)
                        val _tmpExerciseId: String
                        _tmpExerciseId = stmt.Z(_columnIndexOfLoggedExerciseEntityExerciseId)
                        val _tmpExerciseLevel: ExerciseLevelEnums
                        val _tmp: String?
                        if (stmt.isNull(_columnIndexOfLoggedExerciseEntityExerciseLevel)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.Z(_columnIndexOfLoggedExerciseEntityExerciseLevel)
                        }
                        _tmpExerciseLevel = RoomConverters.parseExerciseLevel(_tmp)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.ExerciseLevelEnums', but it was NULL.")
                        val _tmpMinutes: Int
                        // Integer columns are read as Long and narrowed with toInt, so a value
                        // beyond Int range wraps.
                        _tmpMinutes = stmt.getLong(_columnIndexOfLoggedExerciseEntityMinutes).toInt()
                        val _tmpCalorie: Float
                        _tmpCalorie = stmt.getDouble(_columnIndexOfLoggedExerciseEntityCalorie).toFloat()
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(_columnIndexOfLoggedExerciseEntityIsDeleted).toInt()
                        // Any non-zero stored number counts as true; rows that pass the "not
                        // ule.isDeleted" filter come out false here.
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = stmt.getLong(_columnIndexOfLoggedExerciseEntityCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = stmt.getLong(_columnIndexOfLoggedExerciseEntityUpdateTime)
                        _tmpLog = UserLoggedExerciseEntity(_tmpRandomId,_tmpUserId,_tmpDate,_tmpExerciseId,_tmpExerciseLevel,_tmpMinutes,_tmpCalorie,_tmpIsDeleted,_tmpCreationTime,_tmpUpdateTime)
                        val _tmpProfile: UserProfileEntity?
                        if (stmt.isNull(_columnIndexOfUserId) && stmt.isNull(_columnIndexOfYyyymmdd) && stmt.isNull(_columnIndexOfGender) && stmt.isNull(_columnIndexOfHeightCm) && stmt.isNull(_columnIndexOfMetricSystem) && stmt.isNull(_columnIndexOfWeightKg) && stmt.isNull(_columnIndexOfDietGoal) && stmt.isNull(_columnIndexOfTargetStartDate) && stmt.isNull(_columnIndexOfTargetStartDateWeightKg) && stmt.isNull(_columnIndexOfTargetEndWeightKg) && stmt.isNull(_columnIndexOfAge) && stmt.isNull(_columnIndexOfEvent) && stmt.isNull(_columnIndexOfEventFreeText) && stmt.isNull(_columnIndexOfEventTime) && stmt.isNull(_columnIndexOfWeightSpeed) && stmt.isNull(_columnIndexOfActivityType) && stmt.isNull(_columnIndexOfRestriction) && stmt.isNull(_columnIndexOfRestrictionFreeText) && stmt.isNull(_columnIndexOfDietPrefer) && stmt.isNull(_columnIndexOfHealthCondition) && stmt.isNull(_columnIndexOfHealthConditionFreeText) && stmt.isNull(_columnIndexOfNutrientTarget) && stmt.isNull(_columnIndexOfName) && stmt.isNull(_columnIndexOfStepsCompleted) && stmt.isNull(_columnIndexOfActivePlan) && stmt.isNull(_columnIndexOfBurnToggle) && stmt.isNull(_columnIndexOfExtraText) && stmt.isNull(_columnIndexOfReminders) && stmt.isNull(_columnIndexOfOtherApp) && stmt.isNull(_columnIndexOfHoldingReason) && stmt.isNull(_columnIndexOfUserProfileIsDeleted) && stmt.isNull(_columnIndexOfProfileCreationTime) && stmt.isNull(_columnIndexOfProfileUpdateTime)) {
                            _tmpProfile = null
                        } else {
                            val _tmpUserId_1: String
                            _tmpUserId_1 = stmt.Z(_columnIndexOfUserId)
                            val _tmpYyyymmdd: String
                            _tmpYyyymmdd = stmt.Z(_columnIndexOfYyyymmdd)
                            val _tmpGender: String
                            _tmpGender = stmt.Z(_columnIndexOfGender)
                            val _tmpHeightCm: Float
                            _tmpHeightCm = stmt.getDouble(_columnIndexOfHeightCm).toFloat()
                            val _tmpMetricSystem: String
                            _tmpMetricSystem = stmt.Z(_columnIndexOfMetricSystem)
                            val _tmpWeightKg: Float
                            _tmpWeightKg = stmt.getDouble(_columnIndexOfWeightKg).toFloat()
                            val _tmpDietGoal: String
                            _tmpDietGoal = stmt.Z(_columnIndexOfDietGoal)
                            val _tmpTargetStartDate: String
                            _tmpTargetStartDate = stmt.Z(_columnIndexOfTargetStartDate)
                            val _tmpTargetStartDateWeightKg: Float
                            _tmpTargetStartDateWeightKg = stmt.getDouble(_columnIndexOfTargetStartDateWeightKg).toFloat()
                            val _tmpTargetEndWeightKg: Float
                            _tmpTargetEndWeightKg = stmt.getDouble(_columnIndexOfTargetEndWeightKg).toFloat()
                            val _tmpAge: Int
                            _tmpAge = stmt.getLong(_columnIndexOfAge).toInt()
                            val _tmpEvent: String
                            _tmpEvent = stmt.Z(_columnIndexOfEvent)
                            val _tmp_2: String
                            _tmp_2 = stmt.Z(_columnIndexOfEventFreeText)
                            // Free-text, set and nutrient-target columns are stored as strings and
                            // rebuilt through RoomConverters before the entity is built.
                            val _tmpEventFreeText = RoomConverters.parseFreeTextMap(_tmp_2)
                            val _tmpEventTime: String
                            _tmpEventTime = stmt.Z(_columnIndexOfEventTime)
                            val _tmpWeightSpeed: Float
                            _tmpWeightSpeed = stmt.getDouble(_columnIndexOfWeightSpeed).toFloat()
                            val _tmpActivityType: String
                            _tmpActivityType = stmt.Z(_columnIndexOfActivityType)
                            val _tmp_3: String
                            _tmp_3 = stmt.Z(_columnIndexOfRestriction)
                            val _tmpRestriction = RoomConverters.parseSet(_tmp_3)
                            val _tmp_4: String
                            _tmp_4 = stmt.Z(_columnIndexOfRestrictionFreeText)
                            val _tmpRestrictionFreeText = RoomConverters.parseFreeTextMap(_tmp_4)
                            val _tmpDietPrefer: String
                            _tmpDietPrefer = stmt.Z(_columnIndexOfDietPrefer)
                            val _tmp_5: String
                            _tmp_5 = stmt.Z(_columnIndexOfHealthCondition)
                            val _tmpHealthCondition = RoomConverters.parseSet(_tmp_5)
                            val _tmp_6: String
                            _tmp_6 = stmt.Z(_columnIndexOfHealthConditionFreeText)
                            val _tmpHealthConditionFreeText = RoomConverters.parseFreeTextMap(_tmp_6)
                            val _tmp_7: String
                            _tmp_7 = stmt.Z(_columnIndexOfNutrientTarget)
                            val _tmpNutrientTarget = RoomConverters.parseNutrientTargets(_tmp_7)
                            val _tmpName: String
                            _tmpName = stmt.Z(_columnIndexOfName)
                            val _tmpStepsCompleted: Boolean
                            val _tmp_8: Int
                            _tmp_8 = stmt.getLong(_columnIndexOfStepsCompleted).toInt()
                            _tmpStepsCompleted = _tmp_8 != 0
                            val _tmpActivePlan: String?
                            if (stmt.isNull(_columnIndexOfActivePlan)) {
                                _tmpActivePlan = null
                            } else {
                                _tmpActivePlan = stmt.Z(_columnIndexOfActivePlan)
                            }
                            val _tmpBurnToggle: Boolean
                            val _tmp_9: Int
                            _tmp_9 = stmt.getLong(_columnIndexOfBurnToggle).toInt()
                            _tmpBurnToggle = _tmp_9 != 0
                            val _tmpExtraText: String
                            _tmpExtraText = stmt.Z(_columnIndexOfExtraText)
                            val _tmpReminders: String?
                            val _tmp_10: String?
                            if (stmt.isNull(_columnIndexOfReminders)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = stmt.Z(_columnIndexOfReminders)
                            }
                            _tmpReminders = _tmp_10
                            val _tmpOtherApp: Boolean?
                            val _tmp_11: Int?
                            if (stmt.isNull(_columnIndexOfOtherApp)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = stmt.getLong(_columnIndexOfOtherApp).toInt()
                            }
                            val _tmp_12: Int?
                            _tmp_12 = _tmp_11
                            // A stored 0 becomes false, any other number true, and NULL stays
                            // null, so the field has three states.
                            _tmpOtherApp = _tmp_12?.let{ it != 0 }
                            val _tmpHoldingReason: String?
                            if (stmt.isNull(_columnIndexOfHoldingReason)) {
                                _tmpHoldingReason = null
                            } else {
                                _tmpHoldingReason = stmt.Z(_columnIndexOfHoldingReason)
                            }
                            val _tmpIsDeleted_1: Boolean
                            val _tmp_13: Int
                            _tmp_13 = stmt.getLong(_columnIndexOfUserProfileIsDeleted).toInt()
                            _tmpIsDeleted_1 = _tmp_13 != 0
                            val _tmpCreationTime_1: Long
                            _tmpCreationTime_1 = stmt.getLong(_columnIndexOfProfileCreationTime)
                            val _tmpUpdateTime_1: Long
                            _tmpUpdateTime_1 = stmt.getLong(_columnIndexOfProfileUpdateTime)
                            // Arguments are positional and must keep the UserProfileEntity
                            // constructor's order.
                            _tmpProfile = UserProfileEntity(_tmpUserId_1,_tmpYyyymmdd,_tmpGender,_tmpHeightCm,_tmpMetricSystem,_tmpWeightKg,_tmpDietGoal,_tmpTargetStartDate,_tmpTargetStartDateWeightKg,_tmpTargetEndWeightKg,_tmpAge,_tmpEvent,_tmpEventFreeText,_tmpEventTime,_tmpWeightSpeed,_tmpActivityType,_tmpRestriction,_tmpRestrictionFreeText,_tmpDietPrefer,_tmpHealthCondition,_tmpHealthConditionFreeText,_tmpNutrientTarget,_tmpName,_tmpStepsCompleted,_tmpActivePlan,_tmpBurnToggle,_tmpExtraText,_tmpReminders,_tmpOtherApp,_tmpHoldingReason,_tmpIsDeleted_1,_tmpCreationTime_1,_tmpUpdateTime_1)
                        }
                        val _tmpHealthConnectAppId: String?
                        if (stmt.isNull(_columnIndexOfHealthConnectAppId)) {
                            _tmpHealthConnectAppId = null
                        } else {
                            _tmpHealthConnectAppId = stmt.Z(_columnIndexOfHealthConnectAppId)
                        }
                        _item = UserLoggedExerciseWithProfile(_tmpLog,_tmpProfile,_tmpHealthConnectAppId)
                        _result.add(_item)
                    }
                    // The finally runs before the list reaches the caller.
                    return _result
                } finally {
                    stmt.close()
                }
            }
            else -> {
                // Mode is only non-zero after the drawing constructor, so these casts match the
                // objects it stored.
                val curveProgress = userId as androidx.compose.animation.core.d_2
                val baselineProgress = recordType as androidx.compose.animation.core.d_2
                val markerPainter: androidx.compose.ui.graphics.painter.c_2 = dataSource as r0_2
                val drawScope = input as q0.e_2
                // All drawing is skipped when the value p0.d_2.d gives for drawScope.e() is zero,
                // and invoke still returns h9.w_2.a.
                if (p0.d_2.d(drawScope.e()) != 0.0f) {
                    // The Long from drawScope.e() packs two floats: the high 32 bits are read as
                    // width and the low 32 bits as height.
                    val width = Float.fromBits((drawScope.e() shr 32).toInt())
                    val height = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                    // Worked numbers, with p0.d_2.d giving 500, width 600 and height 400: radius
                    // 20, ringWidth 4, baselineY 368, markerRadius 40, baselineEndX 558,
                    // curveWidth 538, startY 280, strokeWidth 7.5 and markerSide 55.
                    val radius = p0.d_2.d(drawScope.e()) * 0.04f
                    val ringWidth = radius * 0.2f
                    val baselineY = height * 0.92f
                    val markerRadius = radius * 2.0f
                    val two = 2f
                    // Curve and baseline both run from x = radius to baselineEndX, leaving
                    // markerRadius plus two units free at the right edge.
                    val baselineEndX = width - markerRadius - two
                    val curveWidth = baselineEndX - radius
                    val startY = 0.7f * height
                    val strokeWidth = p0.d_2.d(drawScope.e()) * 0.015f
                    val markerSide = 2.75f * radius
                    // markerSide fills both halves of the packing used for the points, so the
                    // marker area is square, 55 by 55 in the example.
                    val markerSize = (markerSide.toRawBits().toLong() shl 32) or
                        (markerSide.toRawBits().toLong() and 0xffffffffL)
                    // Curve points, each packed as (x bits << 32) | y bits
                    val offsets = arrayOf(
                        p0.a_2((radius.toRawBits().toLong() shl 32) or
                            (startY.toRawBits().toLong() and 0xffffffffL)),
                        p0.a_2(((curveWidth * 0.3f + radius).toRawBits().toLong() shl 32) or
                            ((0.675f * height).toRawBits().toLong() and 0xffffffffL)),
                        p0.a_2(((curveWidth * 0.65f + radius).toRawBits().toLong() shl 32) or
                            ((0.31f * height).toRawBits().toLong() and 0xffffffffL)),
                        p0.a_2(((radius + curveWidth).toRawBits().toLong() shl 32) or
                            ((height * 0.1f).toRawBits().toLong() and 0xffffffffL))
                    )
                    // With the example numbers the points are (20, 280), (181.4, 270), (369.7,
                    // 124) and (558, 40): x steps through 0, 0.3, 0.65 and 1 of curveWidth past
                    // radius, while y goes from 0.7 to 0.1 of the height.
                    val points: List<p0.a_2> = f8.c_2.W(*offsets)
                    val curvePath = androidx.compose.ui.graphics.k_2.a()
                    // With fewer than two points no segments are added; the four fixed offsets
                    // always meet this.
                    if (points.size >= 2) {
                        val first = kotlin.collections.o_2.D0(points).a
                        curvePath.i(Float.fromBits((first shr 32).toInt()), Float.fromBits((first and 0xffffffffL).toInt()))
                        // Half the distance between the neighbours of each point, used as its tangent
                        val size = points.size
                        val tangents = ArrayList<p0.a_2>(size)
                        // At index 0, previous is the point itself, and where i equals
                        // f8.c_2.Q(points), next keeps the point's own value, so the two ends use
                        // a one-sided half difference. For point 1 in the example the tangent is
                        // ((369.7 - 20) / 2, (124 - 280) / 2) = (174.85, -78).
                        for (i in 0 until size) {
                            var next = points[i].a
                            val previous: Long = if (i == 0) next else points[i - 1].a
                            if (i != f8.c_2.Q(points)) {
                                next = points[i + 1].a
                            }
                            val dx = (Float.fromBits((next shr 32).toInt()) -
                                Float.fromBits((previous shr 32).toInt())) * 0.5f
                            val dy = (Float.fromBits((next and 0xffffffffL).toInt()) -
                                Float.fromBits((previous and 0xffffffffL).toInt())) * 0.5f
                            tangents.add(p0.a_2((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)))
                        }
                        val lastIndex = f8.c_2.Q(points)
                        // Each span from index to index + 1 becomes one cubic segment. Control
                        // points a third of a tangent away from each end turn the Hermite tangents
                        // into Bezier controls, and neighbouring segments share a tangent at their
                        // joint, so the curve bends smoothly there.
                        for (index in 0 until lastIndex) {
                            val start = points[index].a
                            val end = points[index + 1].a
                            val startTangent = tangents[index].a
                            val endTangent = tangents[index + 1].a
                            // Example for the first span, from (20, 280) to (181.4, 270): the
                            // start tangent (80.7, -5) gives control1 (46.9, 278.33), and the end
                            // tangent (174.85, -78) gives control2 (123.12, 296).
                            val control1X = Float.fromBits((startTangent shr 32).toInt()) / 3.0f +
                                Float.fromBits((start shr 32).toInt())
                            val control1Y = Float.fromBits((startTangent and 0xffffffffL).toInt()) / 3.0f +
                                Float.fromBits((start and 0xffffffffL).toInt())
                            val endX = Float.fromBits((end shr 32).toInt())
                            val endY = Float.fromBits((end and 0xffffffffL).toInt())
                            val control2X = endX - Float.fromBits((endTangent shr 32).toInt()) / 3.0f
                            val control2Y = endY - Float.fromBits((endTangent and 0xffffffffL).toInt()) / 3.0f
                            curvePath.f(control1X, control1Y, control2X, control2Y, endX, endY)
                        }
                    }
                    // The baseline is a straight run at baselineY from x = radius to baselineEndX,
                    // 538 long in the example.
                    val baselinePath = androidx.compose.ui.graphics.k_2.a()
                    baselinePath.i(radius, baselineY)
                    baselinePath.h(baselineEndX, baselineY)
                    // Each measure wraps an android.graphics.PathMeasure, reached through its a
                    // field, whose length scales the progress fractions.
                    val curveMeasure = androidx.compose.ui.graphics.y_2.i()
                    val platformMeasure: PathMeasure = curveMeasure.a
                    curveMeasure.c(curvePath)
                    val baselineMeasure = androidx.compose.ui.graphics.y_2.i()
                    baselineMeasure.c(baselinePath)
                    val curveSegment = androidx.compose.ui.graphics.k_2.a()
                    val curveLength = platformMeasure.length
                    // The stop is the fraction from curveProgress.d() times the curve length, so
                    // 0.5 on a 700-long curve keeps the first 350; at zero or below the cut is
                    // skipped.
                    val curveStop = (curveProgress.d() as Number).toFloat() * curveLength
                    if (curveStop > 0.0f) {
                        curveMeasure.b(0.0f, curveStop, curveSegment)
                    }
                    // The drawn part of the curve, closed down to the baseline for the gradient fill
                    val fillPath = androidx.compose.ui.graphics.k_2.a()
                    // Length and fraction are read again and give the same stop as curveStop, so
                    // the fill ends where the stroked curve ends.
                    val fillLength = platformMeasure.length
                    val fillStop = (curveProgress.d() as Number).toFloat() * fillLength
                    // These steps run only when some curve was taken; at zero progress fillPath
                    // gets nothing added.
                    if (fillStop > 0.0f) {
                        curveMeasure.b(0.0f, fillStop, fillPath)
                        val bounds = fillPath.g()
                        fillPath.h(bounds.c - bounds.a + radius, baselineY)
                        fillPath.h(radius, baselineY)
                        fillPath.e()
                    }
                    val baselineSegment = androidx.compose.ui.graphics.k_2.a()
                    val baselineLength = baselineMeasure.a.length
                    // The baseline reads its own progress object, so it can reveal at a different
                    // pace from the curve; 0.25 of 538 keeps the first 134.5.
                    val baselineStop = (baselineProgress.d() as Number).toFloat() * baselineLength
                    if (baselineStop > 0.0f) {
                        baselineMeasure.b(0.0f, baselineStop, baselineSegment)
                    }
                    val fillColor = androidx.compose.ui.graphics.t.d
                    val firstGradientColor = androidx.compose.ui.graphics.t(fillColor)
                    // In mode 1 fromTime carries the accent color and toTime the outline color, as
                    // the drawing constructor stored them.
                    val accentColor = fromTime
                    val fadedAccent = androidx.compose.ui.graphics.t.c(0.4f, accentColor)
                    val gradientColors = arrayOf(firstGradientColor, androidx.compose.ui.graphics.t(fadedAccent))
                    // The gradient list pairs the t.d value with the accent value passed through
                    // t.c with 0.4, and fillPath goes out before either stroke call.
                    q0.e_2.U(drawScope, fillPath, N5.D_2.r(f8.c_2.W(*gradientColors)), 0.0f, null, 60)
                    // The baseline and curve strokes are built from the same arguments, both using
                    // strokeWidth.
                    val baselineStroke = q0.i_2(strokeWidth, 0.0f, 1, 1, 18)
                    val outlineColor = toTime
                    q0.e_2.P(drawScope, baselineSegment, outlineColor, baselineStroke, 52)
                    q0.e_2.P(drawScope, curveSegment, accentColor, q0.i_2(strokeWidth, 0.0f, 1, 1, 18), 52)
                    radius.toRawBits()
                    startY.toRawBits()
                    baselineEndX.toRawBits()
                    baselineY.toRawBits()
                    // Dots follow fixed progress thresholds: the first point above 0, points 1 and
                    // 2 above 0.3 and 0.65, the same fractions of curveWidth that placed them.
                    // Each dot makes two q0.e_2.Z calls at the same centre and radius: one with
                    // fillColor, then one with outlineColor and a q0.i_2 built from ringWidth.
                    if ((curveProgress.d() as Number).toFloat() > 0.0f) {
                        q0.e_2.Z(drawScope, fillColor, radius, points[0].a, null, 120)
                        q0.e_2.Z(drawScope, outlineColor, radius, points[0].a, q0.i_2(ringWidth, 0.0f, 1, 0, 26), 104)
                    }
                    if ((curveProgress.d() as Number).toFloat() > 0.3f) {
                        q0.e_2.Z(drawScope, fillColor, radius, points[1].a, null, 120)
                        q0.e_2.Z(drawScope, outlineColor, radius, points[1].a, q0.i_2(ringWidth, 0.0f, 1, 0, 26), 104)
                    }
                    if ((curveProgress.d() as Number).toFloat() > 0.65f) {
                        q0.e_2.Z(drawScope, fillColor, radius, points[2].a, null, 120)
                        q0.e_2.Z(drawScope, outlineColor, radius, points[2].a, q0.i_2(ringWidth, 0.0f, 1, 0, 26), 104)
                    }
                    // The end point is handled apart: once progress passes 0.99, one call with the
                    // accent color and markerRadius, twice the dot radius, comes before the
                    // painter.
                    if ((curveProgress.d() as Number).toFloat() > 0.99f) {
                        q0.e_2.Z(drawScope, accentColor, markerRadius, points[3].a, null, 120)
                        val drawContext = drawScope.f0()
                        // The value read by drawContext.C() before the offset is handed to P0_2.v
                        // in the finally, so that step runs even if the painter throws.
                        val previousSize = drawContext.C()
                        drawContext.w().e()
                        try {
                            // Centre the marker painter on the last point
                            (drawContext.a as androidx.compose.ui.node.y_2).A(
                                Float.fromBits((points[3].a shr 32).toInt()) -
                                    Float.fromBits((markerSize shr 32).toInt()) / two,
                                Float.fromBits((points[3].a and 0xffffffffL).toInt()) -
                                    Float.fromBits((markerSize and 0xffffffffL).toInt()) / two
                            )
                            // In the example the offset before this call is (558 - 27.5, 40 -
                            // 27.5) = (530.5, 12.5), half of markerSide back from the last point
                            // on each axis.
                            markerPainter.g(drawScope, markerSize, 1.0f, androidx.compose.ui.graphics.l_2(fillColor, 5))
                        } finally {
                            P0_2.v(drawContext, previousSize)
                        }
                    }
                }
                // The drawing path has no result to give, so it returns h9.w_2.a, also when the
                // zero check skipped all drawing.
                return h9.w_2.a
            }
        }
    }
}
