package diet.dietai.core.common.utils

/** The holder of the remote settings store, under the name the cached settings read it by. */
typealias AuthViewModel = CommonInstanceHolder

/** A stored setting's raw text; blank when it is not set. */
fun app.prefs.PrefsStore.getString(key: String): String = getString(key, "") ?: ""
