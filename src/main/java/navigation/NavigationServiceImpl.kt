package navigation

/** The navigation service implementation the billing code casts to is the app's NavigationScreenModel. */
typealias NavigationServiceImpl = app.navigation.NavigationScreenModel

/** The introductory offer screen's params are the shared navigation key that carries them. */
typealias IntroductoryOfferScreenParams = app.navigation.IntroductoryOfferScreen

/** The offer the screen shows (the key's introductory screen params). */
val app.navigation.IntroductoryOfferScreen.offerData: diet.dietai.domain.model.IntroductoryScreenParams
    get() = introductoryScreenParams
