/*
 * Top-level curried lambdas that take screen dependencies first and return the callback a screen
 * invokes later. Each screen thereby gets a handler bound to its navController, view models or
 * event helper. The inner lambdas only forward their arguments into navigation, analytics or view
 * model events.
 */
package level.game.utils

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.navigation.NavHostController
import level.game.event.HomeScreenEvents
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.yearly_wrap.YearlyWrapViewModel

val astrologerCardClick = { navController: NavHostController, user: User? ->
    { title: String, astroSub: String ->
        if (astroSub == "Astro Story") {
            navController.safeNavigate(Screens.AstroStories(title))
        } else {
            // A null user or null birthday falls back to the fixed date 2001-01-01. Only the exact
            // subtitle Astro Story opens AstroStories instead of this screen.
            navController.safeNavigate(Screens.Astro(title,astroSub,user?.birthday ?: "2001-01-01"))
        }

    }
}

val onClickShare = { yearlyWrapViewModel: YearlyWrapViewModel, context: Context ->
    { bitmap: ImageBitmap, completed: Boolean ->
        yearlyWrapViewModel.onShare(
            context = context,
            imageBitmap = bitmap,
            shareWithLink = completed
        )
    }
}
/**
 * Goal strings that are not numeric become id 0 in SaveNewGoals: "7" gives 7 but "x" gives 0. The
 * raw strings still go to JourneyScreen unchanged.
 */
val updateGoal = { onHomeScreenEvents: (HomeScreenEvents) -> Any, navController: NavHostController ->
    { goal: String, subGoal: String ->
        onHomeScreenEvents(HomeScreenEvents.SaveNewGoals(
            goalId = goal.toIntOrNull() ?: 0,
            subGoalId = subGoal.toIntOrNull() ?: 0
        ))
        onHomeScreenEvents(HomeScreenEvents.LoadUserJourney)
        // Goals are saved and a journey reload is requested first; then the current screen is
        // popped and JourneyScreen is opened in its place.
        navController.safePopBackStack()
        navController.safeNavigate(
            Screens.JourneyScreen(
                mainGoal = goal,
                subGoals = subGoal,
                source = "Journey"
            )
        )
    }
}
/**
 * The boolean it sets both the logged source and isFromController: true means the audio
 * controllers, and false means the activity options bottom sheet.
 */
val shareMeditationClick = { eventHelper: EventHelper, meditationViewModel: MeditationViewModel ->
    { activity: ActivityResponse, it: Boolean ->
        eventHelper.buttonClickedEvent(
            buttonName = "Share",
            imFrom = if (it) "Audio Controllers" else "Activity Options Bottom Sheet"
        )
        meditationViewModel.onEvent(
            MeditationScreenEvents.ShareMeditation(
                activity = activity,
                isFromController = it
            )
        )

    }
}
val shareMusicClick = { musicViewModel: MusicViewModel, context: Context -> { contex: Context, activity: ActivityResponse ->
    // Shares with the captured context, not the one passed to the callback
    musicViewModel.onEvent(
        MusicScreenEvents.ShareMusic(
            context = context,
            activity = activity
        )
    )
} }
