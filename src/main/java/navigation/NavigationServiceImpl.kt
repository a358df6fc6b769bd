package navigation

/** The navigation service implementation the billing code casts to is the app's NavigationScreenModel. */
typealias NavigationServiceImpl = app.navigation.NavigationScreenModel
