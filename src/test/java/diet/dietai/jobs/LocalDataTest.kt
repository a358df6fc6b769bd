package diet.dietai.jobs

import androidx.room.Room
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.data.room.AppDatabase
import diet.dietai.data.room.dao.MeasurementDaoImpl
import diet.dietai.data.room.repository.TabRepository
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The device as an earlier version of the app left it: its database "AppDb1" at version 8 (before the offline food
 * tables), holding a weigh-in, when this version of the app starts.
 */
class UpgradedApp : HostedApp() {
    override fun onCreate() {
        val old = Room.databaseBuilder(this, AppDatabase::class.java, "AppDb1").allowMainThreadQueries().build()
        runBlocking { (old.measurementLogDao() as MeasurementDaoImpl).insertLogs(listOf(UserMeasurementLogEntity("u8", "20250101", 80.5))) }
        old.openHelper.writableDatabase.apply {
            for (table in listOf("FoodFtsEntity", "FoodEmbeddingEntity", "FoodDataEntity")) execSQL("DROP TABLE `$table`")
            version = 8
        }
        old.close()
        super.onCreate()
    }
}

/** Local data: the app opens its database at version 9, migrating an earlier one without losing the user's rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UpgradedApp::class)
class LocalDataTest {
    @Test
    fun aVersion8DatabaseIsMigratedKeepingItsRowsAndGainsTheFoodTables() {
        Start.launch()
        val measurements = Start.component().tabRepositoryProvider.get() as TabRepository
        val kept = runBlocking { measurements.getMeasurementsByDate(15, "u8").first() }
        assertEquals(listOf(80.5), kept.values.flatten().map { it.weightKg })

        val db = AppDatabase.instance!!
        assertEquals("AppDb1" to 9, db.openHelper.databaseName to db.openHelper.readableDatabase.version)
        // The splash's offline food import fills the tables the migration made, and their search index follows.
        Start.await {
            db.openHelper.readableDatabase.query("SELECT count(*) FROM FoodFtsEntity WHERE FoodFtsEntity MATCH ?", arrayOf("apple*"))
                .use { it.moveToFirst() && it.getInt(0) > 0 }
        }
    }
}
