package com.google.firebase.storage

import com.google.android.gms.tasks.OnCanceledListener

/**
 * Cancel listener of the remote config tasks (R8 placed it in this package): a cancelled
 * activation (kind 1) or fetch (kind 2) reports false to [callback], as a failure would.
 */
class i_2(private val callback: (Boolean) -> Unit, private val kind: Int) : OnCanceledListener {
    override fun onCanceled() {
        callback(false)
    }
}
