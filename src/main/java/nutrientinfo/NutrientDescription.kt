package nutrientinfo

/**
 * A nutrient's detail texts (str_nutrient_detail_desc0..8_<descriptionId>), a missing one empty:
 * desc0 the summary beside the goal, desc1..desc6 the sections every nutrient has, desc7 and desc8
 * the two only nutrients without a daily limit have.
 */
data class NutrientDescription(
    val desc0: String,
    val desc1: String,
    val desc2: String,
    val desc3: String,
    val desc4: String,
    val desc5: String,
    val desc6: String,
    val desc7: String,
    val desc8: String,
) {
    companion object {
        /** Resolved texts by nutrient id and language ("<id>_<language>"), kept for the process. */
        val cache: MutableMap<String, NutrientDescription> = java.util.concurrent.ConcurrentHashMap()
    }
}
