package diet.dietai.data.room.dao

import androidx.room.util.a_2
import diet.dietai.data.room.models.EmbeddingRow

abstract class DatabaseOperations {
    @Suppress("UNCHECKED_CAST")
    suspend fun writeWithTransaction(userId: String, yyyymmdd: String): List<EmbeddingRow> {
        val arr = byteArrayOf()
        // The cast throws ClassCastException unless the concrete subclass also implements
        // AppServices.
        val services = this as AppServices
        return a_2.p(services.database, true, false,
            FoodFtsSearchQuery(arr, userId, yyyymmdd)
        ) as List<EmbeddingRow>
    }

    // Three fixed steps run first, then the list is written; each step runs in its own transaction
    suspend fun replaceAll(list: List<Any>) {
        val services = this as AppServices
        val db = services.database
        // The four calls run in this order, each finishing before the next starts. If one throws,
        // the later ones do not run.
        a_2.p(db, false, true,
            com.google.firebase.sessions.o_2(27)
        )
        a_2.p(db, false, true,
            com.google.firebase.sessions.o_2(26)
        )
        a_2.p(db, false, true,
            com.google.firebase.sessions.o_2(25)
        )
        a_2.p(db, false, true,
            FoodRowsWrite(services, list)
        )
    }

    /** Replaces the whole food table (and its index and embeddings) with [entries]. */
    suspend fun deleteAndInsertFoodEntitiesInTxn(entries: List<Any>) = replaceAll(entries)

    /** The top-scored foods, each carrying [embedding]. */
    suspend fun getAllEmbeddingRows(embedding: ByteArray): List<EmbeddingRow> {
        val services = this as AppServices
        return a_2.p(services.database, true, false, EmbeddingRowQuery(embedding, services, 0))
    }

    /** The foods of the most recently updated logs, each carrying [embedding]. */
    suspend fun getEmbeddingRows(embedding: ByteArray): List<EmbeddingRow> {
        val services = this as AppServices
        return a_2.p(services.database, true, false, EmbeddingRowQuery(embedding, services, 1))
    }

    companion object {
        /** The food table replacement as the generated implementation's batch lambda runs it. */
        suspend fun replaceAll(dao: DatabaseOperations, list: List<Any>) = dao.replaceAll(list)
    }
}
