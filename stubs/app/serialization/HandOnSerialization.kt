// Hand-on layer: kotlinx.serialization's descriptor types under the names app.serialization.BuiltSerialDescriptor
// (an R8 copy of the library's SerialDescriptorImpl) uses unimported: SerialDescriptor, and its builder
// ClassSerialDescriptorBuilder as ExerciseSelection, whose element lists (internal to the library) it reads as
// names, descriptors, elementAnnotations and optionals.
@file:JvmName("HandOnSerialization")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor

typealias ExerciseSelection = ClassSerialDescriptorBuilder

val ClassSerialDescriptorBuilder.names: List<String> get() = elementNames

val ClassSerialDescriptorBuilder.descriptors: List<SerialDescriptor> get() = elementDescriptors

val ClassSerialDescriptorBuilder.elementAnnotations: List<List<Annotation>> get() = this.elementAnnotations

val ClassSerialDescriptorBuilder.optionals: List<Boolean> get() = elementOptionality
