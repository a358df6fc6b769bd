// Hand-on layer for androidx.compose.ui.graphics.vector (ui 1.9): r0_2 is VectorPainter, as the logged-exercise
// chart (LoggedExerciseQuery) holds its marker.
@file:JvmName("HandOnVectorPainterKt")

package androidx.compose.ui.graphics.vector

typealias r0_2 = VectorPainter
