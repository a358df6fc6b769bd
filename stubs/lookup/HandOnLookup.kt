// Hand-on layer: CameraX camera2's profile-to-dynamic-range table (DynamicRangeConversions.PROFILE_TO_DR_MAP,
// private to the library) under the invented name platform.compat.CompatUtils reads it by: profiles[profile] is
// the library's profileToDynamicRange(profile), null for a profile it doesn't know.
@file:JvmName("HandOnLookup")

package lookup

import androidx.camera.camera2.internal.compat.params.DynamicRangeConversions
import androidx.camera.core.DynamicRange

object ProfileLookup {
    @JvmField
    val profiles: Profiles = Profiles

    object Profiles {
        operator fun get(profile: Long): DynamicRange? = DynamicRangeConversions.profileToDynamicRange(profile)
    }
}
