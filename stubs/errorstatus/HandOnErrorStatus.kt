// Hand-on layer: Health Connect's ErrorStatus factory under the invented name app.navigation.MultiParcelCreator uses.
@file:JvmName("HandOnErrorStatus")

package errorstatus

import androidx.health.platform.client.error.ErrorStatus

object ErrorStatusFactory {
    @JvmStatic
    fun create(errorCode: Int, errorMessage: String?): ErrorStatus = ErrorStatus.create(errorCode, errorMessage)
}
