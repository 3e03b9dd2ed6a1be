/*
 * Records a completed meditation through the media repository, as the player does, then opens the
 * Meditate tab and expects its continue section. The repository is built by hand from the module
 * factories' provide methods, and a JwtBuilder over the app's user data store signs the claims.
 */
package level.game.feature_mind.presentation

import kotlinx.coroutines.runBlocking
import level.game.RunningApp
import level.game.di.AppModules_ProvidesCommonTodayApiFactory
import level.game.feature_media_player.di.PlayerModule_ProvidesMediaRepoFactory
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.di.AppModule_ProvidesNewCommonApiServiceFactory
import level.game.level_core.networking.ResponseHandler
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviousSessionsTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun aCompletedMeditationIsOfferedAgainOnTheMeditateTab() {
        // The completion the player sends at a meditation's end.
        val jwt = JwtBuilder(UserDataRepository(DataStoreModule.provideUserProtoDataStore(running.app)), running.app)
        val media = PlayerModule_ProvidesMediaRepoFactory.providesMediaRepo(
            AppModule_ProvidesNewCommonApiServiceFactory.providesNewCommonApiService(), ResponseHandler(),
            AppModules_ProvidesCommonTodayApiFactory.providesCommonTodayApi(),
        )
        // The claims name meditation 101, activity type 2 and 10 xp; runBlocking waits for the
        // call to end before the tab opens, so the section can already hold it.
        runBlocking { media.callTaskCompletedApi(jwt.createJwt(mapOf("activity_id" to 101, "activity_type" to 2, "xp" to 10))) }
        running.tap("Meditate")
        // The section's heading shows only once a previous session is listed.
        assertTrue(running.waitFor("Continue where you left"))
        running.assertNothingOfTheAppThrew()
    }
}
