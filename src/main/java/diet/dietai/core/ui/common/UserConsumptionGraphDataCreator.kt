/*
 * Rebuilds UserConsumptionGraphData by reading the long and three doubles in the order
 * writeToParcel wrote them; new arrays start filled with nulls.
 */
package diet.dietai.core.ui.common

import android.os.Parcel
import android.os.Parcelable

class UserConsumptionGraphDataCreator : Parcelable.Creator<UserConsumptionGraphData> {
  override fun createFromParcel(parcel: Parcel): UserConsumptionGraphData =
      UserConsumptionGraphData(parcel.readLong(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble())

  override fun newArray(size: Int): Array<UserConsumptionGraphData?> {
    return arrayOfNulls(size)
  }
}
