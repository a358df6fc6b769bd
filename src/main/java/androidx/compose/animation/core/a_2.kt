/*
 * Implements one callback type whose invoke runs one of seventeen case bodies, picked by caseId,
 * each using the four captured values and the call's argument. Every case first casts the untyped
 * captures and argument to the types it needs and then works only with those. The cases cover
 * animation and gesture steps, lazy-list content, a text input session, scaled outline drawing,
 * picker and screen callbacks, two Room queries over a SqlConnection, and a preference-backed
 * event cache with a fixed size limit. No state is shared between cases beyond what the captured
 * objects themselves hold.
 */
package androidx.compose.animation.core

import android.content.Context
import android.net.Uri

import androidx.compose.animation.P0_2
import androidx.compose.foundation.gestures.i_2
import androidx.compose.foundation.gestures.v1_2
import androidx.compose.runtime.State as a1_2
import androidx.compose.runtime.MutableState as e0

import composables.ComposableLambdaWrapper
import converters.RoomConverters
import diet.dietai.app.healthconnect.HealthConnectLaunchBlock
import diet.dietai.app.healthconnect.HealthConnectManager
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.UnitPickerListData
import diet.dietai.core.ui.dialogs.DialogListItem
import diet.dietai.core.ui.dialogs.DialogListKeys
import diet.dietai.core.ui.dietplan.DietPlanState
import diet.dietai.data.room.dao.FoodDataDaoImpl
import diet.dietai.data.room.models.EmbeddingRow
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.feature.dietresult.main.DietResultMainScreen
import diet.dietai.homepage.main.tabs.DietScreen
import diet.dietai.logfood.logscreen.LogFoodScreen
import diet.dietai.logfood.logscreen.LogFoodViewModel
import drawing.DrawingScope
import eventcache.SessionEventCache
import layoutstate.LayoutHandleHolder
import prefs.PreferenceReader
import sqlite.SqlConnection
import textrange.TextRangeConstants

import java.util.ArrayList
import java.util.HashSet

import kotlin.jvm.internal.Ref
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.b
import androidx.compose.ui.text.input.c
import androidx.compose.foundation.lazy.o
import androidx.compose.runtime.*

/**
 * Each instance is bound to one caseId when it is built, and the creator must supply captures
 * whose runtime types match that case's casts. A mismatch only shows up when invoke runs, as a
 * ClassCastException.
 */
