package diet.dietai.auth

import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.flow.StateFlow

/** The app's one [AuthStateHolder], under the names some callers cast it to. */
typealias UserAuthRepositoryImpl = AuthStateHolder
typealias UserAuthDefaultImpl = AuthStateHolder

/** The signed-in user, as those callers read it. */
val AuthStateHolder.authState: StateFlow<UserAuthModel>
    get() = userAuth
