// Hand-on layer: Guava's ListenableFuture under its shrunk name.
@file:JvmName("HandOnListenableFuture")
@file:Suppress("unused", "ClassName")

package com.google.common.util.concurrent

typealias y_2 = ListenableFuture<Any?>
