package level.game.feature_post_activity.di

import dagger.internal.Factory
import level.game.feature_post_activity.data.PostActivityRepoImpl
import level.game.feature_post_activity.data.PostActivityScreenApiService
import level.game.feature_post_activity.domain.PostActivityRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.StreakApiService
import level.game.level_core.data.TodayRecommendationApiService
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.room.dao.ReminderAlarmDao

/**
 * Provides the post-activity repository binding; newPostActivityRepoImpl is the construction path
 * shown here.
 */
class PostActivityModule_ProvidesPostActivityRepoFactory : Factory<PostActivityRepo> {
    override fun get(): PostActivityRepo {
        throw NullPointerException()
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method, so Java callers need no companion instance.
         */
        @JvmStatic
        fun newPostActivityRepoImpl(
            streakApiService: StreakApiService,
            coreApiService: CoreApiService,
            responseHandler: ResponseHandler,
            newCommonApiService: NewCommonApiService,
            reminderAlarmDao: ReminderAlarmDao,
            recommendationApiService: TodayRecommendationApiService,
            todayApiService: CommonTodayService,
            postActivityScreenApiService: PostActivityScreenApiService
        ): PostActivityRepoImpl =
            PostActivityRepoImpl(streakApiService, coreApiService, responseHandler, newCommonApiService, reminderAlarmDao, recommendationApiService, todayApiService, postActivityScreenApiService)
    }


}
