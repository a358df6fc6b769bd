/*
 * Keeps the signed-in user and two progress flags as shared mutable state flows, so any collector
 * sees the latest value; one instance is shared within its injection scope, and each setter
 * replaces its value outright.
 */
package diet.dietai.auth

import com.google.firebase.auth.FirebaseAuth
import diet.dietai.domain.model.UserAuthModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mapping.toUserAuthModel
import network.retry.UserAuthRepository

@Singleton
class AuthStateHolder @Inject constructor(
    firebaseAuth: FirebaseAuth
) : UserAuthRepository {

    override val userAuth: MutableStateFlow<UserAuthModel> = MutableStateFlow(firebaseAuth.toUserAuthModel())
    override val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val signingIn: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun setSigningIn(new: Boolean) = signingIn.update { new }
    override fun setLoading(new: Boolean) = loading.update { new }
    override fun updateUser(new: UserAuthModel) {
        // Stores a copy of the model. Passing a model equal to the current one causes no new
        // emission, because state flows skip equal values.
        userAuth.update { new.copy() }
    }
}
