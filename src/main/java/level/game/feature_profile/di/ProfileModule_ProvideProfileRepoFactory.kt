/*
 * Supplies ProfileRepository to ViewModel injection by building a ProfileRepoImpl from seven API
 * services and a ResponseHandler, all of which Hilt resolves from bindings elsewhere in the graph.
 */
package level.game.feature_profile.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import level.game.feature_profile.data.CsmAPiService
import level.game.feature_profile.data.ProfileNewApiService
import level.game.feature_profile.data.ProfileRepoImpl
import level.game.feature_profile.domain.ProfileRepository
import level.game.level_core.data.CommonLoginService
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.RazorpaySubApiService
import level.game.level_core.networking.ResponseHandler

/**
 * Installed in ViewModelComponent, so this binding is visible to ViewModel injection rather than
 * to activity or singleton components.
 */
@Module
@InstallIn(ViewModelComponent::class)
class ProfileModule {

    /**
     * Unscoped, so each request for ProfileRepository gets a fresh ProfileRepoImpl, and callers
     * depend only on the interface.
     */
    @Provides
    fun provideProfileRepo(
        profileApiService: ProfileNewApiService,
        responseHandler: ResponseHandler,
        csmAPiService: CsmAPiService,
        newCommonApiService: NewCommonApiService,
        commonLoginService: CommonLoginService,
        todayApiService: CommonTodayService,
        coreApiService: CoreApiService,
        razorpaySubApiService: RazorpaySubApiService
    ): ProfileRepository {
        // Arguments are passed by position, so this order must match ProfileRepoImpl's constructor
        // parameters.
        return ProfileRepoImpl(
            profileApiService,
            responseHandler,
          csmAPiService,
            newCommonApiService,
            commonLoginService,
            todayApiService,
            coreApiService,
            razorpaySubApiService
        )
    }

}
