package diet.dietai.core.ui.common.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import diet.dietai.feature.steps.content.VideoFromUri

/**
 * The video player as decompiled pages call it (with their composer): the named video, from the app's assets or
 * (isAsset false) from the app's files folder, played without controls. An aspect ratio of 0 or less means none was
 * given: the player's default (9:16) applies, since a surface needs a positive ratio.
 */
object VideoPlayers {
    private val player: @Composable (Modifier, String, Boolean, Float) -> Unit = { modifier, fileName, isAsset, ratio ->
        VideoFromUri(modifier, fileName, isAsset, if (ratio > 0f) ratio else 9f / 16f)
    }

    @JvmStatic
    fun VideoPlayer(modifier: Modifier, fileName: String, isAsset: Boolean, aspectRatio: Float, composer: Composer, changed: Int) {
        (player as ComposableLambda).invoke(modifier, fileName, isAsset, aspectRatio, composer, changed)
    }
}
