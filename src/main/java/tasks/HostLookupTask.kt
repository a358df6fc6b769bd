package tasks

import java.net.InetAddress
import java.util.concurrent.Callable

/**
 * Looks host up by name (DNS) on the executor it is submitted to. kind is the shrunk build's task
 * number (5 for this lookup); the lookup is its only job.
 */
class HostLookupTask(val host: String, val kind: Int) : Callable<InetAddress> {
    override fun call(): InetAddress = InetAddress.getByName(host)
}
