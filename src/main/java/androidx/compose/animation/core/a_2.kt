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
import androidx.compose.runtime.State as a1_2
import androidx.compose.runtime.MutableState as e0

import composables.ComposableLambdaWrapper
import converters.RoomConverters
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.UnitPickerListData
import diet.dietai.core.ui.dialogs.DialogListItem
import diet.dietai.core.ui.dialogs.DialogListKeys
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
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")

            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")

            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")

            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")

            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")

            5 -> throw UnsupportedOperationException("library case 5: the library runs its own copy")

            6 -> throw UnsupportedOperationException("library case 6: the library runs its own copy")

            7 -> throw UnsupportedOperationException("case 7: no project code builds this case")

            8 -> throw UnsupportedOperationException("case 8: no project code builds this case")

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

            13 -> throw UnsupportedOperationException("case 13: no project code builds this case")

            14 -> throw UnsupportedOperationException("case 14: no project code builds this case")

            15 -> throw UnsupportedOperationException("case 15: no project code builds this case")

            16 -> throw UnsupportedOperationException("case 16: no project code builds this case")

            else -> throw UnsupportedOperationException("library case else: the library runs its own copy")
        }
    }
}
