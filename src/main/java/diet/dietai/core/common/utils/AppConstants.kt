package diet.dietai.core.common.utils

/** Fixed limits of the app. */
object AppConstants {
    /** The longest side of a picture before upload (remote `reziseAmount`, 1024 by default). */
    val MAX_IMAGE_UPLOAD_DIMENSION: Int
        get() = ResizeAmountSetting.setting.read() as Int
}
