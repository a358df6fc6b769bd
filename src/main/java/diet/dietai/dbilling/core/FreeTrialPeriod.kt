package diet.dietai.dbilling.core

import app.billing.IsoPeriod

/** A free trial's length is the billing period of the offer's free phase. */
typealias FreeTrialPeriod = IsoPeriod
