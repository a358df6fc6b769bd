package account

/** How signing out ended: AuthResultOk or AuthResultError. */
interface SignOutResult
