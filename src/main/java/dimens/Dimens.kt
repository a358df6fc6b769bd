package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.ui.base.packedSize

@Composable
fun screenWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp

/** The widest the step content grows on large screens. */
@Composable
fun maxContentWidth(): Dp = 600.dp

object Dimens {
    /** A size of n sp in the packed form the decompiled callers pass. */
    @JvmStatic
    fun getDp(n: Int): Long = n.sp.packedSize()
}
