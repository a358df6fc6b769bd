package network.retry

import diet.dietai.auth.AuthSessionManager

/** The anonymous Firebase session keeper, as the step screen model names it. */
typealias FirebaseAuthProvider = AuthSessionManager
