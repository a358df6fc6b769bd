/*
 * Unchecked exception pairing a Throwable cause with a CallbackName value.
 */
package app.sqlite.framework

import app.sqlite.framework.CallbackName

internal class CallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable
) : RuntimeException(cause)
