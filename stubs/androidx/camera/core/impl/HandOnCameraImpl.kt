// Hand-on layer for CameraX core's config API (camera-core 1.5) under its shrunk names, as the log screen's
// camera binding (CameraBinder) sets a use case's options: Z_2 is MutableConfig, Q_2 holds ImageOutputConfig's
// options (in declaration order: D target rotation, E app target rotation, K resolution selector), `v` is
// insertOption.
@file:JvmName("HandOnCameraImplKt")

package androidx.camera.core.impl

typealias Z_2 = MutableConfig

object Q_2 {
    @JvmField val D: Config.Option<Int> = ImageOutputConfig.OPTION_TARGET_ROTATION
    @JvmField val E: Config.Option<Int> = ImageOutputConfig.OPTION_APP_TARGET_ROTATION
    @JvmField val K: Config.Option<androidx.camera.core.resolutionselector.ResolutionSelector> =
        ImageOutputConfig.OPTION_RESOLUTION_SELECTOR
}

/** MutableConfig.insertOption(option, value) */
fun <T> MutableConfig.v(option: Config.Option<T>, value: T) = insertOption(option, value)
