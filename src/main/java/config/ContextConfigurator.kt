package config

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * Applies the locale the user or billing picked (the "locale_prefs" file the settings screen and
 * ProductDetailsHandler write: "locale_tag" is the language, "region_code" the region) to a
 * context. Nothing changes while neither was stored.
 */
object ContextConfigurator {

    /**
     * [attaching] is true for the base context in Application.attachBaseContext: the process
     * default locale is set too. From API 33 the system applies the per-app locale itself, so only
     * older versions get the resources updated.
     */
    @JvmStatic
    fun configure(context: Context, attaching: Boolean) {
        val prefs = context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)
        val language = prefs.getString("locale_tag", null)
        val region = prefs.getString("region_code", null)
        if (language.isNullOrBlank() && region.isNullOrBlank()) return
        val current = Locale.getDefault()
        val locale = Locale.Builder()
            .setLanguage(if (language.isNullOrBlank()) current.language else language)
            .setRegion(if (region.isNullOrBlank()) current.country else region)
            .build()
        if (attaching) {
            Locale.setDefault(locale)
        }
        if (Build.VERSION.SDK_INT < 33) {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }
}
