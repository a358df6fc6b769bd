@file:JvmName("UpdateNotesText")

package C5

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * The app's member of the merged holder b_2 that the update content (lambdas.ComposeLambda 17)
 * calls: its lines as one text, one line each, in their order.
 */
@Suppress("UNUSED_PARAMETER")
fun b_2.d(lines: List<*>, composer: Composer): AnnotatedString = buildAnnotatedString {
    lines.forEachIndexed { index, line ->
        if (index > 0) append('\n')
        append(line.toString())
    }
}
