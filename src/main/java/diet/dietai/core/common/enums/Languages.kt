package diet.dietai.core.common.enums

/** Languages the app can be switched to in Settings; [text] is the language's own name. */
enum class Languages(val langCode: String, val text: String) {
    ENGLISH("en", "English"),
    GERMAN("de", "Deutsch"),
    SPANISH("es", "Español"),
    FRENCH("fr", "Français"),
    ITALIAN("it", "Italiano"),
    PORTUGUESE("pt", "Português"),
    TURKISH("tr", "Türkçe"),
    RUSSIAN("ru", "Русский");
}
