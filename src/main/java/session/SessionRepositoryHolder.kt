package session

import app.prefs.PrefsStore
import app.prefs.SyncTracker

/** The app's preference store under the name the billing code reads it by. */
object SessionRepositoryHolder {
    val repo: PrefsStore
        get() = SyncTracker.repo
}
