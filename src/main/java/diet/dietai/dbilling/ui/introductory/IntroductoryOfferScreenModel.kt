package diet.dietai.dbilling.ui.introductory

/** The screen's model is [IntroductoryOfferViewModel]; callers written against the screen-model name reach it here. */
typealias IntroductoryOfferScreenModel = IntroductoryOfferViewModel

/** The assisted factory the screen asks for is the component's [ScreenContract] key. */
typealias IntroductoryOfferScreenModelFactory = ScreenContract
