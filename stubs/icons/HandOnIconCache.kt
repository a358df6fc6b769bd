// Hand-on layer: icons.IconCache.nextWeekIcon is material-icons' lazily built Icons.Filled.ArrowForwardIos cache, which R8 moved into a holder (the code builds and stores it).
@file:JvmName("HandOnIconCache")

package icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmStatic var nextWeekIcon: ImageVector? = null
}
