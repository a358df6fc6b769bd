package preferences

import app.prefs.SyncTracker

// The app's preferences store under the names its callers import (see app.prefs.PrefsStore).
typealias AppPreferences = SyncTracker

val repo: app.prefs.PrefsStore
    get() = SyncTracker.repo

/** The preferences holder App and InitialSyncEffect read `repo` from. */
typealias BaseRepository = SyncTracker

/** The store App builds over the app's SharedPreferences (its constructor sets SyncTracker.repo). */
typealias PreferencesRepository = app.prefs.PrefsStore
