/*
 * Supplies two function objects for the diary feature: one turns an image-picker result into a
 * diary event, the other registers the diary's destinations on a navigation graph.
 * DiaryNavGraphLambda is applied to a NavGraphBuilder and binds each typed Screens route to a
 * content object built from the shared navController and eventHelper. DiaryImagePickedLambda is
 * called with the chosen Uri and hands it to onEvent with a callback that shows any message as a
 * short Toast.
 */
package level.game.feature_diary.presentation

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

// Forwards a picked image to the diary as an event.
internal class DiaryImagePickedLambda(
    private val onEvent: (DiaryEvents) -> Unit,
    private val context: Context,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null Uri is passed into the event as is. The captured context serves both the event
        // and the Toast callback, so messages appear in whatever context this object was built
        // with.
        onEvent(
            DiaryEvents.ImagePicked(context, uri) { message: String ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            },
        )
    }
}

// Destinations of the diary navigation graph.
internal class DiaryNavGraphLambda(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Each route builds a new content object every time its composable block runs. It then
        // invokes that object with the AnimatedContentScope receiver and the route's back stack
        // entry.
        builder.composable<Screens.DiaryMainScreen> {
            DiaryNavigationComposable(0, navController, eventHelper)(this, it)
        }
        builder.composable<Screens.DiaryHistoryScreen> {
            DiaryNavigationComposable(1, navController, eventHelper)(this, it)
        }
        builder.composable<Screens.DiaryEditScreen> {
            DiaryNavigationComposable(2, navController, eventHelper)(this, it)
        }
        builder.composable<Screens.DiaryTagScreen> {
            DiaryNavigationComposable(3, navController, eventHelper)(this, it)
        }
        // The routes use two content types: DiaryNavigationContent takes only navController and an
        // index, and gets no eventHelper.
        builder.composable<Screens.DiaryAddCategory> {
            DiaryNavigationContent(navController, 0)(this, it)
        }
        builder.composable<Screens.DiaryShareScreen> {
            // The share route uses the constructor that takes eventHelper first and no index.
            DiaryNavigationComposable(eventHelper, navController)(this, it)
        }
        builder.composable<Screens.DiaryDisplayScreen> {
            DiaryNavigationContent(navController, 1)(this, it)
        }
        builder.composable<Screens.DiarySyncScreen> {
            DiaryNavigationContent(navController, 2)(this, it)
        }
    }
}
