// Hand-on layer: Firebase auth-interop's GetTokenResult under the invented package tokens.
@file:JvmName("HandOnFirebaseTokenResult")
@file:Suppress("unused")

package tokens

/** The result of InternalAuthProvider.getAccessToken, whose failure with FirebaseNoSignedInUserException means no token. */
typealias TokenResult = com.google.firebase.auth.GetTokenResult
