/*
 * Holds the fifteen arguments of a WorkoutSeriesScreen call plus its changed mask. When Compose
 * invokes it with a new Composer, it calls the screen again with them in constructor order. The
 * changedFlags argument to invoke is not read; the stored uiApplier mask with bit 0 set is used
 * instead.
 */
package level.game.feature_body.presentation.screens;

// Restart lambda that recomposes the workout series screen with the captured arguments.
public final class WorkoutSeriesScreenRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * The EventHelper, passed as the first argument.
     */
    public final level.game.level_core.data.EventHelper coroutineHandler;
    /**
     * A boolean, passed as the second argument.
     */
    public final boolean coroutineContext;
    public final androidx.compose.ui.Modifier combinedContext;
    /**
     * Two floats passed fourth and fifth, in that order. Swapping initialCoroutineContext and
     * coroutineScope would still compile but would swap the values the screen receives.
     */
    public final float initialCoroutineContext;
    public final float coroutineScope;
    public final kotlin.jvm.functions.Function0 lifecycleEvents;
    /**
     * The ActivityResponse, passed seventh, just before the long recomposerScope.
     */
    public final level.game.level_core.domain.ActivityResponse Recomposer;
    public final long recomposerScope;
    public final androidx.compose.material3.Typography coroutineHandler3;
    public final java.lang.String combinedContext2;
    public final level.game.level_core.constants.DownloadProgress recomposerContext2;
    /**
     * Four Function1 callbacks share one type, so only their position checks the order:
     * lifecycleScope, coroutineHandler2, Context, then runtimeFlags.
     */
    public final kotlin.jvm.functions.Function1 lifecycleScope;
    public final kotlin.jvm.functions.Function1 coroutineHandler2;
    public final kotlin.jvm.functions.Function1 Context;
    public final kotlin.jvm.functions.Function1 runtimeFlags;
    /**
     * Changed mask from the original call, OR-ed with 0x1 on restart. For example, 0x10 becomes
     * 0x11 before updateChangedFlags.
     */
    public final int uiApplier;

    public WorkoutSeriesScreenRecomposer(final level.game.level_core.data.EventHelper coroutineHandler, final boolean coroutineContext, final androidx.compose.ui.Modifier combinedContext, final float initialCoroutineContext, final float coroutineScope, final kotlin.jvm.functions.Function0 lifecycleEvents, final level.game.level_core.domain.ActivityResponse recomposer, final long recomposerScope, final androidx.compose.material3.Typography coroutineHandler3, final java.lang.String combinedContext2, final level.game.level_core.constants.DownloadProgress recomposerContext2, final kotlin.jvm.functions.Function1 lifecycleScope, final kotlin.jvm.functions.Function1 coroutineHandler2, final kotlin.jvm.functions.Function1 context, final kotlin.jvm.functions.Function1 runtimeFlags, final int uiApplier) {
        super();
        this.coroutineHandler = coroutineHandler;
        this.coroutineContext = coroutineContext;
        this.combinedContext = combinedContext;
        this.initialCoroutineContext = initialCoroutineContext;
        this.coroutineScope = coroutineScope;
        this.lifecycleEvents = lifecycleEvents;
        this.Recomposer = recomposer;
        this.recomposerScope = recomposerScope;
        this.coroutineHandler3 = coroutineHandler3;
        this.combinedContext2 = combinedContext2;
        this.recomposerContext2 = recomposerContext2;
        this.lifecycleScope = lifecycleScope;
        this.coroutineHandler2 = coroutineHandler2;
        this.Context = context;
        this.runtimeFlags = runtimeFlags;
        this.uiApplier = uiApplier;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object composer, final java.lang.Object changedFlags) {
        final int changed;
        changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.uiApplier | 0x1);
        WorkoutSeriesScreenKt.WorkoutSeriesScreen(
                this.coroutineHandler,
                this.coroutineContext,
                this.combinedContext,
                this.initialCoroutineContext,
                this.coroutineScope,
                this.lifecycleEvents,
                this.Recomposer,

                this.recomposerScope,
                this.coroutineHandler3,
                this.combinedContext2,
                this.recomposerContext2,
                this.lifecycleScope,
                this.coroutineHandler2,
                this.Context,
                this.runtimeFlags,
                (androidx.compose.runtime.Composer) composer,
                changed);
        return kotlin.Unit.INSTANCE;
    }
}
