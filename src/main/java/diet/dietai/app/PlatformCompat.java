/*
 * Thin static wrappers over newer Android platform APIs: the locale manager, two camera
 * characteristic keys, an accessibility action and the back-invocation dispatcher. Each method
 * does one cast, one constant read or one call. All of these members exist only on newer platform
 * releases, so callers must check the SDK level before calling them.
 */
package diet.dietai.app;

import android.app.Activity;
import android.app.LocaleManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {
    /**
     * Unchecked cast: an object that is not a LocaleManager throws ClassCastException here; null
     * passes through as null.
     */
    public static LocaleManager asLocaleManager(Object obj) {
        return (LocaleManager) obj;
    }

    public static CameraCharacteristics.Key getStreamUseCasesKey() {
        return CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
    }

    public static DynamicRangeProfiles asDynamicRangeProfiles(Object obj) {
        return (DynamicRangeProfiles) obj;
    }

    public static LocaleList getApplicationLocales(LocaleManager localeManager) {
        return localeManager.getApplicationLocales();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Returns the class literal, for use in system-service lookups by class.
     */
    public static Class getLocaleManagerClass() {
        return LocaleManager.class;
    }

    public static void setApplicationLocales(LocaleManager localeManager, LocaleList localeList) {
        localeManager.setApplicationLocales(localeList);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, android.window.OnBackInvokedCallback callback) {
        // Registers at the fixed priority 1000000. The dispatcher invokes callbacks with a higher
        // priority before those with a lower one, so this callback runs ahead of any registered at
        // a smaller value.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static CameraCharacteristics.Key getDynamicRangeProfilesKey() {
        return CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
    }
}
