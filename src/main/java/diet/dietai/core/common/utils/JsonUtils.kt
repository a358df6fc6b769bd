package diet.dietai.core.common.utils

/** JSON through the app's one Gson ([AppUtils.modelGSON]). */
object JsonUtils {
    fun <T> fromJson(classVal: Class<T>, json: String): T = AppUtils.modelGSON.fromJson(json, classVal)

    fun toJson(o: Any?): String = AppUtils.toJson2(o)

    fun mapToJson(map: Map<*, *>): String = AppUtils.toJson2(map)
}
