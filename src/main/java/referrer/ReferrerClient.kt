package referrer

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService

/**
 * The install-referrer client whose connection ServiceProvider sets up itself (the library's
 * startConnection, inlined there): the Play Store service it binds and the state it moves
 * through (0 disconnected, 1 connecting, 2 connected, 3 closed).
 */
class ReferrerClient(val context: Context) : InstallReferrerClient() {
    var clientState = 0
    var service: IGetInstallReferrerService? = null
    var serviceConnection: ServiceConnection? = null

    override fun isReady(): Boolean = clientState == 2 && service != null && serviceConnection != null

    override fun startConnection(listener: InstallReferrerStateListener) {
        throw UnsupportedOperationException("ServiceProvider sets up this client's connection")
    }

    override fun endConnection() {
        clientState = 3
        serviceConnection?.let { context.unbindService(it) }
        serviceConnection = null
        service = null
    }

    /** Asks the bound Play Store service for this package's referrer. */
    override fun getInstallReferrer(): ReferrerDetails {
        val connected = service
        check(isReady() && connected != null) { "Service not connected. Please start a connection before using the service." }
        val request = Bundle()
        request.putString("package_name", context.packageName)
        return ReferrerDetails(connected.c(request))
    }
}
