// Hand-on layer: library types the code imports under the invented package kind; each is the real one.
@file:JvmName("HandOnKindLibraryTypes")
package kind

typealias NutrientLogListContent = kotlinx.serialization.descriptors.SerialKind
