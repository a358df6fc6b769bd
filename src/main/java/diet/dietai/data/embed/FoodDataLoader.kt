/*
 * Imports a bundled, encrypted food catalogue into the local food table and serves it back to
 * search. importFoodDatabase reads the asset, decodes compact per-food rows into FoodDataAsset
 * values, and turns them into FoodDataEntity rows named in the current locale's language. It then
 * replaces the whole table in one transaction. A stored marker of asset name plus language lets
 * repeat imports be skipped. loadingState and languageState publish progress and the imported
 * language, addRecentFood records recently used foods in the logs table, and buildSearchKey with
 * normalizeText shapes query text the same way names were normalized at import.
 */
package diet.dietai.data.embed

import android.content.Context
import android.os.SystemClock
import android.util.Log

import diet.dietai.app.di.ScopeFactory
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.common.utils.createdAtUnixMillis
import diet.dietai.data.room.dao.DatabaseOperations
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.tables.FoodDataEntity
import diet.dietai.data.room.tables.LogTypeRM
import diet.dietai.data.room.tables.LogsREntity
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.IngredientServing

import input.BaseInputProvider
import network.retry.FoodDataSearchRepository
import app.prefs.SyncTracker
import utils.FileUtils2

import java.io.IOException
import java.time.LocalDateTime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds no cache of its own: every read goes to the two DAOs, and the only in-memory state is the
 * two state flows below.
 */
