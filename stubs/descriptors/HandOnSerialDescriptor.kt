// Hand-on layer: kotlinx.serialization's SerialDescriptor under the invented package descriptors.
@file:JvmName("HandOnSerialDescriptor")
@file:Suppress("unused")

package descriptors

/** The first key of DescriptorSchemaCache's two-level map. */
typealias TypeDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
