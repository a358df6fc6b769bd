/*
 * Lists the measurement units, each with an id, a short label and a long label, and formats
 * numbers followed by one of those labels.
 */
package diet.dietai.core.common.enums

import formatting.format

enum class UnitTypes(
    val id: String,
    val text: String,
    val textLong: String,
) {
    GR("GR", "g", "gram"),
    ML("ML","ml", "milliliter"),
    KCAL("KCAL","Cal", "calories"),
    MILLIGRAM("MG","mg", "milligram"),
    MICROGRAM("MicroG", "mcg", "microgram");

    fun unitFormat(value: Double, width: Int = 0, useLongText: Boolean = false, withNewLine: Boolean = false): String{
        // Pads the formatted number on the left to width, then appends text. When useLongText is
        // set it appends textLong instead, with no space before it and, if withNewLine is set, a
        // line break first.
        return value.format().padStart(width) + if (useLongText) (if (withNewLine) "\n" else "") + textLong else text
    }

    /** As the Double form, for a whole number (e.g. a TDEE). */
    fun unitFormat(value: Int): String = unitFormat(value.toDouble())
}
