package pricing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import diet.dietai.dbilling.R
import diet.dietai.dbilling.core.GPUtil

/** What follows a per-unit price: "/week", "/month", or nothing for a one-time price. */
@Composable
fun periodSuffix(unit: GPUtil.PricePeriodUnit): String = when (unit) {
    GPUtil.PricePeriodUnit.NONE -> ""
    GPUtil.PricePeriodUnit.WEEK -> "/" + stringResource(R.string.subscription_week)
    GPUtil.PricePeriodUnit.MONTH -> "/" + stringResource(R.string.subscription_month)
}
