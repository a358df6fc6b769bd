package diet.dietai.logfood.logscreen

/** The logged meal rows the log screen lists (its meals and recent foods). */
typealias LoggedMealEntity = diet.dietai.data.room.tables.UserLoggedMealEntity
