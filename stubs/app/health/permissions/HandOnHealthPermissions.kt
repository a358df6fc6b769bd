// Hand-on layer: Health Connect's Permission members under the shrunk names the R8-merged PermissionToName uses:
// b is the permission's proto, r() that proto's permission string.
@file:JvmName("HandOnHealthPermissions")

package app.health.permissions

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.PermissionProto

val Permission.b: PermissionProto.Permission get() = proto

fun PermissionProto.Permission.r(): String = permission
