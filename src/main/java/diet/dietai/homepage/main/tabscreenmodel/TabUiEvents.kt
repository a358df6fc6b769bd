package diet.dietai.homepage.main.tabscreenmodel

/** The logging tab's one-off UI events are its screen actions. */
typealias LoggingUiEvents = LoggingTabScreenActions

/** The tracker tab's one-off UI events are its screen actions. */
typealias TrackerUiEvents = TrackerTabScreenActions
