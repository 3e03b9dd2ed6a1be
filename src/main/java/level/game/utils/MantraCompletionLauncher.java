/*
 * Starts the work that follows the end of a mantra session. invoke launches a coroutine in the
 * lifecycle scope of the navigation back stack entry and hands it every captured value: the
 * activity, the mantra text fields, the navigation controller, the event helper, the audio view
 * model and two integer state holders. The object itself only stores and forwards, and all
 * decisions happen inside the launched block.
 */
package level.game.utils;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import level.game.feature_media_player.audio.presentation.AudioViewModel;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

/**
 * Each invoke starts a new coroutine, so calling it twice runs the completion block twice.
 */
public final class MantraCompletionLauncher implements Function0 {

    public final NavBackStackEntry backStackEntry;

    public final ActivityResponse activity;

    public final boolean isLoggedIn;

    public final String mantraTitle;

    public final String mantraSubtitle;

    public final String mantraUrl;

    public final String mantraImage;

    public final String mantraDuration;

    public final String mantraAuthor;

    public final NavHostController navController;

    public final LevelContext levelContext;

    public final EventHelper eventHelper;

    /**
     * This flag and isCompleted are captured at construction. The coroutine therefore gets the
     * values from when this launcher was built, not from the moment it runs.
     */
    public final boolean isPlaying;

    public final boolean isCompleted;

    public final Context context;

    public final AudioViewModel audioViewModel;

    /**
     * Passed as a mutable state holder rather than a number, so the launched block works with
     * whatever count the holder has when it runs. The same applies to elapsed.
     */
    public final MutableIntState progress;

    public final MutableIntState elapsed;

    public MantraCompletionLauncher(NavBackStackEntry backStackEntry, ActivityResponse activity, boolean isLoggedIn, String mantraTitle, String mantraSubtitle, String mantraUrl, String mantraImage, String mantraDuration, String mantraAuthor, NavHostController navHostController, LevelContext levelContext, EventHelper eventHelper, boolean isPlaying, boolean isCompleted, Context context, AudioViewModel audioViewModel, MutableIntState progress, MutableIntState elapsed) {
        this.backStackEntry = backStackEntry;
        this.activity = activity;
        this.isLoggedIn = isLoggedIn;
        this.mantraTitle = mantraTitle;
        this.mantraSubtitle = mantraSubtitle;
        this.mantraUrl = mantraUrl;
        this.mantraImage = mantraImage;
        this.mantraDuration = mantraDuration;
        this.mantraAuthor = mantraAuthor;
        this.navController = navHostController;
        this.levelContext = levelContext;
        this.eventHelper = eventHelper;
        this.isPlaying = isPlaying;
        this.isCompleted = isCompleted;
        this.context = context;
        this.audioViewModel = audioViewModel;
        this.progress = progress;
        this.elapsed = elapsed;
    }

    @Override
    public final Object invoke() {
        // The same entry supplies both the scope and the block's first argument. A lifecycle scope
        // is cancelled once its owner is destroyed, so leaving this destination cancels an
        // unfinished completion block.
        NavBackStackEntry navBackStackEntry = this.backStackEntry;
        // Runs the completion work in the back stack entry's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(navBackStackEntry), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MindPlayerNavigationKt$mantraPlayerNavigation$1$1$5$1$2$onComplete$1$1(navBackStackEntry, this.activity, this.isLoggedIn, this.mantraTitle, this.mantraSubtitle, this.mantraUrl, this.mantraImage, this.mantraDuration, this.mantraAuthor, this.navController, this.levelContext, this.eventHelper, this.isPlaying, this.isCompleted, this.context, this.audioViewModel, this.progress, this.elapsed, null));
        // launch returns at once, so invoke finishes before the completion block does.
        return Unit.INSTANCE;
    }
}
