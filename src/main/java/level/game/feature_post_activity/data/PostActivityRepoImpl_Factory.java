/*
 * Builds PostActivityRepoImpl objects for Dagger from eight providers, one per constructor
 * dependency. create wraps the providers in a factory, get pulls one value from each provider and
 * hands them to newInstance, and newInstance calls the repository constructor directly, so code
 * that already holds the dependencies can skip the providers. Each get call constructs a new
 * repository; whether the dependencies themselves are shared depends only on what each provider
 * returns.
 */
package level.game.feature_post_activity.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.CommonTodayService;
import level.game.level_core.data.CoreApiService;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.StreakApiService;
import level.game.level_core.data.TodayRecommendationApiService;
import level.game.level_core.networking.ResponseHandler;
import level.game.level_core.room.dao.ReminderAlarmDao;

public final class PostActivityRepoImpl_Factory implements Factory<PostActivityRepoImpl> {
    private final Provider<StreakApiService> streakApiServiceProvider;
    /**
     * Named for a common API service but typed as CoreApiService; it feeds the repository's second
     * constructor argument.
     */
    private final Provider<CoreApiService> commonApiServiceProvider;
    private final Provider<ResponseHandler> responseHandlerProvider;
    private final Provider<NewCommonApiService> newCommonApiServiceProvider;
    private final Provider<ReminderAlarmDao> reminderAlarmDaoProvider;
    /**
     * Typed TodayRecommendationApiService; sixth constructor argument.
     */
    private final Provider<TodayRecommendationApiService> recommendationApiServiceProvider;
    /**
     * Typed CommonTodayService and passed as the seventh argument.
     */
    private final Provider<CommonTodayService> todayApiServiceProvider;
    private final Provider<PostActivityScreenApiService> postActivityScreenApiServiceProvider;

    /**
     * Private, so instances come only from create; it stores each provider without calling it.
     */
    private PostActivityRepoImpl_Factory(Provider<StreakApiService> streakApiService, Provider<CoreApiService> commonApiService, Provider<ResponseHandler> responseHandler, Provider<NewCommonApiService> newCommonApiService, Provider<ReminderAlarmDao> reminderAlarmDao, Provider<TodayRecommendationApiService> recommendationApiService, Provider<CommonTodayService> todayApiService, Provider<PostActivityScreenApiService> postActivityScreenApiService) {
        this.streakApiServiceProvider = streakApiService;
        this.commonApiServiceProvider = commonApiService;
        this.responseHandlerProvider = responseHandler;
        this.newCommonApiServiceProvider = newCommonApiService;
        this.reminderAlarmDaoProvider = reminderAlarmDao;
        this.recommendationApiServiceProvider = recommendationApiService;
        this.todayApiServiceProvider = todayApiService;
        this.postActivityScreenApiServiceProvider = postActivityScreenApiService;
    }

    @Override
    public PostActivityRepoImpl get() {
        // Providers are queried in constructor order, once each per call; each cast is to the type
        // its provider already declares.
        return newInstance((StreakApiService) this.streakApiServiceProvider.get(), (CoreApiService) this.commonApiServiceProvider.get(), (ResponseHandler) this.responseHandlerProvider.get(), (NewCommonApiService) this.newCommonApiServiceProvider.get(), (ReminderAlarmDao) this.reminderAlarmDaoProvider.get(), (TodayRecommendationApiService) this.recommendationApiServiceProvider.get(), (CommonTodayService) this.todayApiServiceProvider.get(), (PostActivityScreenApiService) this.postActivityScreenApiServiceProvider.get());
    }

    /**
     * Makes no provider calls, so building the factory never triggers dependency construction;
     * that waits for get.
     */
    public static PostActivityRepoImpl_Factory create(Provider<StreakApiService> streakApiService, Provider<CoreApiService> commonApiService, Provider<ResponseHandler> responseHandler, Provider<NewCommonApiService> newCommonApiService, Provider<ReminderAlarmDao> reminderAlarmDao, Provider<TodayRecommendationApiService> recommendationApiService, Provider<CommonTodayService> todayApiService, Provider<PostActivityScreenApiService> postActivityScreenApiService) {
        return new PostActivityRepoImpl_Factory(streakApiService, commonApiService, responseHandler, newCommonApiService, reminderAlarmDao, recommendationApiService, todayApiService, postActivityScreenApiService);
    }

    /**
     * The argument order here must match the PostActivityRepoImpl constructor exactly, since
     * values are passed by position.
     */
    public static PostActivityRepoImpl newInstance(StreakApiService streakApiService, CoreApiService commonApiService, ResponseHandler responseHandler, NewCommonApiService newCommonApiService, ReminderAlarmDao reminderAlarmDao, TodayRecommendationApiService recommendationApiService, CommonTodayService todayApiService, PostActivityScreenApiService postActivityScreenApiService) {
        return new PostActivityRepoImpl(streakApiService, commonApiService, responseHandler, newCommonApiService, reminderAlarmDao, recommendationApiService, todayApiService, postActivityScreenApiService);
    }
}
