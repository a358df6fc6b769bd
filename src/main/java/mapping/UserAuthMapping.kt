package mapping

import com.google.firebase.auth.FirebaseAuth
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.domain.model.UserAuthType

/**
 * The signed-in Firebase user as the app's model: anonymous users are ANONYMOUS, others GOOGLE.
 * With nobody signed in the type is NONE and the id is empty.
 */
fun FirebaseAuth.toUserAuthModel(): UserAuthModel {
    val user = currentUser ?: return UserAuthModel("", UserAuthType.NONE)
    return UserAuthModel(
        user.uid,
        if (user.isAnonymous) UserAuthType.ANONYMOUS else UserAuthType.GOOGLE,
        user.email,
        user.displayName,
    )
}
