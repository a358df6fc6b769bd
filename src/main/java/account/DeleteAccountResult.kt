package account

/** How deleting the account ended: AuthResultSuccess, AuthResultPending or AuthResultNoAccount. */
interface DeleteAccountResult
