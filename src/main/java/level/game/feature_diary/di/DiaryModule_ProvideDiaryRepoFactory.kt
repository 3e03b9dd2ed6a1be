package level.game.feature_diary.di

import dagger.internal.Factory
import level.game.feature_diary.data.DiaryBackupApiService
import level.game.feature_diary.data.DiaryPromptApiService
import level.game.feature_diary.data.DiaryRepoImpl
import level.game.feature_diary.domain.DiaryRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.room.dao.DiaryRoomDao

class DiaryModule_ProvideDiaryRepoFactory : Factory<DiaryRepo> {
  override fun get(): DiaryRepo = throw NullPointerException()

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