class FoodDataLoader(
    coroutineScope: ScopeFactory,
    private val context: Context,
    private val foodDataDao: DatabaseOperations,
    private val logsRDao: LogsRDao,
    baseInputProvider: BaseInputProvider
) : FoodDataSearchRepository {

    override val logsDao: LogsRDao get() = logsRDao

    /** The food table DAO, as the search reads it. */
    val foodDao: DatabaseOperations get() = foodDataDao

    /**
     * Language of the last completed import; stays "" until an import finishes in this instance.
     */
    val languageState: MutableStateFlow<String> = MutableStateFlow(value = "")
    /**
     * Set to true for the whole import and reset in a finally block, so it returns to false even
     * when decoding or the database write throws.
     */
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    /** True while the food table is being imported. */
    val syncing: Boolean
        get() = loadingState.value

    /**
     * Keeps the search table in the app's language: a table imported in [languageId] is imported
     * again when the app's language has changed since (a blank id means none was imported yet).
     */
    suspend fun loadFoodSearchData(languageId: String) {
        // A redundant call is cheap, because importFoodDatabase returns early when its marker
        // already matches the asset and language.
        if (languageId.isNotBlank() && languageId != AppUtils.getLocale().language) importFoodDatabase()
    }

    override suspend fun importFoodDatabase() {
        // Nutrient lookup by name: a name absent from the asset's nutrient list yields 0.0, and so
        // does a food that never set that index, since the array starts zeroed.
        fun getV(
            map: Map<String, Int>,
            values: DoubleArray,
            key: String
        ): Double {
            val index = map[key] ?: return 0.0
            val value = values[index]
            return value
        }

        // Unit ids with no matching NutrientUnit entry are dropped, and a serving is flagged
        // default only when its id equals the food's default unit id.
        fun defrag(amounts: List<UnitAmount>, defaultUnit: Int): List<IngredientServing> {
            return amounts.mapNotNull { amount ->
                val unit = NutrientUnit.entries.firstOrNull { it.id == amount.id } ?: return@mapNotNull null
                IngredientServing(
                    unit = unit,
                    amount = amount.amount,
                    isDefault = defaultUnit == amount.id
                )
            }
        }

        val language = AppUtils.getLocale().language
        // Skip when this asset was already imported for the current language.
        if ((SyncTracker.repo.getString("___setExerciseDbSet", "") ?: "") == "$version~~$language") return

        loadingState.update { true }
        try {

        val start = System.currentTimeMillis()
        // On an IOException the stack trace is printed and parsing goes on with an empty string.
        val encrypted = try {
            FileUtils2.toByteArray(this.context.assets.open(version)).let { AppUtils.decryptAes(bytesToDecrypt = it) }.orEmpty()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        val wire = AppUtils.parseJson(classVal = PayloadWire::class.java, value = encrypted.orEmpty()) as PayloadWire
        // Maps each nutrient name to its position. For example, nut = ["calorie", "protein"] gives
        // calorie→0 and protein→1.
        val nutrientKeyMap: Map<String, Int> = wire.nut.withIndex().associate { (index, value) -> value to index }
        val loadedRaw: List<FoodDataAsset> = wire.foods.map { food ->
            val dataNutrientValues: DoubleArray = DoubleArray(size = wire.nut.size)
            // Each entry of x is an [index, value] pair. With the map above, x = [[1, 3.5]] gives
            // protein 3.5 and calorie 0.0. Short pairs and out-of-range indices are ignored.
            for (nutVal in food.x) {
                if (nutVal.size < 2) continue

                val index = nutVal[0].toInt()
                val value = nutVal[1]
                if (index in dataNutrientValues.indices) dataNutrientValues[index] = value
            }
            val units = food
                .u
                .mapNotNull { unit -> if (unit.size >= 2) UnitAmount(unit = unit[0].toInt(), amount = unit[1]) else null }
            // Translations in t line up by position with langs. Positions beyond the shorter list
            // are dropped, and blank translations are left out.
            val langMap = buildMap {
                for (index in 0 until minOf(wire.langs.size, food.t.size)) {
                    val translation = food.t[index]
                    if (translation.isBlank()) continue

                    put(wire.langs[index], translation)
                }
            }

            FoodDataAsset(
                alcohol = getV(nutrientKeyMap, dataNutrientValues, "alcohol"),
                caffeine = getV(nutrientKeyMap, dataNutrientValues, "caffeine"),
                calcium = getV(nutrientKeyMap, dataNutrientValues, "calcium"),
                calorie = getV(nutrientKeyMap, dataNutrientValues, "calorie"),
                carbohydrate = getV(nutrientKeyMap, dataNutrientValues, "carbohydrate"),
                cholesterol = getV(nutrientKeyMap, dataNutrientValues, "cholesterol"),
                fat = getV(nutrientKeyMap, dataNutrientValues, "fat"),
                fiber = getV(nutrientKeyMap, dataNutrientValues, "fiber"),
                foodDataName = food.n,
                id = food.i,
                iron = getV(nutrientKeyMap, dataNutrientValues, "iron"),
                magnesium = getV(nutrientKeyMap, dataNutrientValues, "magnesium"),
                omega3 = getV(nutrientKeyMap, dataNutrientValues, "omega3"),
                potassium = getV(nutrientKeyMap, dataNutrientValues, "potassium"),
                protein = getV(nutrientKeyMap, dataNutrientValues, "protein"),
                saturatedFat = getV(nutrientKeyMap, dataNutrientValues, "saturatedFat"),
                sodium = getV(nutrientKeyMap, dataNutrientValues, "sodium"),
                sugar = getV(nutrientKeyMap, dataNutrientValues, "sugar"),
                transFat = getV(nutrientKeyMap, dataNutrientValues, "transFat"),
                vitaminA = getV(nutrientKeyMap, dataNutrientValues, "vitaminA"),
                vitaminB12 = getV(nutrientKeyMap, dataNutrientValues, "vitaminB12"),
                vitaminB9 = getV(nutrientKeyMap, dataNutrientValues, "vitaminB9"),
                vitaminC = getV(nutrientKeyMap, dataNutrientValues, "vitaminC"),
                vitaminD = getV(nutrientKeyMap, dataNutrientValues, "vitaminD"),
                water = getV(nutrientKeyMap, dataNutrientValues, "water"),
                zinc = getV(nutrientKeyMap, dataNutrientValues, "zinc"),
                units = units,
                defaultUnit = food.du,
                baseUnit = if (units.firstOrNull { de -> de.id == 2 } != null) "ml" else "g",
                names = langMap,
                score = food.s
            )
        }

        // Stores each name twice, once as shown in the current language and once through
        // normalizeText, the form that search keys from buildSearchKey are built to match.
        val entrie: List<FoodDataEntity> = loadedRaw.map {
            return@map FoodDataEntity(
                it.getId(),
                it.getLocalizedName(language),
                normalizeText(it.getLocalizedName(language)),
                it.units?.let { amount -> defrag(amount, it.defaultUnit) }.orEmpty(),
                when (it.baseUnit) {
                    "g" -> LogUnits.GR
                    "ml" -> LogUnits.ML
                    else -> LogUnits.CUSTOM
                },
                it.calorie,
                it.protein,
                it.carbohydrate,
                it.fat,
                it.fiber,
                it.sugar,
                it.transFat,
                it.saturatedFat,
                it.vitaminA,
                it.vitaminC,
                it.vitaminD,
                it.vitaminB9,
                it.vitaminB12,
                it.calcium,
                it.magnesium,
                it.potassium,
                it.iron,
                it.zinc,
                it.sodium,
                it.omega3,
                it.cholesterol,
                it.caffeine,
                it.water,
                it.alcohol,
                it.score
            )
        }

        // Deleting and inserting in a single transaction means readers never see a half-filled
        // table.
        foodDataDao.deleteAndInsertFoodEntitiesInTxn(entries = entrie)
        SyncTracker.repo.putString("___setExerciseDbSet", "$version~~$language")
        Log.d("FOODDATATAG", "SET1: ${System.currentTimeMillis() - start}")
        this.languageState.update { language }
        } finally {
            this.loadingState.update { false }
        }
    }

    /**
     * Because the log id combines the food id and the log type, each food has one recent-food row,
     * and upsert refreshes it instead of adding another.
     */
    override suspend fun addRecentFood(id: String) {
        val entries = LogTypeRM.RECENT_FOOD_LIST
        val recentId = "$id~~${entries.type}"
        val base = TimeUtils.ntpTimeMillis
        val elapsedAtSync = TimeUtils.syncedElapsedMillis
        // When a network time sync exists, the monotonic time elapsed since the sync is added to
        // it. For example, base 1,000,000, sync taken at elapsed 5,000 and elapsed now 8,000 give
        // 1,003,000. Otherwise the device's local clock is used.
        val now = if (base > 0L && elapsedAtSync > 0L) {
            base + (SystemClock.elapsedRealtime() - elapsedAtSync)
        } else {
            LocalDateTime.now().createdAtUnixMillis
        }
        val entity = LogsREntity(
            logId = recentId,
            type = entries,
            object1 = id,
            creationTime = now,
            updateTime = now
        )

        logsRDao.upsert(rows = arrayOf(entity))
    }

    override suspend fun searchEmbeddingRows(): List<FoodSearchResult> {
        // Both search methods copy the DAO rows field by field into FoodSearchResult.
        val byteArrayResult = foodDataDao.getAllEmbeddingRows(ByteArray(0))
        return byteArrayResult.map { s -> FoodSearchResult(s.id, s.name, s.nutrients, s.servings, s.unit) }
    }

    override suspend fun searchEmbeddings(): List<FoodSearchResult> {
        val byteArrayResult = foodDataDao.getEmbeddingRows(ByteArray(0))
        return byteArrayResult.map { s -> FoodSearchResult(s.id, s.name, s.nutrients, s.servings, s.unit) }
    }

    companion object {
        /**
         * Serves as the asset file name and as part of the import marker.
         */
        private const val version = "food260130.bin"

        /**
         * Trims first, then lowercases with the app locale, turns punctuation into spaces and
         * collapses whitespace runs. So "Café-au-lait!" becomes "café au lait " and keeps a
         * trailing space.
         */
        fun normalizeText(s: String): String =
            s.trim().lowercase(AppUtils.getLocale()).replace(Regex("[^\\p{L}\\p{N}\\s]"), " ").replace(Regex("\\s+"), " ")
    }

    /**
     * Returns the query string paired with the normalized text. Both are empty when nothing
     * searchable remains.
     */
    fun buildSearchKey(raw: String, prefixLastToken: Boolean): Pair<String, String> {
        fun String.w(prefixLastToken: Boolean): String {
            // When the flag is set, every term gets the "*" suffix, not only the last one.
            if (prefixLastToken) {
                return "$this*"
            }
            return this
        }

        val normalized = normalizeText(s = raw)
        if (normalized.isBlank()) {
            return "" to ""
        }

        // Splits on whitespace and strips any remaining non-letter, non-digit characters. For
        // example, "Greek yogurt," with the flag set gives "greek* yogurt*" paired with "greek
        // yogurt ".
        val splitByW = normalized.split(Regex("\\s+")).map { it.trim() }.filter { it.isNotBlank() }
        val removeSimples = splitByW.map { it.replace(Regex("[^\\p{L}\\p{N}]"), "") }.filter { it.isNotBlank() }
        if (removeSimples.isEmpty()) {
            return "" to ""
        }

        val searchQuery = removeSimples.joinToString(separator = " ") { term -> term.w(prefixLastToken) }
        return searchQuery to normalized
    }
}