class a_2(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val caseId: Int
) : coroutinefunctions.SelectionCallback {

    // Runs one of several lambda bodies selected by caseId, using the captured values.
    override fun invoke(value: Any?): Any? {
        // Any caseId outside 0..16, negative ones included, falls through to the final else
        // branch, the session event cache update.
        return when (caseId) {
            0 -> {
                // Cases 0 to 3 only cast and forward. The argument order here is the order the
                // callee receives, and the callee's result becomes invoke's result. In this case
                // value must be a j_2.
                b_2.a(
                    firstCapture as d_2,
                    secondCapture as l_2,
                    thirdCapture as coroutinefunctions.SelectionCallback,
                    fourthCapture as Ref.BooleanRef,
                    value as j_2
                )
            }

            1 -> {
                // Here the incoming value is unboxed as a Long and passed as the last argument.
                G_2.e(
                    firstCapture as e0<Any?>,
                    secondCapture as H_2,
                    thirdCapture as Ref.FloatRef,
                    fourthCapture as kotlinx.coroutines.B_2,
                    value as Long
                )
            }

            2 -> {
                // Here the incoming value must be a Float, so a boxed Double or Int fails the
                // cast.
                i_2.a.e(
                    firstCapture as androidx.compose.foundation.gestures.j_2,
                    secondCapture as v1_2,
                    thirdCapture as kotlinx.coroutines.h0_2,
                    fourthCapture as androidx.compose.foundation.gestures.v0_2,
                    value as Float
                )
            }

            3 -> {
                androidx.compose.foundation.gestures.n_2.a(
                    firstCapture as Ref.FloatRef,
                    secondCapture as androidx.compose.foundation.gestures.F0_2,
                    thirdCapture as Ref.FloatRef,
                    fourthCapture as androidx.compose.foundation.gestures.o_2,
                    value as j_2
                )
            }

            4 -> {
                // The Ref.FloatRef persists across calls of this callback, so it carries the
                // running total of what has been applied so far.
                val accumulated = firstCapture as Ref.FloatRef
                val consumer = secondCapture as androidx.compose.foundation.gestures.u0_2
                val consumerScope = thirdCapture as androidx.compose.foundation.gestures.v0_2
                val shouldStop = fourthCapture as androidx.compose.foundation.gestures.m0_2
                val animationScope = value as j_2
                // The step is the difference between the animated value and what was already
                // applied. For example, an animated value of 10 with 4 accumulated gives a delta
                // of 6.
                val offsetDelta = (animationScope.e.value as Number).toFloat() - accumulated.element
                // When i0_2.a rejects the delta, it is first offered to consumer.c. If i0_2.a also
                // rejects the part left over after consumption, the animation scope's a() is
                // called and the case returns without touching the total or asking shouldStop.
                if (!androidx.compose.foundation.gestures.i0_2.a(offsetDelta)) {
                    if (!androidx.compose.foundation.gestures.i0_2.a(offsetDelta - consumer.c(consumerScope, offsetDelta))) {
                        animationScope.a()
                        return Unit
                    }
                    // The whole delta is added, not only the consumed part, so the total tracks
                    // the animated value exactly.
                    accumulated.element += offsetDelta
                }
                // shouldStop sees the updated total on every call that gets this far, including
                // calls where the delta was not offered to the consumer.
                if (shouldStop.invoke(accumulated.element) as Boolean) {
                    animationScope.a()
                }
                Unit
            }

            5 -> {
                val contentContainer = firstCapture as androidx.compose.foundation.lazy.layout.K_2
                val itemContent = secondCapture as androidx.compose.foundation.lazy.layout.x_2
                val layoutState = thirdCapture as androidx.compose.ui.layout.I0_2
                val layoutPolicy = fourthCapture as androidx.compose.foundation.lazy.layout.Y_2
                // The holder is filled in completely, with active set last, before it is assigned
                // to the container. Nothing reading contentContainer.c can therefore see a partly
                // built holder.
                val handleHolder = LayoutHandleHolder()
                handleHolder.itemContent = itemContent
                handleHolder.layoutState = layoutState
                handleHolder.layoutPolicy = layoutPolicy
                handleHolder.active = true
                contentContainer.c = handleHolder
                // The value argument is ignored in this case, and the result of c_2 is returned as
                // the callback's result.
                androidx.activity.compose.c_2(contentContainer, 3)
            }

            6 -> {
                val editProcessor = firstCapture as androidx.compose.foundation.text.c0
                val textInputServiceAdapter = secondCapture as androidx.compose.ui.text.input.A_2
                val inputSessionDelegate = thirdCapture as androidx.compose.ui.text.input.z_2
                val imeOptions = fourthCapture as androidx.compose.ui.text.input.k_2
                // All session setup is skipped when editProcessor.b() is false, and a new N_2 is
                // still returned either way.
                if (editProcessor.b()) {
                    val textInputService = editProcessor.d
                    val value = editProcessor.v
                    val onValueChange = editProcessor.w
                    // The ref starts empty and is handed to the connection callback before the
                    // session exists. It is only filled once the session has been built, after the
                    // h call.
                    val tempStateWrapper = Ref.ObjectRef<androidx.compose.ui.text.input.J_2>()
                    val onConnection = androidx.compose.foundation.gestures.H_2(
                        textInputService,
                        4,
                        value,
                        tempStateWrapper
                    )
                    val platformInputService =
                        textInputServiceAdapter.a
                    platformInputService.h(
                        inputSessionDelegate,
                        imeOptions,
                        onConnection,
                        onValueChange
                    )
                    // The session wraps the adapter together with the platform service taken from
                    // it. It is then stored in three places: the adapter's b, the ref the callback
                    // holds, and editProcessor.e.
                    val inputSession = androidx.compose.ui.text.input.J_2(
                        textInputServiceAdapter,
                        platformInputService
                    )
                    textInputServiceAdapter.b.set(inputSession)
                    tempStateWrapper.element = inputSession
                    editProcessor.e = inputSession
                }
                androidx.compose.foundation.text.N_2()
            }

            7 -> {
                kotlinx.coroutines.D_2.A(
                    firstCapture as kotlinx.coroutines.B_2,
                    null,
                    null,
                    HealthConnectLaunchBlock(
                        secondCapture as HealthConnectManager,
                        thirdCapture as coroutinefunctions.SelectionCallback,
                        fourthCapture as coroutinefunctions.ActionCallback,
                        null
                    ),
                    3
                )
                Unit
            }

            8 -> {
                val shape = firstCapture as androidx.compose.ui.graphics.Q_2
                val scaleState = secondCapture as a1_2<*>
                val brush = thirdCapture as androidx.compose.ui.graphics.V_2
                val alphaState = fourthCapture as a1_2<*>
                // The outline is computed from the current draw size and layout direction, so it
                // follows size changes on each draw.
                val drawScope = value as DrawingScope
                val outline = shape.a(
                    drawScope.drawSize(),
                    drawScope.layoutDirection,
                    drawScope
                )
                // The same factor is used for x and y, with the pivot at the draw area's centre. A
                // value of 0.5, for example, halves the outline around its middle.
                val scaleValue = (scaleState.value as Number).toFloat()
                val pivot = drawScope.centerOffset()
                val drawContext = drawScope.drawingContext()
                // The value read before w().e() is handed to P0_2.v in the finally block, so that
                // call runs even if scaling or drawing throws.
                val previousSize = drawContext.C()
                drawContext.w()
                    .e()
                try {
                    (drawContext.a as androidx.compose.ui.node.y_2)
                        .z(scaleValue, scaleValue, pivot)
                    // The alpha state is read at draw time, so changes to it take effect on the
                    // next draw without rebuilding the shape.
                    androidx.compose.ui.graphics.y_2.n(
                        drawScope,
                        outline,
                        brush,
                        (alphaState.value as Number).toFloat()
                    )
                } finally {
                    P0_2.v(drawContext, previousSize)
                }
                Unit
            }

            9 -> {
                val itemContentMap = firstCapture as List<*>
                val itemSelectedState = secondCapture as e0<Any?>
                val toggleSelectionLogic = thirdCapture as e0<Any?>
                val exitSelectionModeLogic = fourthCapture as e0<Any?>
                (value as androidx.compose.foundation.lazy.k_2).o(
                    itemContentMap
                        .size,
                    null,
                    DialogListKeys(
                        0,
                        itemContentMap
                    ),
                    ComposableLambdaWrapper(
                        802480018,
                        DialogListItem(
                            itemContentMap,
                            itemContentMap,
                            itemSelectedState,
                            toggleSelectionLogic,
                            exitSelectionModeLogic
                        ),
                        true
                    )
                )
                Unit
            }

            10 -> {
                val unitPickerListData = firstCapture as UnitPickerListData
                val selectedUnitName = secondCapture as Ref.ObjectRef<String>
                val currentScrollOffsetSelected = thirdCapture as e0<Double>
                val textFieldString = fourthCapture as e0<androidx.compose.ui.text.input.z_2>
                // value is the picker's list position. listValueToRealValue turns it into the real
                // number, which is stored as a Double.
                currentScrollOffsetSelected.value =
                    (unitPickerListData.listValueToRealValue.invoke(value as Int) as Number).toDouble()
                // The text field is cleared to an empty value with the zero range constant
                // whenever a new picker position is chosen.
                textFieldString.value = androidx.compose.ui.text.input.z_2("", TextRangeConstants.zero, 4)
                // The selected name is the Double's toString, so a mapped value of 72 is stored as
                // "72.0".
                selectedUnitName.element = currentScrollOffsetSelected.value.toString()
                Unit
            }

            11 -> {
                val resultList = ArrayList<EmbeddingRow>()
                // Full-text search over food names, best name matches first, at most 30 rows.
                val connection = (value as SqlConnection).prepare("\n    SELECT f.*, ? as embedding\n    FROM FoodDataEntity f\n        JOIN FoodFtsEntity ft ON ft.rowid = f.id\n        WHERE ft.nameNorm MATCH ?\n        ORDER BY\n          CASE\n            WHEN ft.nameNorm = ? THEN 0\n            WHEN ft.nameNorm LIKE '% ' || ? or ft.nameNorm LIKE ? || ' %' THEN 1\n            WHEN ft.nameNorm LIKE '% ' || ? || ' %' THEN 2\n            WHEN ft.nameNorm LIKE ? || '%' or ft.nameNorm LIKE '%' || ? THEN 3\n            ELSE 5\n          END,\n          f.score desc,\n          f.id ASC\n        LIMIT ?\n  ")
                try {
                    // Parameter 2 feeds only the FTS MATCH clause. Parameters 3 to 8 all take
                    // thirdCapture for the ranking CASE, so the match query and the ranking term
                    // may differ.
                    connection.bindBlob(1, firstCapture as ByteArray)
                    connection.bindText(2, secondCapture as String)
                    // With the ranking term rice: a name of exactly rice ranks 0; brown rice or
                    // rice cake rank 1; fried rice bowl ranks 2; ricecake ranks 3. Ties are then
                    // broken by score, highest first, and then by id, ascending.
                    connection.bindText(3, thirdCapture as String)
                    connection.bindText(4, thirdCapture as String)
                    connection.bindText(5, thirdCapture as String)
                    connection.bindText(6, thirdCapture as String)
                    connection.bindText(7, thirdCapture as String)
                    connection.bindText(8, thirdCapture as String)
                    // Parameter 9 is the LIMIT, so each call returns at most 30 rows.
                    connection.bindLong(9, 30L)
                    // Each resulting index is later used as the column position for the matching
                    // getter. They are all computed once, before stepping, rather than once per
                    // row.
                    val index = androidx.room.util.a_2.i(
                        connection,
                        "id"
                    )
                    val index2 =
                        androidx.room.util.a_2.i(
                            connection,
                            "name"
                        )
                    val index3 = androidx.room.util.a_2.i(
                        connection,
                        "servings"
                    )
                    val index4 = androidx.room.util.a_2.i(
                        connection,
                        "unit"
                    )
                    val index5 = androidx.room.util.a_2.i(
                        connection,
                        "calorie"
                    )
                    val index6 = androidx.room.util.a_2.i(
                        connection,
                        "protein"
                    )
                    val index7 = androidx.room.util.a_2.i(
                        connection,
                        "carbohydrate"
                    )
                    val index8 =
                        androidx.room.util.a_2.i(
                            connection,
                            "fat"
                        )
                    val index9 =
                        androidx.room.util.a_2.i(
                            connection,
                            "fiber"
                        )
                    val index10 =
                        androidx.room.util.a_2.i(
                            connection,
                            "sugar"
                        )
                    val index11 =
                        androidx.room.util.a_2.i(
                            connection,
                            "transFat"
                        )
                    val index12 =
                        androidx.room.util.a_2.i(
                            connection,
                            "saturatedFat"
                        )
                    val index13 =
                        androidx.room.util.a_2.i(
                            connection,
                            "vitaminA"
                        )
                    val index14 =
                        androidx.room.util.a_2.i(
                            connection,
                            "vitaminC"
                        )
                    val index15 =
                        androidx.room.util.a_2.i(
                            connection,
                            "vitaminD"
                        )
                    val index16 =
                        androidx.room.util.a_2.i(
                            connection,
                            "vitaminB9"
                        )
                    val index17 =
                        androidx.room.util.a_2.i(
                            connection,
                            "vitaminB12"
                        )
                    val index18 =
                        androidx.room.util.a_2.i(
                            connection,
                            "calcium"
                        )
                    val index19 =
                        androidx.room.util.a_2.i(
                            connection,
                            "magnesium"
                        )
                    val index20 =
                        androidx.room.util.a_2.i(
                            connection,
                            "potassium"
                        )
                    val index21 =
                        androidx.room.util.a_2.i(
                            connection,
                            "iron"
                        )
                    val index22 =
                        androidx.room.util.a_2.i(
                            connection,
                            "zinc"
                        )
                    val index23 =
                        androidx.room.util.a_2.i(
                            connection,
                            "sodium"
                        )
                    val index24 =
                        androidx.room.util.a_2.i(
                            connection,
                            "omega3"
                        )
                    val index25 =
                        androidx.room.util.a_2.i(
                            connection,
                            "cholesterol"
                        )
                    val index26 =
                        androidx.room.util.a_2.i(
                            connection,
                            "caffeine"
                        )
                    val index27 =
                        androidx.room.util.a_2.i(
                            connection,
                            "water"
                        )
                    val index28 =
                        androidx.room.util.a_2.i(
                            connection,
                            "alcohol"
                        )
                    val index29 = androidx.room.util.a_2.i(
                        connection,
                        "score"
                    )
                    val index30 =
                        androidx.room.util.a_2.i(
                            connection,
                            "embedding"
                        )
                    // Rows are read until step returns false. When nothing matches, the loop never
                    // runs and an empty list is returned.
                    while (connection.step()) {
                        resultList.add(
                            EmbeddingRow(
                                connection.getLong(index),
                                connection.getText(index2),
                                connection.getBlob(index30),
                                AllNutrientsCore(
                                    connection.getDouble(
                                        index5
                                    ),
                                    connection.getDouble(
                                        index6
                                    ),
                                    connection.getDouble(
                                        index7
                                    ),
                                    connection.getDouble(
                                        index8
                                    ),
                                    connection.getDouble(
                                        index9
                                    ),
                                    connection.getDouble(
                                        index10
                                    ),
                                    connection.getDouble(
                                        index11
                                    ),
                                    connection.getDouble(
                                        index12
                                    ),
                                    connection.getDouble(
                                        index13
                                    ),
                                    connection.getDouble(
                                        index14
                                    ),
                                    connection.getDouble(
                                        index15
                                    ),
                                    connection.getDouble(
                                        index16
                                    ),
                                    connection.getDouble(
                                        index17
                                    ),
                                    connection.getDouble(
                                        index18
                                    ),
                                    connection.getDouble(
                                        index19
                                    ),
                                    connection.getDouble(
                                        index20
                                    ),
                                    connection.getDouble(
                                        index21
                                    ),
                                    connection.getDouble(
                                        index22
                                    ),
                                    connection.getDouble(
                                        index23
                                    ),
                                    connection.getDouble(
                                        index24
                                    ),
                                    connection.getDouble(
                                        index25
                                    ),
                                    connection.getDouble(
                                        index26
                                    ),
                                    connection.getDouble(
                                        index27
                                    ),
                                    connection.getDouble(
                                        index28
                                    )
                                ),
                                RoomConverters.toServings(
                                    connection.getText(
                                        index3
                                    )
                                ),
                                FoodDataDaoImpl.toLogUnits(
                                    connection.getText(
                                        index4
                                    )
                                ),
                                connection.getDouble(
                                    index29
                                )
                            )
                        )
                    }
                } finally {
                    // The statement is closed whether rows were read or an exception was thrown
                    // partway through. The list is returned only after the close.
                    connection.close()
                }
                resultList
            }

            12 -> {
                val resultList = ArrayList<UserDietPlan>()
                // The SQL text is supplied by the caller, so its placeholder count must equal one
                // plus the number of items in thirdCapture.
                val _stmt = (value as SqlConnection).prepare(firstCapture as String)
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, secondCapture as String)
                    _argIndex = 2
                    // List items are bound to consecutive positions starting at 2. For example,
                    // three ids take parameters 2, 3 and 4, and an empty list binds only parameter
                    // 1.
                    for (_item in thirdCapture as ArrayList<*>) {
                        _stmt.bindText(_argIndex, _item as String)
                        _argIndex++
                    }
                    val _columnIndexOfUserId: Int = androidx.room.util.a_2.i(_stmt, "userId")
                    val _columnIndexOfRandomId: Int = androidx.room.util.a_2.i(_stmt, "randomId")
                    val _columnIndexOfData: Int = androidx.room.util.a_2.i(_stmt, "data")
                    val _columnIndexOfIsDeleted: Int = androidx.room.util.a_2.i(_stmt, "isDeleted")
                    val _columnIndexOfCreationTime: Int = androidx.room.util.a_2.i(_stmt, "creationTime")
                    val _columnIndexOfUpdateTime: Int = androidx.room.util.a_2.i(_stmt, "updateTime")
                    while (_stmt.step()) {
                        val _item_1: UserDietPlan
                        val _tmpUserId: String
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                        val _tmpRandomId: String
                        _tmpRandomId = _stmt.getText(_columnIndexOfRandomId)
                        val _tmpData: DietPlan
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfData)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfData)
                        }
                        // A null result from RoomConverters.toDietPlan throws
                        // IllegalStateException and aborts the whole query. The finally block
                        // still closes the statement.
                        _tmpData =
                            RoomConverters.toDietPlan(
                                _tmp
                            ) ?: error("Expected NON-NULL 'diet.dietai.domain.model.DietPlan', but it was NULL.")
                        val _tmpIsDeleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 =
                            _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        // Any nonzero stored value counts as deleted, not only 1.
                        _tmpIsDeleted = _tmp_1 != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime =
                            _stmt.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime =
                            _stmt.getLong(_columnIndexOfUpdateTime)
                        _item_1 = UserDietPlan(
                            _tmpUserId,
                            _tmpRandomId,
                            _tmpData,
                            _tmpIsDeleted,
                            _tmpCreationTime,
                            _tmpUpdateTime
                        )
                        // Rows are added in the order the query returns them, and no extra sorting
                        // is done here.
                        resultList.add(_item_1)
                    }
                } finally {
                    _stmt.close()
                }
                resultList
            }

            13 -> {
                // Cases 13 and 14 differ only in the callee and in the fourth capture's type, e0
                // here versus a1_2 below. The argument is the action string.
                DietResultMainScreen.onPlanAction(
                    firstCapture as DietPlanState,
                    secondCapture as e0<Any?>,
                    thirdCapture as e0<Any?>,
                    fourthCapture as e0<Any?>,
                    value as String
                )
            }

            14 -> {
                DietScreen.onPlanAction(
                    firstCapture as DietPlanState,
                    secondCapture as e0<Any?>,
                    thirdCapture as e0<Any?>,
                    fourthCapture as a1_2<Any?>,
                    value as String
                )
            }

            15 -> {
                // The cast to Uri? lets a null argument through to onImageSelected unchanged.
                LogFoodScreen.onImageSelected(
                    firstCapture as LogFoodViewModel,
                    secondCapture as Context,
                    thirdCapture as LogFoodScreen,
                    fourthCapture as e0<Any?>,
                    value as Uri?
                )
            }

            16 -> {
                // The cast here is non-nullable, so a null search result fails the cast before
                // onFoodResultSelected is called.
                LogFoodScreen.onFoodResultSelected(
                    firstCapture as List<*>,
                    secondCapture as MetricSystem,
                    thirdCapture as LogFoodViewModel,
                    fourthCapture as e0<Any?>,
                    value as FoodSearchResult
                )
            }

            else -> {
                val cache = firstCapture as SessionEventCache
                val eventName = secondCapture as String
                val sessionId = thirdCapture as String
                val sessionEventsKey = fourthCapture as androidx.datastore.preferences.core.f<Set<String>>
                val editor = value as androidx.datastore.preferences.core.b_2
                // The value stored under latestKey is compared with eventName to choose between
                // the update path and the insert path.
                val mostRecentSessionId =
                    PreferenceReader.getOrDefault(editor, SessionEventCache.latestKey, "") as String
                if (mostRecentSessionId == eventName) {
                    val existingEvent = cache.findKey(editor, eventName)
                    if (existingEvent != null) {
                        // The stored entry is only moved when the a of the value found differs
                        // from sessionId. A matching or absent entry leaves the preferences
                        // untouched.
                        if (existingEvent.a != sessionId) {
                            synchronized(cache) {
                                cache.removeEntry(editor, eventName)
                                // The set is copied into a new HashSet before adding, because the
                                // stored value is read as a read-only collection. Adding a name
                                // that is already present leaves the set the same size.
                                val keys = HashSet(
                                    PreferenceReader.getOrDefault(editor, sessionEventsKey, HashSet<String>()) as Collection<String>
                                )
                                keys.add(eventName)
                                editor.e(sessionEventsKey, keys)
                            }
                        }
                    }
                } else {
                    val cacheSize = SessionEventCache.countKey
                    var currentCacheSize = PreferenceReader.getOrDefault(editor, cacheSize, 0L) as Long
                    // Eviction runs only when the stored count is exactly 29, before adding. For
                    // example, a count of 12 skips it and is written back as 13.
                    if (currentCacheSize + 1L == 30L) {
                        // At the limit: drop the smallest stored entry across all set-valued preferences.
                        synchronized(cache) {
                            // The count is read again inside the lock, and the decrement uses this
                            // second read, not the value read before locking.
                            val latestCacheSize = PreferenceReader.getOrDefault(editor, cacheSize, 0L) as Long
                            var oldestSessionId = ""
                            var oldestEventName: String? = null
                            var oldestEventsSet: Set<String> = HashSet()
                            // Only set-valued preferences are scanned, and every string in every
                            // such set is a candidate for removal.
                            for ((key, entryValue) in editor.a()) {
                                if (entryValue !is Set<*>) {
                                    continue
                                }
                                @Suppress("UNCHECKED_CAST")
                                val cachedEvents =
                                    entryValue as Set<String>
                                for (cachedEventName in cachedEvents) {
                                    // Strings are compared with String ordering, so apple is
                                    // removed before banana. Because of <=, an equal string seen
                                    // later does not replace the first one found.
                                    if (oldestEventName != null && oldestEventName <= cachedEventName) {
                                        continue
                                    }
                                    oldestSessionId = (key as androidx.datastore.preferences.core.f<*>).a
                                    oldestEventName = cachedEventName
                                    oldestEventsSet = cachedEvents
                                }
                            }
                            // The chosen set is copied before the single smallest name is removed.
                            // The copy is written back under the key that J builds from that
                            // entry's key's a.
                            val newSet = HashSet(oldestEventsSet)
                            newSet.remove(oldestEventName)
                            editor.e(androidx.work.impl.model.f.J(oldestSessionId), newSet)
                            // With a count of 29, the eviction writes 28, and the insertion below
                            // brings it back to 29. The stored count therefore never reaches 30
                            // through this path.
                            currentCacheSize = latestCacheSize - 1
                            editor.d(SessionEventCache.countKey, currentCacheSize)
                        }
                    }
                    // On the insert path the event name is added to the set under
                    // sessionEventsKey, the count goes up by one, and latestKey is set to the
                    // event name.
                    val keys = HashSet(
                        PreferenceReader.getOrDefault(editor, sessionEventsKey, HashSet<String>()) as Collection<String>
                    )
                    keys.add(eventName)
                    editor.e(sessionEventsKey, keys)
                    editor.d(SessionEventCache.countKey, currentCacheSize + 1)
                    editor.d(SessionEventCache.latestKey, eventName)
                }
                // This branch always returns null, whichever path it took.
                null
            }
        }
    }
}
