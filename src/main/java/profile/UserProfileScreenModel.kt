package profile

/** The logged meal screen's voice input model is the app's speech controller. */
typealias UserProfileScreenModel = app.state.SpeechController
