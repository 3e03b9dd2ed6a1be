/*
 * Hilt wiring for the body feature, installed in the singleton component. Each provider method
 * hands construction to the static companion creator of a matching factory class instead of
 * calling constructors itself. The API service is built from the application context. The
 * repository takes that service, the response handler and three core services. The workouts use
 * case takes the repository together with JWT, DndModeChecker and preferences helpers. Repository
 * and use case are singleton-scoped, so one instance of each is shared by every injection site.
 */
package level.game.feature_body.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import level.game.feature_body.data.BodyApiService
import level.game.feature_body.domain.BodyRepo
import level.game.feature_body.use_cases.GetAllWorkoutsUseCase
import level.game.level_core.data.CommonLoginService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.networking.ResponseHandler

/**
 * Dagger module of the body section: its API service, repository and workouts use case, built by
 * the static creators of the BodyModule_Provides*Factory classes.
 */
@Module
@InstallIn(SingletonComponent::class)
object BodyModule {

    /**
     * Unscoped, so Hilt runs this for each injection of BodyApiService; the singleton repository
     * keeps whichever instance it received when it was first built.
     */
    @Provides
    fun providesBodyApiService(@ApplicationContext context: Context): BodyApiService =
        BodyModule_ProvidesBodyApiServiceFactory.createBodyApiService(context)

    /**
     * Singleton scope means the five dependencies are resolved once and the same BodyRepo serves
     * every caller, including the use case below.
     */
    @Provides
    @Singleton
    fun providesBodyRepo(
        api: BodyApiService,
        responseHandler: ResponseHandler,
        newCommonApiService: NewCommonApiService,
        commonApiService: CoreApiService,
        loginApiService: CommonLoginService
    ): BodyRepo = BodyModule_ProvidesBodyRepoFactory.createBodyRepo(api, responseHandler, newCommonApiService, commonApiService, loginApiService)

    /**
     * Depends on the BodyRepo singleton above, so the use case and any other BodyRepo consumer
     * share one repository instance.
     */
    @Provides
    @Singleton
    fun providesGetWorkoutUseCase(
        bodyRepo: BodyRepo,
        jwtBuilder: JwtBuilder,
        dndModeChecker: DndModeChecker,
        dataPreferencesManager: DataPreferencesManager
    ): GetAllWorkoutsUseCase = BodyModule_ProvidesGetWorkoutUseCaseFactory.createGetAllWorkoutsUseCase(bodyRepo, jwtBuilder, dndModeChecker, dataPreferencesManager)
}
