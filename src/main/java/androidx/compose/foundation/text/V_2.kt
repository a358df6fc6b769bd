/*
 * Produces positions along a chart axis range, optionally capped by a count from countProvider.
 * resolveCount passes context.h().d to the provider; null means no cap, and a negative value fails
 * require. computePositions checks the sign of the product of the range's two ends. When the ends
 * share a sign or one is zero, it steps from the first end; otherwise it puts 0.0 first and fills
 * each side of zero separately. isNotZeroCount reports whether the resolved count allows any
 * position at all.
 */
package androidx.compose.foundation.text

import com.patrykandpatrick.vico.core.cartesian.i_2

class V_2(@JvmField val countProvider: Function1<s8.e_2, Int?>) {
  /**
   * countProvider runs on every call, and computePositions and isNotZeroCount each call this once.
   */
  fun resolveCount(context: i_2): Int? {
    val bounds = context.h().d
    val count = countProvider(bounds) ?: return null
    require(count >= 0) { "`count` must return a nonnegative value." }
    return count
  }

  fun computePositions(
    context: i_2,
    length: Float,
    itemSpacing: Float,
    position: o8.f,
  ): List<Double> {
    // A product at or above zero means both ends share a sign or one is zero. For example, ends 2
    // and 10 give 20, while ends -5 and 10 give -50 and take the zero-crossing branch.
    val coordinateSign = context.d().d(position).let { coordinates -> coordinates.a * coordinates.b }
    val positions = ArrayList<Double>()

    if (coordinateSign >= 0.0) {
      // The range lies on one side of zero, so positions start at its minimum.
      val count = resolveCount(context)
      // A count of 0 returns an empty list, and a count of 1 returns only the first end.
      if (count == null || count != 0) {
        val coordinates = context.d().d(position)
        positions.add(coordinates.a)
        if (count == null || count != 1) {
          if (itemSpacing == 0f) {
            positions.add(coordinates.b)
          } else {
            // Example: length 100 and itemSpacing 30 give 3 steps. With a count of 3, the cap of
            // count - 1 = 2 lowers this to 2, so three positions result, including the start.
            var stepCount = (length / itemSpacing).toInt()
            if (count != null) {
              val maxStepCount = count - 1
              if (stepCount > maxStepCount) {
                stepCount = maxStepCount
              }
            }
            val step = coordinates.a() / stepCount
            var index = 0
            // When stepCount is 0 this loop adds nothing, which leaves only the start position.
            while (index < stepCount) {
              val start = coordinates.a
              index++
              positions.add(index * step + start)
            }
          }
        }
      }
    } else {
      // The range crosses zero, so positions are spread from zero towards both ends.
      val count = resolveCount(context)
      if (count == null || count != 0) {
        positions.add(0.0)
        if (count == null || count != 1) {
          val coordinates = context.d().d(position)
          if (itemSpacing == 0f) {
            positions.add(coordinates.a)
            positions.add(coordinates.b)
          } else {
            // Length is split between the two sides in proportion to each end's share of
            // coordinates.a(). For example, ends -25 and 75 with coordinates.a() equal to 100 and
            // length 200 give 150 to the positive side and 50 to the negative side.
            val positiveFraction = coordinates.b / coordinates.a()
            val lengthValue = length.toDouble()
            val positiveLength = positiveFraction * lengthValue
            val negativeLength = -coordinates.a / coordinates.a() * lengthValue
            // With a count, each side's cap is count - 1 scaled by that side's share of the
            // length, which keeps a slot for the 0.0 already added.
            var maxNegativeCount: Double? = null
            val maxPositiveCount: Double? =
              if (count != null) {
                (count - 1) * positiveLength / lengthValue
              } else {
                null
              }
            if (count != null) {
              maxNegativeCount = (count - 1) * negativeLength / lengthValue
            }
            val spacing = itemSpacing.toDouble()
            val positiveTheoreticalCount = positiveLength / spacing
            val negativeTheoreticalCount = negativeLength / spacing
            val cappedPositiveCount =
              if (maxPositiveCount != null) {
                if (!(positiveTheoreticalCount > maxPositiveCount)) positiveTheoreticalCount else maxPositiveCount
              } else {
                positiveTheoreticalCount
              }
            var positiveCount = cappedPositiveCount.toInt()
            val cappedNegativeCount =
              if (maxNegativeCount != null) {
                if (!(negativeTheoreticalCount > maxNegativeCount)) negativeTheoreticalCount else maxNegativeCount
              } else {
                negativeTheoreticalCount
              }
            var negativeCount = cappedNegativeCount.toInt()

            // One more position may go to the side that still has room for it.
            if (count == null || positiveCount + negativeCount + 1 < count) {
              val positiveCountValue = positiveCount.toDouble()
              val negativeCountValue = negativeCount.toDouble()
              val preferPositive = positiveCountValue / positiveLength <= negativeCountValue / negativeLength
              val positiveHasRoom = positiveTheoreticalCount - positiveCountValue >= 1.0
              val negativeHasRoom = negativeTheoreticalCount - negativeCountValue >= 1.0
              if (positiveHasRoom && (preferPositive || !negativeHasRoom)) {
                positiveCount++
              } else if (negativeHasRoom) {
                negativeCount++
              }
            }

            // Each side's positions are multiples of its end divided by its count, so the last one
            // lands exactly on that end. All positive-side values are added before the
            // negative-side ones.
            if (positiveCount != 0) {
              val positiveStep = coordinates.b / positiveCount
              var index = 0
              while (index < positiveCount) {
                index++
                positions.add(index * positiveStep)
              }
            }

            if (negativeCount != 0) {
              val negativeStep = coordinates.a / negativeCount
              var index = 0
              while (index < negativeCount) {
                index++
                positions.add(index * negativeStep)
              }
            }
          }
        }
      }
    }

    return positions
  }

  fun isNotZeroCount(context: i_2): Boolean {
    val count = resolveCount(context)
    return count == null || count != 0
  }
}
