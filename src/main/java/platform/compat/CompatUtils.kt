/*
 * Calls newer Android APIs for back-gesture dispatch, typed Bundle reads, camera dynamic-range
 * profiles, accessibility node properties and detection of the health connect service. Every
 * method is stateless and simply forwards to the platform object it receives. The register and
 * unregister pairs must be given the same callback instance for unregistering to remove it.
 */
package platform.compat

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.os.UserManager
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.A_2
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.compose.ui.window.N_2
import coroutineawait.ProfileModelRepository
import lookup.ProfileLookup
import result.IntentResult

/**
 * Wrappers around newer platform APIs.
 */
object CompatUtils {
    fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    fun getParcelable(bundle: Bundle, key: String): IntentResult? {
        // The class-typed overload returns null when the key is missing.
        return bundle.getParcelable(key, IntentResult::class.java)
    }

    fun getDynamicRangeProfile(chars: CameraCharacteristicsCompat): ProfileModelRepository? {
        // Null when the camera reports no recommended ten-bit profile; otherwise the reported
        // value is mapped through ProfileLookup.profiles.
        return chars.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE)
            ?.let { ProfileLookup.profiles[it] }
    }

    /** Returns 3 when the user is not a profile and the "healthconnect" service exists, else 1. */
    fun getHealthConnectMode(context: Context): Int {
        val umgr = context.getSystemService(Context.USER_SERVICE) as UserManager
        return when {
            // The profile check runs first, so a profile user gets 1 even when the service exists.
            umgr.isProfile -> 1
            context.getSystemService("healthconnect") != null -> 3
            else -> 1
        }
    }

    fun getUniqueId(node: AccessibilityNodeInfo): String? {
        return node.uniqueId
    }

    fun isTextSelectable(node: AccessibilityNodeInfo): Boolean {
        return node.isTextSelectable
    }

    /** Registers [cb] at overlay priority on the view's back dispatcher, if it has one. */
    fun registerComposeBackCallback(
        view: N_2,
        cb: A_2?
    ) {
        // A null callback makes this a no-op, and unregisterComposeBackCallback below does the
        // same.
        if (cb == null) return
        // Overlay priority lets this callback take back events before callbacks at default
        // priority.
        view.findOnBackInvokedDispatcher()?.let {
            it.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                cb
            )
        }
    }

    fun unregisterComposeBackCallback(
        view: N_2,
        cb: A_2?
    ) {
        if (cb == null) return
        // Removal matches by instance, so pass the same object given to
        // registerComposeBackCallback.
        view.findOnBackInvokedDispatcher()?.let { it.unregisterOnBackInvokedCallback(cb) }
    }

    /** Dispatcher and callback are passed as untyped handles. */
    fun registerBackCallback(
        dispatcher: Any,
        callback: Any
    ) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback
        )
    }

    /**
     * Both casts throw ClassCastException if the handles are not of the platform types, the same
     * as in registerBackCallback.
     */
    fun unregisterBackCallback(
        dispatcher: Any,
        callback: Any
    ) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }
}
