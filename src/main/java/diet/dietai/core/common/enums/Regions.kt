package diet.dietai.core.common.enums

/** Regions (for food data) the user can choose in Settings; [id] is the stored region code. */
enum class Regions(val id: String, val text: String) {
    US("us", "United States"),
    GB("gb", "United Kingdom"),
    DE("de", "Deutschland"),
    ES("es", "España"),
    FR("fr", "France"),
    IT("it", "Italia"),
    BR("br", "Brasil"),
    TR("tr", "Türkiye");
}
