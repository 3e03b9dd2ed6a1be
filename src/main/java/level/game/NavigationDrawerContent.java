/*
 * Builds the navigation drawer sheet as composable content. Each invoke reads the drawer state and
 * picks the sheet's modifier from it. It then passes the drawer container color and a
 * DrawerContent lambda to the Material 3 navigation drawer code. Every other captured value is
 * forwarded to DrawerContent unchanged.
 */
package level.game;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.yearly_wrap.YearlyWrapViewModel;
import level.game.utils.InAppUpdateHelper;

public final class NavigationDrawerContent implements Function2 {
    public final DrawerState drawerState;
    public final InAppUpdateHelper inAppUpdateHelper;
    public final List list;
    public final CoroutineScope scope;
    public final MainActivity activity;
    public final State thirdState;
    /**
     * Only forwarded; no result from this launcher is handled in this class.
     */
    public final ManagedActivityResultLauncher launcher;
    public final Context context;
    public final YearlyWrapViewModel yearlyWrapViewModel;
    public final MutableLongState longState;
    public final PerformanceViewModel performanceViewModel;
    public final MutableState firstState;
    public final TodayViewModel todayViewModel;
    public final BodySectionViewModel bodySectionViewModel;
    public final MeditationViewModel meditationViewModel;
    public final MutableState secondState;
    /**
     * intState and longState hold primitives and are passed on to DrawerContent; this class never
     * reads them.
     */
    public final MutableIntState intState;

    /**
     * This parameter order is exactly the order DrawerContent's constructor takes, so a new value
     * belongs at the same position in both. The field assignments below follow no fixed order, and
     * several parameters share the MutableState type, so a swapped pair still compiles.
     */
    public NavigationDrawerContent(Context context, ManagedActivityResultLauncher managedActivityResultLauncher, DrawerState drawerState, MutableIntState mutableIntState, MutableLongState mutableLongState, MutableState firstState, MutableState secondState, State thirdState, List list, CoroutineScope coroutineScope, MainActivity mainActivity, BodySectionViewModel bodySectionViewModel, MeditationViewModel meditationViewModel, PerformanceViewModel performanceViewModel, TodayViewModel todayViewModel, YearlyWrapViewModel yearlyWrapViewModel, InAppUpdateHelper inAppUpdateHelper) {
        this.drawerState = drawerState;
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.list = list;
        this.scope = coroutineScope;
        this.activity = mainActivity;
        this.thirdState = thirdState;
        this.launcher = managedActivityResultLauncher;
        this.context = context;
        this.yearlyWrapViewModel = yearlyWrapViewModel;
        this.longState = mutableLongState;
        this.performanceViewModel = performanceViewModel;
        this.firstState = firstState;
        this.todayViewModel = todayViewModel;
        this.bodySectionViewModel = bodySectionViewModel;
        this.meditationViewModel = meditationViewModel;
        this.secondState = secondState;
        this.intState = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxes the flags; a null second argument throws here.
        int intValue = (Integer) obj2;
        // Passes bit 0 of the flags and whether the low two bits differ from 2. For flags 2 the
        // pair is 0 and false, and that path goes to composer.F without drawing the sheet.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            DrawerState drawerState = this.drawerState;
            // The drawer state is read on every pass through this branch, so the modifier choice
            // follows the drawer as it opens and closes.
            boolean open = drawerState.c();
            Modifier modifier = Modifier.Companion.a;
            // While the drawer is open the sheet fills the available size.
            NavigationDrawerKt.b(open ? SizeKt.e(modifier, 1.0F) : modifier, null, ColorsKt.drawerContainerColor, 0L, 0, null, ComposableLambdaKt.c(-587687794, composer, new DrawerContent(this.context, this.launcher, drawerState, this.intState, this.longState, this.firstState, this.secondState, this.thirdState, this.list, this.scope, this.activity, this.bodySectionViewModel, this.meditationViewModel, this.performanceViewModel, this.todayViewModel, this.yearlyWrapViewModel, this.inAppUpdateHelper)), composer, 1597440);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
