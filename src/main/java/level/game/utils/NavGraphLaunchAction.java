/*
 * Starts a coroutine on the stored ContextScope and returns at once, doing no work of its own in
 * invoke. The coroutine body is a LevelNavGraphKt$LevelNavGraph$9$2$1$1$1$1$1. It receives the
 * level context, the dynamic link navigator, the event helper, the intent, the nav controller, the
 * home view model, a mutable state and the home screen state.
 */
package level.game.utils;

import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ContextScope;

import level.game.event.HomeScreenState;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.EventHelper;
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator;
import level.game.ui.HomeViewModel;

public final class NavGraphLaunchAction implements Function0 {
    public final ContextScope scope;
    public final LevelContext levelContext;
    public final FirebaseDynamicLinkNavigator navigator;
    public final EventHelper eventHelper;
    public final Intent intent;
    public final NavHostController navController;
    public final HomeViewModel homeViewModel;
    public final MutableState state;
    public final HomeScreenState screenState;

    public NavGraphLaunchAction(ContextScope scope, LevelContext levelContext, FirebaseDynamicLinkNavigator navigator,
                                EventHelper eventHelper, Intent intent, NavHostController navController, HomeViewModel homeViewModel,
                                MutableState state, HomeScreenState screenState) {
        this.scope = scope;
        this.levelContext = levelContext;
        this.navigator = navigator;
        this.eventHelper = eventHelper;
        this.intent = intent;
        this.navController = navController;
        this.homeViewModel = homeViewModel;
        this.state = state;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every call, so invoking twice launches two independent
        // coroutines that share the same captured objects.
        LevelNavGraphKt$LevelNavGraph$9$2$1$1$1$1$1 s1 = new LevelNavGraphKt$LevelNavGraph$9$2$1$1$1$1$1(levelContext, navigator, eventHelper, intent, navController, homeViewModel, state, screenState, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the block right away. The returned Job is dropped, so
        // this coroutine can only be cancelled through the scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, s1);
        return Unit.INSTANCE;
    }
}
