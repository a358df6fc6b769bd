// Hand-on layer for androidx.compose.ui.layout: layout coordinates' members as the legacy text field's layout-result update calls them.
@file:JvmName("HandOnLayoutCoordinates")
@file:Suppress("unused")

package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Rect

/** isAttached. */
fun LayoutCoordinates.m(): Boolean = isAttached

/** localBoundingBoxOf(sourceCoordinates, clipBounds). */
fun LayoutCoordinates.v(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean): Rect =
    localBoundingBoxOf(sourceCoordinates, clipBounds)
