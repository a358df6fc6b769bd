// Hand-on layer for androidx.compose.foundation.pager (foundation 1.9).
@file:JvmName("HandOnPagerKt")
@file:Suppress("ClassName", "FunctionName", "unused")

package androidx.compose.foundation.pager

typealias D_2 = PagerState
typealias b_2 = PagerState             // DefaultPagerState
typealias v_2 = PagerScope

/** PagerState.scrollToPage(page) as the static R8 made of it (D_2.g); callers name this holder. */
object HandOnPagerStatics {
    @JvmStatic suspend fun g(state: PagerState, page: Int) = state.scrollToPage(page)
}
