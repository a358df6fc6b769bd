/*
 * Moves the pager to the given page index through a single helper call, suspending until that call
 * returns.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.foundation.pager.D_2

suspend fun PagerScrollToPage(pagerState: D_2, index: Int) {
    androidx.compose.foundation.pager.HandOnPagerStatics.g(pagerState, index)
}
