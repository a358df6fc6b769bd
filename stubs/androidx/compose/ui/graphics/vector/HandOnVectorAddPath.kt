// Hand-on layer for androidx.compose.ui.graphics.vector: addPath with the node list typed loosely, as
// diet.dietai.feature.steps.content.ComposableContentLambda collects its PathNodes.
@file:JvmName("HandOnVectorAddPath")

package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush

fun f.Companion.a(builder: f, pathData: ArrayList<Any>, pathFillType: Int, fill: Brush?): f =
    f.a(builder, pathData.map { it as PathNode }, pathFillType, fill)
