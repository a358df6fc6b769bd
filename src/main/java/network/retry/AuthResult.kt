package network.retry

import account.DeleteAccountResult
import account.SignOutResult

/** How a sign-in or credential link ended. */
interface AuthResult

/** Signed in or linked. */
object AuthResultDone : AuthResult

/** The credential already belongs to another account. */
object AuthResultCollision : AuthResult

/** Any other failure. */
object AuthResultGeneric : AuthResult

/** Deleting ended without removing an account: there was none, or an unexpected error. */
object AuthResultSuccess : DeleteAccountResult

/** The account was deleted (on the device or through the backend) and a fresh user follows. */
object AuthResultPending : DeleteAccountResult

/** The backend found no account to delete. */
object AuthResultNoAccount : DeleteAccountResult

/** Signed out. */
object AuthResultOk : SignOutResult

/** Signing out failed. */
object AuthResultError : SignOutResult
