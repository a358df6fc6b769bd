@file:JvmName("HandOnStyledtextCases")

package styledtext

// Hand-on layer: Compose text types under the invented package styledtext; each is the real one.

typealias StyledText = androidx.compose.ui.text.AnnotatedString

typealias AnnotationRange<T> = androidx.compose.ui.text.AnnotatedString.Range<T>

typealias LinkTarget = androidx.compose.ui.text.LinkAnnotation

typealias UrlLink = androidx.compose.ui.text.LinkAnnotation.Url

/** TextRange in its packed form (start in the high 32 bits, end in the low 32). */
object PackedRange {
    /** TextRange equality: equal ranges pack to the same value. */
    @JvmStatic
    fun sameRange(a: Long, b: Long): Boolean = a == b
}
