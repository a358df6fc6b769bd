// Hand-on layer: kotlin.coroutines.Continuation under the name the code imports it by.
@file:JvmName("HandOnCoroutineCore")
package coroutinecore

import kotlin.coroutines.Continuation

typealias Continuation2 = Continuation<Any?>
