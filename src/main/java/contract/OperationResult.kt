package contract

/** How an anonymous sign-in or a move of the user's data ended. */
sealed interface OperationResult

object OperationSuccess : OperationResult

object OperationFailure : OperationResult
