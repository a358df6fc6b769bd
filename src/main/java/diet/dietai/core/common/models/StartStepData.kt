package diet.dietai.core.common.models

import android.content.Context
import androidx.annotation.Keep
import diet.dietai.core.common.utils.AppUtils

@Keep
data class StartStepData(
    val mode: Int = 0,
    /** здесь можно указать список ключей текстов на экране этапа*/
    val localTexts: List<String> = listOf("str_step1_v1_t1"),
    /** здесь можно указать свои тексты для любой локали, ключ: ключ текста + "_" + язык*/
    val localizedTexts: Map<String, String> = emptyMap(),
    /** id изображений*/
    val images: List<String> = emptyList(),
    val showHCButton: Int = 0,
) {

    fun getTexts(context: Context): List<String> {

        val list = mutableListOf<String>()

        localTexts.forEach { key ->
            AppUtils.getStringResource(context, key)?.let {
                // A resource that exists but is blank drops the key entirely; it does not fall
                // back to localizedTexts.
                if (!it.isBlank()) list.add(it)
                return@forEach
            }
            // For example, "str_step1_v1_t1" in German looks up "str_step1_v1_t1_de", then
            // "str_step1_v1_t1_en".
            val localKey = "${key}_${AppUtils.getLocale().language}"
            val enKey = "${key}_en"
            val out: String? = localizedTexts[localKey] ?: localizedTexts[enKey]

            if (out.isNullOrBlank()) return@forEach

            list.add(out)
        }

        return list
    }
}
