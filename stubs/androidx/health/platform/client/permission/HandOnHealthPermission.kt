// Hand-on layer: Permission built from the shrunk permission message T0_2 (see HandOnHealthProtoBuilders.kt): the real
// PermissionProto.Permission with that permission string, wrapped in Health Connect's own Permission parcelable.
@file:JvmName("HandOnHealthPermission")

package androidx.health.platform.client.permission

import androidx.health.platform.client.proto.PermissionProto
import androidx.health.platform.client.proto.T0_2

fun Permission(message: T0_2): Permission =
    Permission(PermissionProto.Permission.newBuilder().setPermission(message.permission).build())
