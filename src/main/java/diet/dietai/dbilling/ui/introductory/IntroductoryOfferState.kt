/*
 * Wraps one read-only params value; as a plain class, its equality is by reference.
 */
package diet.dietai.dbilling.ui.introductory

import diet.dietai.domain.model.IntroductoryScreenParams

class IntroductoryOfferState(
    val params: IntroductoryScreenParams
)
