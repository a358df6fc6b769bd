/*
 * Converts a Permission to a String as a plain (Permission) -> String function.
 */
package app.health.permissions

import androidx.health.platform.client.permission.Permission

internal object PermissionToName : (Permission) -> String {
    override fun invoke(permission: Permission): String =
        permission.b.r()
}
