@file:JvmName("HandOnUtilsData")

package utils

import java.io.InputStream

/** An input stream read whole (and closed), under the name the food importer calls it by. */
object FileUtils2 {
    @JvmStatic
    fun toByteArray(input: InputStream): ByteArray = input.use { it.readBytes() }
}
