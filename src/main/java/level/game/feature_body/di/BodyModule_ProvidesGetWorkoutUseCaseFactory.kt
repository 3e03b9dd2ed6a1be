/*
 * Factory for GetAllWorkoutsUseCase offering a static creator that takes the four dependencies
 * directly, plus a get() that pulls them from providers.
 */
package level.game.feature_body.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_body.domain.BodyRepo
import level.game.feature_body.use_cases.GetAllWorkoutsUseCase
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.domain.DndModeChecker

/**
 * Providers are held instead of values, so dependencies are resolved only when get() runs.
 */
class BodyModule_ProvidesGetWorkoutUseCaseFactory(
    private val bodyRepoProvider: Provider<BodyRepo>,
    private val jwtBuilderProvider: Provider<JwtBuilder>,
    private val dndModeCheckerProvider: Provider<DndModeChecker>,
    private val dataPreferencesManagerProvider: Provider<DataPreferencesManager>
) : Factory<GetAllWorkoutsUseCase> {
    companion object {
        /**
         * Static so BodyModule can call it without an instance; argument order matches the use
         * case constructor exactly.
         */
        @JvmStatic
        fun createGetAllWorkoutsUseCase(
            bodyRepo: BodyRepo,
            jwtBuilder: JwtBuilder,
            dndModeChecker: DndModeChecker,
            dataPreferencesManager: DataPreferencesManager
        ): GetAllWorkoutsUseCase = GetAllWorkoutsUseCase(
            bodyRepo,
            jwtBuilder,
            dndModeChecker,
            dataPreferencesManager
        )
    }

    /**
     * Each call yields a new use case and fetches every dependency afresh; nothing is cached in
     * the factory.
     */
    override fun get(): GetAllWorkoutsUseCase = createGetAllWorkoutsUseCase(bodyRepoProvider.get(), jwtBuilderProvider.get(), dndModeCheckerProvider.get(), dataPreferencesManagerProvider.get())
}
