package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/** Small composition helpers the decompiled dialogs call with their composer. */
object ComposeUtils {
    private val screenWidthBridge: @Composable (Array<Any?>) -> Unit = { out ->
        out[0] = LocalConfiguration.current.screenWidthDp
    }

    /** The lines as one text, each on its own line after a bullet. */
    @JvmStatic
    fun toAnnotatedString(lines: List<String>, composer: Composer): AnnotatedString = buildAnnotatedString {
        lines.forEachIndexed { index, line ->
            if (index > 0) append('\n')
            append("\u2022 ")
            append(line)
        }
    }

    /** The screen's width in dp, from the composition's configuration. */
    @JvmStatic
    fun screenWidth(composer: Composer): Int {
        val out = arrayOfNulls<Any?>(1)
        (screenWidthBridge as ComposableLambda).invoke(out, composer, 0)
        return out[0] as Int
    }
}
