/*
 * Implements a measure policy whose behavior is chosen by kind. Kind 0 uses O0.a_2.i and O0.a_2.h
 * of the constraints as its size and passes the children and this policy to the placement block.
 * Kind 1 lays out a slider: it measures the child whose A_2.j is THUMB, measures the TRACK child
 * with the remaining space along the state's orientation, and writes the resulting size back into
 * the state. Any other kind measures the child whose A_2.j is "text" when filter is non-null, and
 * sizes the layout around it with a minimum height.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.D2_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.W2_2
import androidx.compose.material3.r2_2
import androidx.compose.material3.z2_2

import kotlin.jvm.internal.Ref
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import androidx.compose.ui.layout.E
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.b
import androidx.compose.ui.layout.e0
import androidx.compose.material3.e
import androidx.compose.material3.c

/**
 * filter is cast differently per kind: to F2_2 for kind 1 and to a nullable t9.n_2 for the other
 * kinds; kind 0 never reads it.
 */
class e0(@JvmField val filter: Any?, @JvmField val kind: Int) : androidx.compose.ui.layout.Z_2 {

  override fun a(
    scope: androidx.compose.ui.layout.b0_2,
    list: List<androidx.compose.ui.layout.Y_2>,
    constraints: Long,
  ): androidx.compose.ui.layout.a0_2 =
    when (kind) {
      // No child is measured here; the layout size comes straight from the constraints.
      0 ->
        androidx.compose.ui.layout.b0_2.p0(
          scope,
          O0.a_2.i(constraints),
          O0.a_2.h(constraints),
          F9.b_2(21, list, this),
        )

      1 -> {
        val state = filter as F2_2
        val fractions = state.e
        val size = list.size
        for (i in 0 until size) {
          val thumbMeasurable = list[i]
          // The first THUMB child is measured with the incoming constraints unchanged, and only
          // then is a TRACK child searched for. The method returns from inside the inner loop, so
          // any later THUMB or TRACK children are ignored.
          if (androidx.compose.ui.layout.A_2.j(thumbMeasurable) == r2_2.THUMB) {
            val thumbPlaceable = thumbMeasurable.E(constraints)
            val trackCount = list.size
            for (j in 0 until trackCount) {
              val trackMeasurable = list[j]
              if (androidx.compose.ui.layout.A_2.j(trackMeasurable) == r2_2.TRACK) {
                val stateOrientation = state.k
                val orientation = Orientation.Vertical
                // The track gets the space that the thumb leaves along the slider's axis.
                val trackPlaceable =
                  if (stateOrientation == orientation) {
                    trackMeasurable.E(
                      O0.a_2.b(O0.b_2.j(0, -thumbPlaceable.b, 1, constraints), 0, 0, 0, 0, 14)
                    )
                  } else {
                    trackMeasurable.E(
                      O0.a_2.b(O0.b_2.j(-thumbPlaceable.a, 0, 2, constraints), 0, 0, 0, 0, 11)
                    )
                  }
                val thumbY = Ref.IntRef()
                val fraction = state.c()
                if (kotlin.collections.n_2.h0(fractions) != fraction) {
                  kotlin.collections.n_2.o0(fractions) == fraction
                }
                trackPlaceable.e0(D2_2.e)
                val layoutWidth: Int
                val layoutHeight: Int
                val trackX: Int
                val trackY: Int
                val thumbX: Int
                // Vertical: the track is centered horizontally and starts half a thumb height
                // down, so at fraction 0 the thumb's center lines up with the track's top. For
                // example, track height 160 and fraction 0.25 give thumb y from v9.a_2.F(40f).
                if (state.k == orientation) {
                  layoutWidth = Math.max(trackPlaceable.a, thumbPlaceable.a)
                  val thumbHeight = thumbPlaceable.b
                  val trackHeight = trackPlaceable.b
                  layoutHeight = thumbHeight + trackHeight
                  trackX = (layoutWidth - trackPlaceable.a) / 2
                  trackY = thumbHeight / 2
                  thumbX = (layoutWidth - thumbPlaceable.a) / 2
                  thumbY.element = v9.a_2.F(trackHeight * fraction)
                } else {
                  layoutWidth = thumbPlaceable.a + trackPlaceable.a
                  layoutHeight = Math.max(trackPlaceable.b, thumbPlaceable.b)
                  trackX = thumbPlaceable.a / 2
                  trackY = (layoutHeight - trackPlaceable.b) / 2
                  thumbX = v9.a_2.F(trackPlaceable.a * fraction)
                  thumbY.element = (layoutHeight - thumbPlaceable.b) / 2
                }
                // Each measurement passes the computed width and height to state.f_2 and state.g
                // through j.
                state.f_2.j(layoutWidth)
                state.g.j(layoutHeight)
                return androidx.compose.ui.layout.b0_2.p0(
                  scope,
                  layoutWidth,
                  layoutHeight,
                  z2_2(trackPlaceable, trackX, trackY, thumbPlaceable, thumbX, thumbY),
                )
              }
            }
            // Reached when a THUMB child exists but no child is TRACK.
            Q0.a_2.b("Collection contains no element matching the predicate.")
          }
        }
        // Reached when no child is THUMB.
        Q0.a_2.b("Collection contains no element matching the predicate.")
      }

      else -> {
        var textPlaceable: androidx.compose.ui.layout.m0_2? = null
        // With a null filter no child is measured, so textPlaceable stays null, the width is 0 and
        // the height comes from the minimum alone.
        if ((filter as t9.n_2?) != null) {
          val size = list.size
          var i = 0
          while (true) {
            // If no child's A_2.j equals "text", Q0.a_2.b is called with the no-match message.
            if (i >= size) {
              Q0.a_2.b("Collection contains no element matching the predicate.")
            }
            val measurable = list[i]
            if (androidx.compose.ui.layout.A_2.j(measurable) == "text") {
              // The text child is measured with O0.a_2.b using flag 11, the same call the slider
              // track uses in the horizontal case.
              textPlaceable = measurable.E(O0.a_2.b(constraints, 0, 0, 0, 0, 11))
              break
            }
            i++
          }
        }
        // The width is the text width, or 0 when there is no text; Math.max with 0 keeps it from
        // going negative.
        val layoutWidth = Math.max(textPlaceable?.a ?: 0, 0)
        val minHeight = scope.l0(W2_2.a)
        val textHeight = 0 + (textPlaceable?.b ?: 0)
        // The height is the larger of l0(W2_2.a) and g0(W2_2.e) plus the text height. For example,
        // a minimum of 56 and an extra of 16 give 56 for text 20 and 66 for text 50.
        val layoutHeight = Math.max(minHeight, scope.g0(W2_2.e) + textHeight)
        // Both alignment lines are read from the text child and, like the size, are passed to V2_2
        // for placement; they stay null when there is no text.
        val firstAlignmentLine: Int? = textPlaceable?.e0(androidx.compose.ui.layout.d_2.a)
        val lastAlignmentLine: Int? = textPlaceable?.e0(androidx.compose.ui.layout.d_2.b)
        androidx.compose.ui.layout.b0_2.p0(
          scope,
          layoutWidth,
          layoutHeight,
          V2_2(textPlaceable, null, scope, layoutWidth, layoutHeight, firstAlignmentLine, lastAlignmentLine),
        )
      }
    }
}
