package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import diet.dietai.dbilling.R

/**
 * Shared pieces of the paywall's feature pages, as the decompiled pages call them (with their composer): the
 * built-in illustrations a feature names as its image asset ("def1", "deff1"), and the list builder.
 * The app ships one built-in illustration (drawable def1); "deff1" is the same picture fitted into the smaller box
 * its callers give it. The Default* forms are the ones the pages draw when no Lottie exists (or in inspection mode).
 */
object SharedUi {
    private val def1: @Composable (Float) -> Unit = { height ->
        Image(
            painterResource(R.drawable.def1), null,
            Modifier.fillMaxWidth().height(height.dp), contentScale = ContentScale.Fit,
        )
    }

    private val deff1: @Composable () -> Unit = {
        Image(painterResource(R.drawable.def1), null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
    }

    /** listOf(elements) */
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = kotlin.collections.listOf(*elements)

    /** The def1 illustration, height [height] dp, full width. */
    @JvmStatic
    fun Def1Image(height: Float, composer: Composer, changed: Int) {
        (def1 as ComposableLambda).invoke(height, composer, changed)
    }

    /** The deff1 illustration, filling the box it is placed in. */
    @JvmStatic
    fun Deff1Image(composer: Composer, changed: Int) {
        (deff1 as ComposableLambda).invoke(composer, changed)
    }

    @JvmStatic
    fun DefaultDef1Image(height: Float, composer: Composer, changed: Int) = Def1Image(height, composer, changed)

    @JvmStatic
    fun DefaultDeff1Image(composer: Composer, changed: Int) = Deff1Image(composer, changed)
}
