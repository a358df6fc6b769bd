// Hand-on layer: SheetState's anchored-draggable state (internal getter) under the shrunk name c.
@file:JvmName("HandOnSheetState")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "unused")

package androidx.compose.material3

import androidx.compose.material3.internal.AnchoredDraggableState

/** SheetState.anchoredDraggableState */
val SheetState.c: AnchoredDraggableState<SheetValue> get() = anchoredDraggableState
