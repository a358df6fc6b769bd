package diet.dietai.navigation

import android.os.Parcelable
import androidx.annotation.Keep
import cafe.adriel.voyager.core.registry.ScreenProvider

/**
 * The parent of the screen keys (app.navigation.*Screen) the registry maps to screens. Abstract,
 * not sealed: the keys stand in another package.
 */
@Keep
abstract class SharedScreen : Parcelable, ScreenProvider
