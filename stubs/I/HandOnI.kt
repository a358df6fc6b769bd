// Hand-on layer for the repackaged holder I.e_2: R8 merged top-level functions of several libraries into it
// (Compose string resources, kotlin.ranges, kotlin.lazy, CameraX's Logger, WorkManager's WorkSpec helpers).
@file:JvmName("HandOnIKt")
@file:Suppress("ClassName", "unused")

package I

import androidx.compose.runtime.Composer
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

object e_2 {
    /** stringResource(id), with the caller's composer. */
    @JvmStatic fun I(composer: Composer, id: Int): String = HandOnIJava.stringResource(id, composer)

    /** stringResource(id, *formatArgs), with the caller's composer. */
    @JvmStatic fun H(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        HandOnIJava.stringResource(id, formatArgs, composer)

    /** Float.coerceIn(min, max) */
    @JvmStatic fun f(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Int.coerceIn(min, max) */
    @JvmStatic fun g(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** lazy(initializer) */
    @JvmStatic fun <T> x(initializer: () -> T): Lazy<T> = lazy(initializer)

    /** CameraX Logger.d(tag, message) */
    @JvmStatic fun i(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)

    /** WorkSpec.generationalId() */
    @JvmStatic fun m(workSpec: WorkSpec): WorkGenerationalId = workSpec.generationalId()
}
