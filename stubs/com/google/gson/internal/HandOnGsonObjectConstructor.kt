// Hand-on layer: gson's ObjectConstructor under its shrunk name (ConstructorConstructor's default collections).
@file:JvmName("HandOnGsonObjectConstructor")
@file:Suppress("unused", "ClassName")

package com.google.gson.internal

typealias m_2 = ObjectConstructor<Any>
