package appnavigation

/** The navigation screen model under the name the diet tab imports. */
typealias AppNavigationScreenModel = app.navigation.NavigationScreenModel
