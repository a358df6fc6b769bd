/*
 * Dietitian tab events: save a message list, delete, or send text and image, each independently
 * nullable.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.domain.model.GPTMessageModel

sealed class DietitianTabEvents {
    data class SaveMessage(val message: List<GPTMessageModel>): DietitianTabEvents()
    data object DeleteMessage: DietitianTabEvents()
    data class SendMessage(val message: String?, val image: String?): DietitianTabEvents()
}
