package diet.dietai.dbilling.ui.introductory

/** The screen's model is [IntroductoryOfferViewModel]; callers written against the screen-model name reach it here. */
typealias IntroductoryOfferScreenModel = IntroductoryOfferViewModel
