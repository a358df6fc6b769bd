package storage

/** The key-value store the profile repository keeps the profile JSON in: the app's one PrefsStore. */
typealias KeyValueStorage = app.prefs.PrefsStore
