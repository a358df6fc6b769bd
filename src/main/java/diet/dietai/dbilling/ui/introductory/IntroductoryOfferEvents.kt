/*
 * Declares an empty sealed base type; its subclasses must live in this package and module.
 */
package diet.dietai.dbilling.ui.introductory

sealed class IntroductoryOfferEvents
