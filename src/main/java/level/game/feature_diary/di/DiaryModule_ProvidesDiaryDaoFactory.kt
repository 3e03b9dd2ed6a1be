/*
 * Dagger factory that supplies the diary DAO by asking the provided LevelDatabase for it.
 */
package level.game.feature_diary.di

import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Preconditions
import level.game.level_core.room.LevelDatabase
import level.game.level_core.room.dao.DiaryRoomDao

class DiaryModule_ProvidesDiaryDaoFactory(
    private val databaseProvider: Provider<LevelDatabase>
) : Factory<DiaryRoomDao> {
  override fun get(): DiaryRoomDao = provideDiaryDao(databaseProvider.get())

  companion object {
    @JvmStatic
    fun provideDiaryDao(database: LevelDatabase): DiaryRoomDao =
      Preconditions.checkNotNullFromProvides(database.diaryRoomDao())
  }
}
