package preferences

import app.prefs.SyncTracker

// The app's preferences store under the names its callers import (see app.prefs.PrefsStore).
typealias AppPreferences = SyncTracker

val repo: app.prefs.PrefsStore
    get() = SyncTracker.repo
