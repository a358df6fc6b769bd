// Stand-in for the Open Food Facts server, which isn't reachable here: a small local HTTP server answering
// GET /api/v3/product/<barcode>.json from the data file products.json beside this file (one product per barcode,
// in the server's field names). A barcode it doesn't hold answers 404, as the real server does. Runs and tests
// start it and point OpenFoodFetcher.host at the address start() returns.
@file:JvmName("LocalOpenFoodFacts")

package openfoodfacts

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

object LocalOpenFoodFacts {
    private var server: HttpServer? = null

    /** Starts the server once on a free port of this machine and returns its address. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            val products = Json.parseToJsonElement(
                LocalOpenFoodFacts::class.java.getResource("products.json")!!.readText()
            ).jsonObject
            it.createContext("/api/v3/product/") { exchange ->
                val code = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".json")
                val product = products[code]
                val body = JsonObject(
                    listOfNotNull(
                        "code" to JsonPrimitive(code),
                        "status" to JsonPrimitive(if (product == null) "failure" else "success"),
                        product?.let { p -> "product" to p },
                    ).toMap()
                ).toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (product == null) 404 else 200, body.size.toLong())
                exchange.responseBody.use { out -> out.write(body) }
            }
            it.start()
            server = it
        }
        return "http://${running.address.hostString}:${running.address.port}"
    }
}
