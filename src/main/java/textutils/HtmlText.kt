package textutils

import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import richtext.parseRichText

/** The text's HTML markup parsed into spans (see [parseRichText]). */
fun String.parseHtml(): Spanned = parseRichText(this)

/** The parsed text's spans as Compose span styles (see richtext.toAnnotatedString). */
fun Spanned.toAnnotatedString(): AnnotatedString = richtext.toAnnotatedString(this)
