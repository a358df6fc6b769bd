package diet.dietai.core.ui.auth

/** The sign-in prompt's model is the app's auth screen model (Google sign-in). */
typealias SignInStateScreenModel = AuthScreenModel
