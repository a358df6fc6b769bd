package diet.dietai.dbilling

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import diet.dietai.app.di.AppInfoProvider

/**
 * The device's network as the billing connection log reports it: "offline" without an active
 * network, else the transports it has ("wifi", "cellular", "other").
 */
fun AppInfoProvider.connectionInfo(): String {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
    if (capabilities == null) return "offline"
    val transports = buildList {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) add("wifi")
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) add("cellular")
    }
    return if (transports.isEmpty()) "other" else transports.joinToString("+")
}
