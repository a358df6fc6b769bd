package mainscreen

/** The main navigation model the log food screen tells about a newly logged food. */
typealias MainNavScreenModel = app.navigation.NavigationScreenModel
