package navigation

/** The steps screen's registry key (its parameters) under the name the settings screen builds it by. */
typealias StepMainScreenProvider = app.navigation.StepMainScreen
