package account

import network.retry.RetryableCallable

/**
 * The backend sync with its default arguments, as the shrunk build calls it: [mask] has bit 0
 * set when freeTrial takes its default and bit 1 when talaipNeedSync does; a flag passed
 * explicitly was false.
 */
suspend fun RetryableCallable.invokeWithDefaults(mask: Int): Boolean =
    performSync(
        freeTrial = (mask and 1) != 0,
        talaipNeedSync = false
    )
