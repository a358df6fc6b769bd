// Hand-on layer: FontSizeRange's packed maximum (its Java field maxSize) under the name the table layout reads it by.
@file:JvmName("HandOnFontSizeRange")
@file:Suppress("unused")

package app.ui.table

import diet.dietai.core.ui.base.FontSizeRange

/** The range's maximum font size, packed (maxSize). */
val FontSizeRange.maxFontSize: Long get() = maxSize
