// Hand-on layer for the repackaged text classes under D0: an annotated string's string annotations and a range's item.
@file:JvmName("HandOnD0Annotations")
@file:Suppress("unused")

package D0

import androidx.compose.ui.text.AnnotatedString

/** getStringAnnotations(tag, start, end), with R8's argument order (start, end, tag). */
fun AnnotatedString.b(start: Int, end: Int, tag: String): List<AnnotatedString.Range<String>> =
    getStringAnnotations(tag, start, end)

/** Range.item. */
val <T> AnnotatedString.Range<T>.a: T get() = item
