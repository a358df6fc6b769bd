/*
 * Requests a set of health permission strings through an activity and returns the set reported as
 * granted. A mode 0 instance validates the input, then delegates both intent building and result
 * parsing to target. On API 34 and up target is PlatformPermissionContract(1); below that it is a
 * second instance of this class in mode 1. A mode 1 instance builds the request intent itself,
 * converting each string with StringToPermission, and maps the granted list back to strings with
 * PermissionToName.
 */
package healthconnect

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import contracts.PlatformPermissionContract
import app.health.permissions.PermissionToName
import app.health.permissions.StringToPermission
import healthconnect.HealthConnectLog as ArrayUtils
import androidx.health.platform.client.permission.Permission

/**
 * A contract for requesting Health Connect permissions.
 *
 * In [mode] 0 the input is validated and the request is handed to a wrapped contract.
 * In [mode] 1 the request intent for the provider package is built directly.
 */
class HealthPermissionContract(packageName: String, val mode: Int) :
    ActivityResultContract<Set<String>, Set<String>>() {

    /** The provider package name in mode 1, the wrapped contract otherwise. */
    val target: Any =
        when (mode) {
            // In mode 1, target is the package name string, which createIntent later casts back to
            // String.
            1 -> packageName
            else ->
                if (Build.VERSION.SDK_INT >= 34) PlatformPermissionContract(1)
                else HealthPermissionContract(packageName, 1)
        }

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Set<String>): Intent {
        when (mode) {
            0 -> {
                // Each string must start with the health prefix, so a set containing a non-health
                // permission fails with IllegalArgumentException before the empty check. An empty
                // set passes this loop and is rejected by the next require.
                input.forEach {
                    require(it.startsWith(HEALTH_PERMISSION_PREFIX)) { "Unsupported health connect permission" }
                }

                // At least one permission must be requested.
                require(input.isNotEmpty()) { "At least one permission is required!" }

                return (target as ActivityResultContract<Set<String>, Set<String>>).createIntent(context, input)
            }
            else -> {
                val packageName = target as String
                val stringToPermissions =
                    input.asSequence().map(StringToPermission).toCollection(ArrayList())
                ArrayUtils.log(TAG, "Requesting ${input.size} permissions.")
                val intent =
                    Intent(HEALTH_ACTION_REQUEST_PERMISSIONS)
                        .putParcelableArrayListExtra(EXTRA_REQUESTED_PERMISSIONS, stringToPermissions)

                // An empty package name leaves the intent without a target package.
                if (packageName.isNotEmpty()) {
                    intent.setPackage(packageName)
                }

                return intent
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseResult(resultCode: Int, intent: Intent?): Set<String> {
        when (mode) {
            0 -> {
                return (target as ActivityResultContract<Set<String>, Set<String>>).parseResult(resultCode, intent)
            }
            else -> {
                // A null intent and a missing extra both yield an empty set, and duplicate names
                // collapse into one entry in toSet.
                val permissionsGrantedList: Set<String> =
                    intent?.getParcelableArrayListExtra<Permission>(EXTRA_GRANTED_PERMISSIONS)
                        ?.asSequence()
                        ?.map(PermissionToName)
                        ?.toSet() ?: emptySet()

                ArrayUtils.log(TAG, "Granted ${permissionsGrantedList.size} permissions.")
                return permissionsGrantedList
            }
        }
    }

    override fun getSynchronousResult(
        context: Context,
        input: Set<String>
    ): ActivityResultContract.SynchronousResult<Set<String>>? {
        return when (mode) {
            // There is no way to check the permissions synchronously, so return null
            1 -> null
            else -> super.getSynchronousResult(context, input)
        }
    }

    /**
     * The two extra keys are shared by createIntent and parseResult in mode 1; the prefix is
     * checked only in mode 0.
     */
    companion object {
        private const val HEALTH_PERMISSION_PREFIX = "android.permission.health."
        private const val HEALTH_ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        private const val EXTRA_REQUESTED_PERMISSIONS = "requested_permissions_string"
        private const val EXTRA_GRANTED_PERMISSIONS = "granted_permissions_string"
        const val TAG = "HealthConnectClient"
    }
}
