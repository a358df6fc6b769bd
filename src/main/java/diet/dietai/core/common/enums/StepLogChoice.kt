package diet.dietai.core.common.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * How the first meal is logged in onboarding. The order is relied on: the log step's content
 * branches on the ordinal (NONE shows nothing, GALLERY a preview, CAMERA and BARCODE the camera,
 * TEXT and VOICE the prompt).
 */
enum class StepLogChoice(@StringRes val text: Int, @DrawableRes val drawable: Int) {
    NONE(R.string.log_choice_none, R.drawable.log_choice_none),
    GALLERY(R.string.log_choice_gallery, R.drawable.log_choice_gallery),
    CAMERA(R.string.log_choice_camera, R.drawable.log_choice_camera),
    BARCODE(R.string.log_choice_barcode, R.drawable.log_choice_barcode),
    TEXT(R.string.log_choice_text, R.drawable.log_choice_text),
    VOICE(R.string.log_choice_voice, R.drawable.log_choice_voice);
}
