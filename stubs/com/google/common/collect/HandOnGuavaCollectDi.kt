// Hand-on layer: Guava's ImmutableMap.Builder.build under its shrunk name.
@file:JvmName("HandOnGuavaCollectDi")
package com.google.common.collect

/** The map built so far; a key put twice throws IllegalArgumentException. */
fun <K : Any, V : Any> ImmutableMap.Builder<K, V>.a(): ImmutableMap<K, V> = buildOrThrow()
