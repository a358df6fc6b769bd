// Hand-on for androidx.compose.foundation.pager: PagerState.pageCount under the shrunk getter name m().
@file:JvmName("HandOnPagerJob3")

package androidx.compose.foundation.pager

/** The pager's page count (PagerState.pageCount). */
fun PagerState.m(): Int = pageCount
