package diet.dietai.data.room.dao

/** The entity adapters under the names the diet plan DAO builds them by. */
typealias DaoInsertionAdapter = DaoInsertAdapter
typealias DaoUpdateAdapter = EntityUpdateAdapter
