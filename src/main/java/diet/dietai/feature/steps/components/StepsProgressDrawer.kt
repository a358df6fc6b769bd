/*
 * Draws an animated zigzag chart into a Compose DrawScope. Nine points, placed relative to the
 * canvas size, are joined by eight smooth cubic segments. Each segment is revealed in turn as
 * progress goes from 0 to 1, with a gradient fill under the revealed curve. lineProgress
 * separately traces two arrowed axes, and each reached point gets a marker, with a label on every
 * odd point. All geometry is recomputed from the canvas size on every call.
 */
package diet.dietai.feature.steps.components

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

/**
 * Reading progress.value and lineProgress.value inside invoke lets a Compose draw block redraw as
 * they animate. labels needs at least four entries.
 */
class StepsProgressDrawer(
    val mirrored : Boolean,
    val colorMain : ULong,
    val colorHighlight : ULong,
    val progress : Animatable<Float, AnimationVector1D>,
    val lineProgress : Animatable<Float, AnimationVector1D>,
    val typeface : Typeface,
    val labels: List<String>
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // On a zero-sized canvas nothing is drawn, since every length below scales with the size.
        if (p1.size.minDimension != 0.0f) {
            val w = p1.size.width
            val h = p1.size.height

            // Worked example for a 400 x 300 canvas: scale 9 (marker radius), ring stroke 1.8,
            // line stroke 3, arrow size 9, xmin 36, xmax 380, xsep 344.
            val scale = p1.size.minDimension * 0.03f

            val stokeWidth = scale * 0.2f

            val axisY = h * 0.92f
            val xmin = scale * 4
            val xmax = w - scale * 2 - 2f
            val xsep = xmax - xmin

            // Start height of the curve, and the baseline the fills are closed down to and clipped
            // at.
            val ytop = if (mirrored) h * 0.35f else h * 0.5f

            val strokeLineWidth = p1.size.minDimension * 0.01f
            val arrowSize = p1.size.minDimension * 0.03f

            val offsetList = mutableListOf<Offset>()

            // x steps by eighths of xsep while y alternates. Here the odd points are valleys, and
            // both valleys and peaks climb toward the right, ending at the top edge. In the other
            // set the odd points are peaks and the curve descends to 0.85h.
            if(mirrored){
                offsetList.add(
                    Offset(xmin, ytop)
                )

                offsetList.add(
                    Offset(xmin + 1f/8 * (xsep), h * 0.8F)
                )
                offsetList.add(
                    Offset(xmin + 2f/8 * (xsep), h * 0.25F)
                )
                offsetList.add(
                    Offset(xmin + 3f/8 * (xsep), h * 0.70F)
                )

                offsetList.add(
                    Offset(xmin + 4f/8 * (xsep), h * 0.15F)
                )

                offsetList.add(
                    Offset(xmin + 5f/8 * (xsep), h * 0.60F)
                )

                offsetList.add(
                    Offset(xmin + 6f/8 * (xsep), h * 0.05F)
                )

                offsetList.add(
                    Offset(xmin + 7f/8 * (xsep), h * 0.5F)
                )

                offsetList.add(
                    Offset(xmin + xsep, 0f)
                )
            } else {
                offsetList.add(
                    Offset(xmin, ytop)
                )

                offsetList.add(
                    Offset(xmin + 1f/8 * (xsep), h * 0.0F)
                )
                offsetList.add(
                    Offset(xmin + 2f/8 * (xsep), h * 0.55F)
                )
                offsetList.add(
                    Offset(xmin + 3f/8 * (xsep), h * 0.1F)
                )

                offsetList.add(
                    Offset(xmin + 4f/8 * (xsep), h * 0.65F)
                )

                offsetList.add(
                    Offset(xmin + 5f/8 * (xsep), h * 0.2F)
                )

                offsetList.add(
                    Offset(xmin + 6f/8 * (xsep), h * 0.75F)
                )

                offsetList.add(
                    Offset(xmin + 7f/8 * (xsep), h * 0.3F)
                )

                offsetList.add(
                    Offset(xmin + xsep, h * 0.85F)
                )
            }

            // Smooth cubic segments between neighbouring points; each tangent comes from the
            // previous and next point, the control points lie a third of a tangent away
            val bezierPointList: List<Path> = if (offsetList.size < 2) {
                emptyList()
            } else {
                val segments = ArrayList<Path>()
                val tangents = ArrayList<Offset>(offsetList.size)
                // Each tangent is 0.8 times the chord from the previous point to the next. An end
                // point stands in for its own missing neighbour. In the 400 x 300 example, points
                // 0 and 1 are 43 apart in x, so tangent 0 has x 34.4.
                for (i in 0 until offsetList.size) {
                    val previous = if (i == 0) offsetList[i] else offsetList[i - 1]
                    val next = if (i != offsetList.lastIndex) offsetList[i + 1] else offsetList[i]
                    tangents.add(Offset((next.x - previous.x) * 0.8f, (next.y - previous.y) * 0.8f))
                }
                for (i in 0 until offsetList.lastIndex) {
                    val start = offsetList[i]
                    val end = offsetList[i + 1]
                    val startTangent = tangents[i]
                    val endTangent = tangents[i + 1]
                    // control1 x is 36 + 34.4 / 3 ≈ 47.5 in that example. Sharing one tangent on
                    // both sides of a point keeps neighbouring segments joined without a kink.
                    val control1 = Offset(startTangent.x / 3.0f + start.x, startTangent.y / 3.0f + start.y)
                    val control2 = Offset(end.x - endTangent.x / 3.0f, end.y - endTangent.y / 3.0f)
                    val segment = Path()
                    segment.moveTo(start.x, start.y)
                    segment.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y)
                    segments.add(segment)
                }
                segments
            }

            /* Simple drawer with curved bezier */
            bezierPointList.forEachIndexed { index, bezierPoint ->
                val path = PathMeasure()
                path.setPath(bezierPoint, false)

                val cubicPath = Path()

                val actualLength = path.length
                // Segment index owns the progress slice from index*0.125 to (index+1)*0.125. At
                // progress 0.3, segment 2 gets 0.4 of its length. Segments 0 and 1 ask for more
                // than their length, which getSegment clamps. Segments 3 onward get negative
                // values and stay empty.
                val drawLenght : Float = (progress.value - index * 0.125f) / 0.125f
                val drawCurve = ( drawLenght) * actualLength

                // Without a positive distance, cubicPath stays empty and the stroke below draws
                // nothing.
                if(drawCurve > 0f) {
                    path.getSegment(
                        0f,
                        drawCurve,
                        cubicPath
                    )
                }

                val cubicPathFill = Path()

                val actualLengthFill = path.length
                val drawCurveFill : Float = (progress.value - ( index * 0.125f ) ) /  0.125f * actualLengthFill

                // Closed area under the revealed part of the segment, down to the start height
                if(drawCurveFill > 0f) {
                    path.getSegment(
                        0f,
                        drawCurveFill,
                        cubicPathFill
                    )

                    // The second getBounds call sees the point just added, but that point lies on
                    // the right edge, so left is still the curve's leftmost x.
                    cubicPathFill.lineTo(cubicPathFill.getBounds().right, ytop)
                    cubicPathFill.lineTo(cubicPathFill.getBounds().left, ytop)
                    cubicPathFill.close()
                }

                val basePath = cubicPathFill
                val y_total_path = ytop - 1
                val width_total_path = p1.size.width
                // The clip keeps only the fill above the start height. Where a segment dips below
                // ytop, that part of the closed shape is not painted.
                p1.clipRect(0f, 0f, width_total_path, y_total_path) {
                    drawPath(
                        basePath,
                        Brush.verticalGradient(
                            listOf(Color.White, Color(colorHighlight).copy(alpha = 0.4f))
                        )
                    )
                }

                // Segments 2, 4 and 6 take the highlight colour; 0, 1, 3, 5 and 7 take the main
                // colour.
                p1.drawPath(
                    cubicPath,
                    color = if(index != 0 && index % 2 == 0) Color(colorHighlight) else Color(colorMain),
                    style = Stroke(
                        width = strokeLineWidth,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round
                    )
                )
            }

            // Horizontal axis with its arrow head at the right end
            val headPath = Path()
            // Each axis is one open contour: the line out to the tip, then the two arrowhead
            // strokes. Partial tracing therefore reaches the arrowhead last.
            headPath.moveTo(xmin , axisY)
            headPath.lineTo(xmax , axisY)
            headPath.lineTo(xmax - arrowSize, axisY - arrowSize)
            headPath.lineTo(xmax , axisY)
            headPath.lineTo(xmax - arrowSize, axisY + arrowSize)

            // Vertical axis with its arrow head at the top
            val arrowPath = Path()
            arrowPath.moveTo(xmin , axisY)
            arrowPath.lineTo( xmin , 0f)
            arrowPath.lineTo(xmin - arrowSize, arrowSize)
            arrowPath.lineTo(xmin, 0f)
            arrowPath.lineTo(xmin + arrowSize, arrowSize)

            val pathHead = PathMeasure()
            pathHead.setPath(headPath, false)
            val headOutlinePath = Path()
            val headLength = pathHead.length
            // Both axes are revealed by the same fraction of their own total length at once, so
            // the arrowhead strokes appear only as lineProgress nears 1.
            val drawHeadLength = lineProgress.value * headLength
            if (drawHeadLength > 0f) {
                pathHead.getSegment(0f, drawHeadLength, headOutlinePath)
            }
            p1.drawPath(
                headOutlinePath,
                color = Color(colorMain),
                style = Stroke(
                    width = strokeLineWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )


            val pathArrow = PathMeasure()
            pathArrow.setPath(arrowPath, false)
            val arrowOutlinePath = Path()
            val arrowLength = pathArrow.length
            val drawArrowLength = lineProgress.value * arrowLength

            if (drawArrowLength > 0f) {
                pathArrow.getSegment(0f, drawArrowLength, arrowOutlinePath)
            }


            p1.drawPath(
                arrowOutlinePath,
                color = Color(colorMain),
                style = Stroke(
                    width = strokeLineWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )


            // Markers for the points already reached, every second one with its label
            offsetList.forEachIndexed { index , offset ->
                if(progress.value >= index * 1.0f / (offsetList.size - 1) && progress.value > 0f ){
                    p1.drawCircle(color = Color(colorHighlight), radius = scale , center = offset)
                    p1.drawCircle(color = Color.White, radius = scale , center = offset , style = Stroke(width = stokeWidth, cap = StrokeCap.Round))

                    // Odd points 1, 3, 5 and 7 read labels[0] to labels[3] through index / 2.
                    if(index % 2 == 1) {
                        val paint = Paint()
                        paint.setAntiAlias(true);
                        paint.textAlign = Paint.Align.LEFT
                        paint.color = Color(colorHighlight).toArgb();
                        paint.textSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            12F,
                            Resources.getSystem().displayMetrics
                        )
                        paint.typeface = typeface


                        // The label goes below the point when mirrored, where odd points are
                        // valleys, and above it otherwise. With textSize 36, the mirrored case
                        // gives 18, so the text sits 54 px below; otherwise -13.5 truncates to
                        // -13, so it sits 39 px above.
                        val yOffset = (paint.textSize / 2 * (if (mirrored) 1.0 else -0.75)).toInt()

                        p1.drawContext.canvas.nativeCanvas.drawText(
                            labels[ index/2 ],
                            offset.x - 14f,
                            offset.y +  yOffset * 3f,
                            paint
                        )
                    }
                }
            }
        }
    }
}
