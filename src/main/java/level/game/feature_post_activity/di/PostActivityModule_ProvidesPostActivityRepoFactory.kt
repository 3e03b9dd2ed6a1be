/*
 * Builds the post-activity repository for Dagger. The factory holds eight providers, and each
 * get() call takes one instance from every provider and passes them to the static builder. The
 * builder can also be called directly with ready-made dependencies. The result is typed as the
 * PostActivityRepo interface, but each call constructs a new PostActivityRepoImpl.
 */
package level.game.feature_post_activity.di

import dagger.internal.Factory
import dagger.internal.Provider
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
 * Providers are stored unresolved and are only asked for instances when get() runs, not when the
 * factory is constructed.
 */
class PostActivityModule_ProvidesPostActivityRepoFactory(
    private val streakApiServiceProvider: Provider<StreakApiService>,
    private val coreApiServiceProvider: Provider<CoreApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val reminderAlarmDaoProvider: Provider<ReminderAlarmDao>,
    private val recommendationApiServiceProvider: Provider<TodayRecommendationApiService>,
    private val todayApiServiceProvider: Provider<CommonTodayService>,
    private val postActivityScreenApiServiceProvider: Provider<PostActivityScreenApiService>
) : Factory<PostActivityRepo> {
    /**
     * Resolves all eight providers on every call and caches nothing here, so any sharing of
     * instances depends on the providers themselves.
     */
    override fun get(): PostActivityRepo {
        return newPostActivityRepoImpl(streakApiServiceProvider.get(), coreApiServiceProvider.get(), responseHandlerProvider.get(), newCommonApiServiceProvider.get(), reminderAlarmDaoProvider.get(), recommendationApiServiceProvider.get(), todayApiServiceProvider.get(), postActivityScreenApiServiceProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes the builder as a static method for Java callers. It takes
         * already-built dependencies and passes them by position to the PostActivityRepoImpl
         * constructor.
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
