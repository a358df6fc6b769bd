// Hand-on layer: h_2 is the pager's measured page (internal MeasuredPage), as app/ui/table/LayoutBlock's placement names it.
@file:JvmName("HandOnPagerMeasuredPage")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.pager

typealias h_2 = MeasuredPage
