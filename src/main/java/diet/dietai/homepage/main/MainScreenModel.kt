package diet.dietai.homepage.main

/** The tabs fetch the home screen's model under this name. */
typealias MainScreenModel = HomePageMainScreenModel
