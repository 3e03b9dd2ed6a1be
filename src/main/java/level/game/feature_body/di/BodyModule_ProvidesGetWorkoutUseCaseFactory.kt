package level.game.feature_body.di

import dagger.internal.Factory
import level.game.feature_body.domain.BodyRepo
import level.game.feature_body.use_cases.GetAllWorkoutsUseCase
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.domain.DndModeChecker

class BodyModule_ProvidesGetWorkoutUseCaseFactory : Factory<GetAllWorkoutsUseCase> {
    companion object {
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
     * get() always throws, so an instance never yields a use case; use the static creator.
     */
    override fun get(): GetAllWorkoutsUseCase = throw NullPointerException()
}
