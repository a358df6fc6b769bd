// Hand-on layer for androidx.compose.foundation.pager (foundation 1.9): PagerState's shrunk member names the
// log screen's pager code calls.
@file:JvmName("HandOnPagerStateKt")

package androidx.compose.foundation.pager

/** PagerState.currentPage */
fun PagerState.k(): Int = currentPage
