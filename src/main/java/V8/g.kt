package V8

/** The app's navigation service under the shrunk build's name (MultiCaseLambda casts to it). */
typealias g = network.retry.NavigationService
