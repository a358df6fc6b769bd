package navigation

/** The navigation service under the name billing imports: the app's NavigationScreenModel. */
typealias NavigationServiceImpl = app.navigation.NavigationScreenModel
