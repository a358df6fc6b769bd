// Hand-on layer: kotlinx.serialization internals that app.serialization.BuiltSerialDescriptor (an R8 copy of the
// library's SerialDescriptorImpl) calls under invented names: GeneratedDescriptorProvider is the library's
// CachedNames (the element names it caches, here elementNames), toDescriptorArray its compactArray, and
// descriptorToString its descriptor toString ("name(element: serialName, ...)").
@file:JvmName("HandOnDispatch2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.compactArray

internal interface GeneratedDescriptorProvider : CachedNames {
    val elementNames: Set<String>

    override val serialNames: Set<String> get() = elementNames
}

fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> = compactArray()

fun descriptorToString(descriptor: SerialDescriptor): String =
    (0 until descriptor.elementsCount).joinToString(", ", "${descriptor.serialName}(", ")") {
        descriptor.getElementName(it) + ": " + descriptor.getElementDescriptor(it).serialName
    }
