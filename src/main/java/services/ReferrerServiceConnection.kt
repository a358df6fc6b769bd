package services

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.lazy.layout.k_2
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import logging.ReferrerLog
import referrer.ReferrerClient

/**
 * The connection to the Play Store install-referrer service: on connect the client holds the
 * service and the listener hears OK (0); on disconnect the client drops it.
 */
class ReferrerServiceConnection(
    private val client: ReferrerClient,
    private val listener: k_2,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        ReferrerLog.verbose("Install Referrer service connected.")
        client.service = IGetInstallReferrerService.Stub.b(binder)
        client.clientState = 2
        listener.i(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        ReferrerLog.warn("Install Referrer service disconnected.")
        client.service = null
        client.clientState = 0
        listener.onInstallReferrerServiceDisconnected()
    }
}
