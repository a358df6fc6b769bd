/*
 * Draw callback for a slider track: it builds a path over the usable area, passes it with a
 * four-color gradient to e_2.U, then places start and end markers at 1/8 and 7/8 of the path
 * length and a third marker at a point derived from progress. Each marker's point is reported
 * through its callback before the sentinel check, so listeners get the same points that are used,
 * or the unspecified value. direction null gives two points on the middle line; true or false
 * gives two f segments that mirror each other. Sizes pass through drawScope.c0.
 */
package diet.dietai.core.ui.common

import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.k_2
import androidx.compose.ui.graphics.t
import androidx.compose.ui.graphics.y_2
import q0.e_2
import q0.i_2
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h
import androidx.compose.ui.graphics.f
import androidx.compose.ui.graphics.getLength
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
import p0.a
import p0.c
import p0.d
import q0.e
import q0.Z
import q0.U
import q0.P
import q0.o0

class SliderCanvasDrawer(
    val inset: Float,
    val onStartChanged: (p0.a_2) -> Unit,
    val onEndChanged: (p0.a_2) -> Unit,
    val progress: Float,
    val onProgressChanged: (p0.a_2) -> Unit,
    val direction: Boolean?
) : (e_2) -> Unit {
    override fun invoke(
        p1: e_2
    ) {
        val drawScope = p1

            // widthPx is the low 32 bits of e() read as a float, and drawingHeight below takes the
            // high 32 bits; with widthPx 300 and insetPx 20, usableWidth is 300 − 40 = 260.
            val drawingWidth = drawScope.e() and 0xFFFFFFFFL
            val widthPx = Float.fromBits(drawingWidth.toInt())
            val insetPx = drawScope.c0(inset)
            val usableWidth = widthPx - insetPx * 2f

            val drawingHeight = drawScope.e() shr 32
            val heightPx = Float.fromBits(drawingHeight.toInt())
            val drawingLeft = Float.fromBits((drawScope.e() and 0xFFFFFFFF).toInt())
            // drawingLeft reads the same low bits as widthPx, so usableLeft is (300 − 260) / 2 =
            // 20, equal to insetPx.
            val usableLeft = (drawingLeft - usableWidth) / 2f

            val path = k_2.a()
                // With direction null both points use the middle, 260 / 2 + 20 = 150, with 0 and
                // then heightPx as the first argument.
                when (direction) {
                    null -> {
                        path.i(0f, usableWidth / 2f + usableLeft)
                        path.h(heightPx, usableWidth / 2f + usableLeft)
                    }
                    else -> {
                        // Otherwise the first segment starts at usableWidth + usableLeft (280)
                        // when direction is true, or at usableLeft (20) when false, and ends at
                        // the middle, 150, with heightPx / 2 (200 for heightPx 400).
                        path.i(0f, (if (direction) usableWidth else 0f) + usableLeft)
                        path.f(
                            0f,
                            (if (direction) usableWidth else 0f) + usableLeft,
                            2f * (heightPx / 8),
                            if (direction) {
                                // This control value lies outside the usable span: 260 / 24 × 25 +
                                // 20 ≈ 290.8 on the true side, and 20 − 260 / 24 ≈ 9.2 on the
                                // false side.
                                usableWidth / 24 * 25 + usableLeft
                            } else {
                                usableLeft - usableWidth / 24
                            },
                            2f * (heightPx / 4),
                            usableWidth / 12 * 6 + usableLeft,
                        )
                        // The second segment mirrors the first: its control swaps sides (≈9.2 for
                        // true, ≈290.8 for false), and it ends with heightPx (400) on the edge
                        // opposite the start, 20 for true and 280 for false.
                        path.f(
                            2f * (heightPx / 4),
                            usableWidth / 12 * 6 + usableLeft,
                            heightPx / 8 * 6,
                            if (!direction) {
                                usableWidth / 24 * 25 + usableLeft
                            } else {
                                usableLeft - usableWidth / 24
                            },
                            heightPx / 4 * 4,
                            (if (direction) 0f else usableWidth) + usableLeft,
                        )
                    }
                }

            // D_2 gets the four colors and two packed offsets, with the first float's raw bits
            // shifted into the high half and the second's masked into the low half: (0,
            // usableLeft) and (heightPx, usableLeft).
            val progressRed = D_2(
                f8.c_2.W(
                    t(y_2.e(4294901760L)),
                    t(y_2.e(4294938880L)),
                    t(y_2.e(4294963712L)),
                    t(y_2.e(4281519410L)),
                ),
                null,
                (0f.toRawBits().toLong() shl 32) or (usableLeft.toRawBits().toLong() and 0xFFFFFFFFL),
                (heightPx.toRawBits().toLong() shl 32) or (usableLeft.toRawBits().toLong() and 0xFFFFFFFFL)
            )

            e_2.U(
                drawScope,
                path,
                progressRed,
                0.0f,
                i_2(drawScope.c0(5f), 0.0f, 1, 1, 18),
                52
            )

            val pathMeasure = y_2.i()

            pathMeasure.c(path)

            val pathLength = pathMeasure.a.getLength()
            // step is one eighth of the measured length; with length 800 the start marker sits at
            // 100 and the end marker at 7 × 100 = 700.
            val step = pathLength / 8f
            val startPos = pathMeasure.a(step)
            // The callback runs before the check below, so it also receives the unspecified offset
            // when pathMeasure.a returns it; no marker calls are made in that case.
            onStartChanged.invoke(p0.a_2(startPos))

            // 9205357640488583168L is the packed unspecified offset
            if (!p0.a_2.c(startPos, 9205357640488583168L)) {
                // Each marker makes two e_2.Z calls in this order: size c0(6f) with no style, then
                // size c0(8f) with an i_2 of c0(3f) × 1.1; only the first color differs between
                // the start, end and progress markers.
                e_2.Z(drawScope, y_2.e(4294908161L), drawScope.c0(6f), startPos, null, 120)

                e_2.Z(
                    drawScope,
                    y_2.e(4294967295L),
                    drawScope.c0(8f),
                    startPos,
                    i_2(drawScope.c0(3f) * 1.1f, 0.0f, 1, 1, 18),
                    104
                )

            }


            val startGreen = pathMeasure.a(step * 7)
            onEndChanged.invoke(p0.a_2(startGreen))

            if (!p0.a_2.c(startGreen, 9205357640488583168L)) {
                e_2.Z(drawScope, y_2.e(4285323301L), drawScope.c0(6f), startGreen, null, 120)

                e_2.Z(
                    drawScope,
                    y_2.e(4294967295L),
                    drawScope.c0(8f),
                    startGreen,
                    i_2(drawScope.c0(3f) * 1.1f, 0.0f, 1, 1, 18),
                    104
                )
            }


            // Progress from 0.05 to 0.95 (both float values pass the test) gets a marker; values
            // outside that range report the unspecified offset and draw nothing.
            if( !(progress > 0.95) && !(progress < 0.05)){
                // progress is passed with 0.325 and 0.675 to I.e_2.f, and the result is multiplied
                // by pathLength; with length 800, a result of 0.5 puts the marker at 400.
                val startSeek = pathMeasure.a(I.e_2.f(progress, 0.325F, 0.675F) * pathLength)
                onProgressChanged.invoke(p0.a_2(startSeek))
                if(!p0.a_2.c(startSeek, 9205357640488583168L)) {
                    e_2.Z(drawScope, y_2.e(4294933505L), drawScope.c0(6f), startSeek, null, 120)

                    e_2.Z(
                        drawScope,
                        y_2.e(4294967295L),
                        drawScope.c0(8f),
                        startSeek,
                        i_2(drawScope.c0(3f) * 1.1f, 0.0f, 1, 1, 18),
                        104
                    )
                }
            }
            else{
                // The listener still receives a value on every draw, here the unspecified offset.
                onProgressChanged.invoke(p0.a_2(9205357640488583168L))
            }


    }
}
