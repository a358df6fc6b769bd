package diet.dietai.data.room.dao

import androidx.room.util.a_2

abstract class DatabaseOperations {
    suspend fun writeWithTransaction(userId: String, yyyymmdd: String): Any? {
        val arr = byteArrayOf()
        // The cast throws ClassCastException unless the concrete subclass also implements
        // AppServices.
        val services = this as AppServices
        return a_2.p(services.database, true, false,
            androidx.compose.animation.core.a_2(arr, userId, yyyymmdd, services, 11)
        )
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
            androidx.compose.foundation.text.selection.j0_2(18, services, list)
        )
    }

    companion object {
        /** The food table replacement as the generated implementation's batch lambda runs it. */
        suspend fun replaceAll(dao: DatabaseOperations, list: List<Any>) = dao.replaceAll(list)
    }
}
