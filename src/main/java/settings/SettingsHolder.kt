package settings

import app.prefs.PrefsStore
import app.prefs.SyncTracker

/** The app's preference store under the name the region code reads it by. */
object SettingsHolder {
    val repo: PrefsStore
        get() = SyncTracker.repo
}
