// Hand-on layer: library types the code imports under the invented package geometry; each is the real one.
@file:JvmName("HandOnGeometryLibraryTypes")
package geometry

typealias Offset = androidx.compose.ui.geometry.Offset
