/*
 * Asks Credential Manager, from the given activity, for a Google ID token and returns it as Right,
 * or returns an error message as Left. signIn builds the request and marks the shared auth state
 * as loading for the length of the call. It then hands the response to parseCredential, which
 * checks the credential type and pulls out the token. Request failures and unexpected credential
 * types go to the error reporter, while a token that fails to parse is only logged.
 */
package diet.dietai.auth

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.Companion.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import crashlytics.ErrorReporter
import crashlytics.report
import diet.dietai.R
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.core.common.utils.Either
import network.retry.UserAuthRepository
import input.BaseInputProvider

class CredentialSignIn(
    private val activity: ComponentActivity,
    private val appDependencies: BaseInputProvider,
    private val authState: UserAuthRepository,
    private val errorReporter: ErrorReporter,
){
    /**
     * Must be called from a coroutine. The input provider must also be an AppInfoProvider, or the
     * cast throws ClassCastException before loading is ever set.
     */
    suspend fun signIn(): Either<String, String> {
        // Loading is set just before the request is made, and the finally block clears it
        // again on every exit, including cancellation.

        val googleIdOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption
            .Builder((appDependencies as AppInfoProvider).context.getString(R.string.release_server_client_id))
            .build()

        val request: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        val credentialManager = CredentialManager.create(activity)

        authState.setLoading(true)
        return try {
            // Suspends until the user picks a credential or the call fails; a cancelled or empty
            // selection arrives as a GetCredentialException.
            val result = credentialManager.getCredential(
                activity,
                request,
            )
            val either = parseCredential(result)
            authState.setLoading(false)
            either
        } catch (e: GetCredentialException) {
            errorReporter.report(e)
            authState.setLoading(false)
            Either.Left("Credential Failure")
        } finally {
            authState.setLoading(false)
        }
    }

    fun parseCredential(response: GetCredentialResponse): Either<String, String> {
        val credential = response.credential
        return if (credential is CustomCredential) {
            if (credential.type == TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                try {
                    val googleIdTokenCredential = GoogleIdTokenCredential
                        .createFrom(credential.data)

                    val idToken = googleIdTokenCredential.idToken
                    // This return leaves the function at once rather than yielding a value to the
                    // enclosing if expression.
                    return Either.Right(value = idToken)
                } catch (e: GoogleIdTokenParsingException) {
                    // Parse failures are logged but not reported, and the Left carries the
                    // exception's text instead of a fixed message.
                    Log.e("TAG", "Received an invalid google id token response", e)
                    Either.Left(e.toString())
                }
            } else {
                // Catch any unrecognized custom credential type here.
                val exception =
                    Exception("Unexpected type of credential")
                errorReporter.report(exception)
                Log.e("TAG", "Unexpected type of credential")
                Either.Left("Unexpected type of credential")
            }
        } else {
            // If credential is not of expected type, return error
            val exception =
                Exception("Unexpected type of credential2")
            // The reported message differs from the one in the custom-type branch, so reports can
            // tell the two apart, while the caller gets the same Left text from both.
            errorReporter.report(exception)
            Log.e("TAG", "Unexpected type of credential")
            Either.Left("Unexpected type of credential")
        }
    }
}
