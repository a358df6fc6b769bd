package diet.dietai.navigation

import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class SharedScreen : Parcelable
