package diet.dietai.network.callables

import input.BaseInputProvider
import java.security.MessageDigest

/**
 * The request fields a callable names as sensitive (the device id, an event id) are sent hashed:
 * each named field's text is replaced by its SHA-256, in lowercase hex. Fields the map lacks are
 * skipped.
 */
object FieldHashing {
    fun hashFields(map: MutableMap<String, Any>, fields: List<String>) {
        for (field in fields) {
            val value = map[field] ?: continue
            val digest = MessageDigest.getInstance("SHA-256").digest(value.toString().toByteArray())
            map[field] = digest.joinToString("") { "%02x".format(it) }
        }
    }
}

/** The request hashing, as the functions client reaches it through the app info. */
fun BaseInputProvider.hashFields(map: MutableMap<String, Any>, fields: List<String>) =
    FieldHashing.hashFields(map, fields)

/** The Health Connect permissions the app reads with, as the sync passes them (its getter's name). */
val diet.dietai.app.healthconnect.HealthConnectSyncer.readPermissions
    get() = getReadPermissions()

/** The Health Connect permissions the app writes with. */
val diet.dietai.app.healthconnect.HealthConnectSyncer.writePermissions
    get() = getWritePermissions()

/** A callable's name with the remote-config suffix (the app info's appendSuffix). */
fun diet.dietai.app.di.AppInfoProvider.functionName(name: String): String = appendSuffix(name)
