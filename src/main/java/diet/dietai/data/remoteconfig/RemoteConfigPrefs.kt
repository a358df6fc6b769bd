package diet.dietai.data.remoteconfig

import app.prefs.PrefsStore

/*
 * The preference writes the remote config listeners make, under the names they call them: the
 * store's put* writes, with the same argument order.
 */
internal fun PrefsStore.saveLong(value: Long, key: String) = putLong(value, key)

internal fun PrefsStore.saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

internal fun PrefsStore.saveInt(value: Int, key: String) = putInt(value, key)
