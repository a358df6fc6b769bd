// Hand-on layer: kotlinx.serialization.json.internal.j_2.o is the shrunk name of the json module's internal
// decodeCaseInsensitive(descriptor, json): enums decode case-insensitively when the configuration says so.
@file:JvmName("HandOnJsonInternal")
@file:OptIn(ExperimentalSerializationApi::class)
package kotlinx.serialization.json.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json

object j_2 {
    @JvmStatic
    fun o(descriptor: SerialDescriptor, json: Json): Boolean =
        json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
}
