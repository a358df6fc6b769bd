// Hand-on layer: kotlinx.serialization-json's internal DescriptorSchemaCache.Key under its shrunk name.
@file:JvmName("HandOnSchemaCacheKey")
@file:Suppress("unused", "ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.serialization.json.internal

/** The second key of DescriptorSchemaCache's two-level map. */
internal typealias k_2 = DescriptorSchemaCache.Key<*>
