package navigation

/** The screens' default transition (a slide, as the paywall's) under the name the offer screen delegates to. */
typealias DefaultScreenTransition = app.navigation.SlideTransition
