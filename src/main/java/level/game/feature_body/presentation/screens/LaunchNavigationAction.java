/*
 * Turns a tap into work handed off through the given coroutine scope. invoke builds a new
 * BodyNavigationKt$bodyNavigation$1$16$2$1$1 from the captured RPE value, event helper, view
 * model, navigation controller and state. It passes that object, together with the scope, to
 * BuildersKt.c, and any further work happens inside the object.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.level_core.data.EventHelper;

public final class LaunchNavigationAction implements Function0 {
    public final CoroutineScope $scope;
    /**
     * This is captured as an int when the action is created, so later changes to the caller's
     * variable do not reach the objects built here.
     */
    public final int $finalRpe;
    public final EventHelper $eventHelper;
    public final BodySectionViewModel $viewModel;
    public final NavHostController $navController;
    public final MutableState $state;

    public LaunchNavigationAction(CoroutineScope coroutineScope, int finalRpe, EventHelper eventHelper, BodySectionViewModel bodySectionViewModel, NavHostController navHostController, MutableState mutableState) {
        this.$scope = coroutineScope;
        this.$finalRpe = finalRpe;
        this.$eventHelper = eventHelper;
        this.$viewModel = bodySectionViewModel;
        this.$navController = navHostController;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        // A fresh object is built on every invoke, so two quick calls produce two separate
        // instances that carry the same captured values.
        BuildersKt.c(this.$scope, null, null, new BodyNavigationKt$bodyNavigation$1$16$2$1$1(this.$finalRpe, this.$eventHelper, this.$viewModel, this.$navController, this.$state, null), 3);
        return Unit.INSTANCE;
    }
}
