package com.google.firebase.sessions

import androidx.sqlite.SQLiteConnection

/**
 * R8 merged several of the app's one-argument lambdas into this class under a library package;
 * [kind] picks the lambda. Kinds 25 to 27 are the food database's clearing steps, each run by
 * DatabaseOperations.replaceAll in its own transaction before the new foods are written. Kinds
 * used elsewhere (App, SurfaceLambda, the introductory offer screen) are added here by their parts.
 */
class o_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Embeddings first: they reference the foods.
            27 -> execute(p1 as SQLiteConnection, "DELETE FROM FoodEmbeddingEntity")
            26 -> execute(p1 as SQLiteConnection, "DELETE FROM FoodDataEntity")
            // The full-text index is external-content; this empties it too.
            25 -> execute(p1 as SQLiteConnection, "INSERT INTO FoodFtsEntity(FoodFtsEntity) VALUES('delete-all')")
            else -> throw IllegalArgumentException("o_2 kind $kind is not joined yet")
        }
        return Unit
    }

    private fun execute(connection: SQLiteConnection, sql: String) {
        val stmt = connection.prepare(sql)
        try {
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
