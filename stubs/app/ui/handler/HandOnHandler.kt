// Hand-on layer: MainHandlerContext is kotlinx-coroutines-android's HandlerContext, built here
// through its public factory (Handler.asCoroutineDispatcher).
@file:JvmName("HandOnHandlerKt")

package app.ui.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

fun MainHandlerContext(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
