package speech

/** The log food screen's speech recognizer is the app's speech controller. */
typealias SpeechRecognizerScreenModel = app.state.SpeechController
