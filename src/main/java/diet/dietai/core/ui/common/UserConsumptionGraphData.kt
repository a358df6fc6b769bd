/*
 * Holds one graph point's values and parcels them by hand as a long followed by three doubles.
 * UserConsumptionGraphDataCreator must read them back in exactly this order.
 */
package diet.dietai.core.ui.common

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserConsumptionGraphData (
  val yyyymmdd: Long,
  val consumption: Double,
  val target: Double,
  val avg: Double
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(yyyymmdd)
    dest.writeDouble(consumption)
    dest.writeDouble(target)
    dest.writeDouble(avg)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserConsumptionGraphData> = UserConsumptionGraphDataCreator()
  }
}
