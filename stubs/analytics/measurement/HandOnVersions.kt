// Hand-on layer: the dynamite version source's shrunk members (IVersions.zza/zzb) under the names analytics.measurement's policy reads.
@file:JvmName("HandOnVersions")

package analytics.measurement

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** The module's version in the local (bundled) copy. */
fun DynamiteModule.VersionPolicy.IVersions.getLocalVersion(context: Context, moduleId: String): Int =
    zza(context, moduleId)

/** The module's version in the remote (Play services) copy. */
fun DynamiteModule.VersionPolicy.IVersions.getRemoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int =
    zzb(context, moduleId, forceStaging)
