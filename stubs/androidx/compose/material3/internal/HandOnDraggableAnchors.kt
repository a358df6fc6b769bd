// Hand-on layer: N_2 is material3's MapDraggableAnchors (file-private in AnchoredDraggable.kt), the anchors a DraggableAnchors { } block builds from its map.
@file:JvmName("HandOnDraggableAnchors")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused")

package androidx.compose.material3.internal

typealias N_2<T> = MapDraggableAnchors<T>
