/*
 * Supplies the Room database, its DAOs, an app-launch tracker and a network connection manager to
 * Dagger. The database and the manager are singletons, so every DAO provider draws from one
 * database instance. The DAO and tracker providers carry no scope and run again for each
 * injection, but they still share that database. Room picks among the registered migrations by
 * their start and end versions when it opens an older database file.
 */
package level.game.level_core.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import level.game.level_core.data.DownloadsDao
import level.game.level_core.data.NetworkConnectionManagerImpl
import level.game.level_core.domain.NetworkConnectionManager
import level.game.level_core.room.LevelDatabase
import level.game.level_core.room.dao.ActivityResumeDao
import level.game.level_core.room.dao.AppLaunchedDao
import level.game.level_core.room.dao.OfflineActivitiesDao
import level.game.level_core.room.dao.SeriesNotificationSchedulerDao
import level.game.level_core.room.domain.AppLaunchedTracker
import level.game.level_core.room.migrations.MIGRATION
import level.game.level_core.room.migrations.MIGRATION_55_56
import level.game.level_core.room.migrations.MIGRATION_56_57

/**
 * The database is built once; each DAO comes from it.
 */
@Module
object AppModule {

    /**
     * Builds the database file "level_database" once per component. MIGRATION_55_56 and
     * MIGRATION_56_57 carry a version 55 file forward, and MIGRATION covers whatever versions it
     * declares. If Room finds no migration path for a stored version, opening the database fails.
     */
    @Provides
    @Singleton
    fun provideLevelDatabase(@ApplicationContext context: Context): LevelDatabase =
        Room.databaseBuilder(context, LevelDatabase::class.java, "level_database")
            .addMigrations(MIGRATION, MIGRATION_55_56, MIGRATION_56_57)
            .build()

    /**
     * Unscoped, so each injection asks the singleton database for the DAO again; the four DAO
     * providers below follow the same pattern.
     */
    @Provides
    fun providesDownloadsDao(levelDatabase: LevelDatabase): DownloadsDao = levelDatabase.downloadsDao()

    @Provides
    fun providesOfflineActivitiesDao(levelDatabase: LevelDatabase): OfflineActivitiesDao = levelDatabase.offlineActivitiesDao()

    @Provides
    fun providesAppLaunchedDao(levelDatabase: LevelDatabase): AppLaunchedDao = levelDatabase.appLaunchedDao()

    @Provides
    fun providesActivityResumeDao(levelDatabase: LevelDatabase): ActivityResumeDao = levelDatabase.activityResumeDao()

    @Provides
    fun providesSeriesNotificationSchedulerDao(levelDatabase: LevelDatabase): SeriesNotificationSchedulerDao =
        levelDatabase.seriesNotificationSchedulerDao()

    /**
     * A new tracker is built for each injection, so separate instances share only the DAO's
     * underlying database.
     */
    @Provides
    fun providesAppLaunchTracker(appLaunchedDao: AppLaunchedDao): AppLaunchedTracker = AppLaunchedTracker(appLaunchedDao)

    /**
     * One manager for the app; its listening runs on a scope that lives as long as the process.
     */
    @Provides
    @Singleton
    fun providesNetworkConnectionManager(@ApplicationContext context: Context): NetworkConnectionManager =
        NetworkConnectionManagerImpl(context, CoroutineScope(SupervisorJob() + Dispatchers.Default))
}
