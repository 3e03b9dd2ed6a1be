/*
 * Dagger factory for the diary repository. Each get() pulls one instance from every provider and
 * passes them in this order to provideDiaryRepo, which constructs a new DiaryRepoImpl. The static
 * method lets generated code build the repository without a factory instance.
 */
package level.game.feature_diary.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_diary.data.DiaryBackupApiService
import level.game.feature_diary.data.DiaryPromptApiService
import level.game.feature_diary.data.DiaryRepoImpl
import level.game.feature_diary.domain.DiaryRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.room.dao.DiaryRoomDao

class DiaryModule_ProvideDiaryRepoFactory(
    private val diaryApiBackupServiceProvider: Provider<DiaryBackupApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val diaryPromptApiServiceProvider: Provider<DiaryPromptApiService>,
    private val diaryRoomDaoProvider: Provider<DiaryRoomDao>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>
) : Factory<DiaryRepo> {
  /**
   * Nothing is cached here, so every call builds a new repository unless scoping elsewhere holds
   * the result.
   */
  override fun get(): DiaryRepo = provideDiaryRepo(diaryApiBackupServiceProvider.get(), responseHandlerProvider.get(), diaryPromptApiServiceProvider.get(), diaryRoomDaoProvider.get(), newCommonApiServiceProvider.get())

  companion object {
    @JvmStatic
    fun provideDiaryRepo(
      diaryApiBackupService: DiaryBackupApiService,
      responseHandler: ResponseHandler,
      diaryPromptApiService: DiaryPromptApiService,
      diaryRoomDao: DiaryRoomDao,
      newCommonApiService: NewCommonApiService,
    ): DiaryRepoImpl = DiaryRepoImpl(
      diaryApiBackupService,
      responseHandler,
      diaryPromptApiService,
      diaryRoomDao,
      newCommonApiService
    )
  }
}
