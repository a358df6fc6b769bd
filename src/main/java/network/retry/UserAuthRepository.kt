package network.retry

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user (anonymous or Google) and the sign-in progress flags, shared app-wide.
 */
interface UserAuthRepository {
    val userAuth: StateFlow<UserAuthModel>
    val loading: StateFlow<Boolean>
    val signingIn: StateFlow<Boolean>

    fun setSigningIn(new: Boolean)
    fun setLoading(new: Boolean)
    fun updateUser(new: UserAuthModel)
}

/** The current user as a flow; callers written against a getter read it this way. */
fun UserAuthRepository.getUserAuth(): StateFlow<UserAuthModel> = userAuth

fun UserAuthRepository.observeUserAuth(): StateFlow<UserAuthModel> = userAuth
