// Hand-on layer for vico compose's cartesian package (2.0.0-alpha.27). y_2 is
// TouchEventKt$chartTouchEvent$2, whose onDragEnd and onDragCancel lambdas (invokeSuspend$lambda$1 and $2, both
// `{ setTouchPoint(null) }`) R8 moved into static members that the merged Function0 holder x_2 calls. The library's
// own members are private, so their bodies are written here as the library compiles them: call the captured
// callback with null and return Unit (as an object: the library's members return kotlin.Unit, not void).
@file:JvmName("HandOnChartTouchEventKt")
@file:Suppress("ClassName")

package com.patrykandpatrick.vico.compose.cartesian

object y_2 {
    /** onDragEnd: setTouchPoint(null). */
    @JvmStatic
    fun f(setTouchPoint: Function1<Any?, Any?>): Any {
        setTouchPoint.invoke(null)
        return Unit
    }

    /** onDragCancel: setTouchPoint(null). */
    @JvmStatic
    fun a(setTouchPoint: Function1<Any?, Any?>): Any {
        setTouchPoint.invoke(null)
        return Unit
    }
}
