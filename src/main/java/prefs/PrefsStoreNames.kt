package prefs

import app.prefs.SyncTracker

// The one preferences store (SharedPreferences "dietai_general") under the names its callers import.
typealias PrefsStore = app.prefs.PrefsStore

// Holders of the store: each is SyncTracker, whose repo is set when the PrefsStore is built.
typealias PreferenceStore = SyncTracker
typealias Prefs = SyncTracker
typealias PrefsHolder = SyncTracker
typealias PreferencesHolder = SyncTracker

val repo: app.prefs.PrefsStore
    get() = SyncTracker.repo
