/*
 * An immutable descriptor built once from a builder's collected names, child descriptors,
 * annotations and optional flags. These are copied into arrays indexed by element position. Index
 * lookups read those arrays, and name lookups go through a name-to-index map. Equality and hashing
 * use the serial name, the type parameters and each child's serial name and kind, not element
 * names or annotations.
 */
package app.serialization

import app.dispatch2.GeneratedDescriptorProvider
import app.dispatch2.descriptorToString
import app.dispatch2.toDescriptorArray
import kind.NutrientLogListContent

internal class BuiltSerialDescriptor(
    override val serialName: String,
    override val kind: NutrientLogListContent,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ExerciseSelection
) : SerialDescriptor, GeneratedDescriptorProvider {

    override val annotations: List<Annotation> =  builder.annotations
  override val elementNames: Set<String> = builder.names.toHashSet()

  override val isNullable: Boolean get() = false

    @Suppress("OVERRIDE_BY_INLINE")
  override val isInline: Boolean get() = false

    private val elementNamesArray: Array<String> = builder.names.toTypedArray()

    private val elementDescriptors: Array<SerialDescriptor> = builder.descriptors.toDescriptorArray()

    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    /**
     * Each optional entry is cast to Boolean, so a non-Boolean entry fails with ClassCastException
     * during construction.
     */
    private val elementOptionals: BooleanArray = builder.optionals.map { it as Boolean }.toBooleanArray()

    /**
     * If a name repeats, toMap keeps the last index for it.
     */
    private val elementIndices: Map<String, Int> =
        elementNamesArray.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toDescriptorArray()

    /**
     * Lazy, so the hash is computed on the first hashCode call and then reused.
     */
    private val hashCodeValue: Int by lazy {
    computeHashCode()
    }

    private inline fun computeHashCode(): Int {
        var result = serialName.hashCode()
        result = 31 * result + typeParameterDescriptors.contentHashCode()
        // Each child contributes its serial name hash xor its kind hash. These are folded from 1
        // with a multiplier of 31, so child order changes the result.
        result = 31 * result + (0 until elementsCount).map { index ->
            elementDescriptors[index].serialName.hashCode() xor elementDescriptors[index].kind.hashCode()
        }.fold(1) { acc, hash ->
            31 * acc + hash
        }
        return result
    }

    override fun getElementName(index: Int): String = elementNamesArray[index]

    // -3 is returned when no element has the given name
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptionals[index]

  override fun toString(): String {
    return descriptorToString(this)
  }

  override fun equals(other: Any?): Boolean =
    this === other || (other is BuiltSerialDescriptor &&
        serialName == other.serialName &&
        typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
        elementsCount == other.elementsCount &&
        (0 until elementsCount).all {
            // The other descriptor's children are read through getElementDescriptor. This checks
            // exactly the fields that hashCode uses, so equal descriptors share a hash.
            elementDescriptors[it].serialName == other.getElementDescriptor(it).serialName &&
                elementDescriptors[it].kind == other.getElementDescriptor(it).kind
        })

  override fun hashCode(): Int = hashCodeValue
}
