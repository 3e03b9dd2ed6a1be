/*
 * Keeps the twelve values of a SingleWorkoutDetailScreen call and replays them with the new
 * Composer when invoked. The changedFlags argument to invoke is not read. Instead, the stored
 * Context2 mask with the force bit added, and the separate combinedContext mask, are passed to the
 * screen.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.Composer;

// Restart lambda that recomposes the single workout detail screen with the captured arguments.
public final class SingleWorkoutDetailScreenRecomposer implements kotlin.jvm.functions.Function2 {
    public final java.lang.String coroutineHandler;
    public final level.game.level_core.data.EventHelper coroutineContext;
    public final level.game.feature_body.presentation.states.SingleWorkoutScreenState runtimeFlags;
    /**
     * Passed as the tenth argument, while compositeKeyHashCode, declared later, goes fourth. The
     * call follows constructor parameter order, not field declaration order.
     */
    public final kotlin.jvm.functions.Function1 null2;
    public final kotlin.jvm.functions.Function10 Context;
    public final boolean lifecycleEvents;
    public final kotlin.jvm.functions.Function0 lifecycleScope;
    public final kotlin.jvm.functions.Function0 coroutineHandler2;
    public final boolean recomposerContext2;
    public final kotlin.jvm.functions.Function1 compositeKeyHashCode;
    /**
     * Changed mask from the original call. Bit 0 is set on it at every restart.
     */
    public final int Context2;
    /**
     * Passed unchanged as the final argument, after the changed mask, with no force bit applied.
     */
    public final int combinedContext;

    public SingleWorkoutDetailScreenRecomposer(final java.lang.String coroutineHandler, final level.game.level_core.data.EventHelper coroutineContext, final level.game.feature_body.presentation.states.SingleWorkoutScreenState runtimeFlags, final kotlin.jvm.functions.Function1 compositeKeyHashCode, final kotlin.jvm.functions.Function10 context, final boolean lifecycleEvents, final kotlin.jvm.functions.Function0 lifecycleScope, final kotlin.jvm.functions.Function0 coroutineHandler2, final boolean recomposerContext2, final kotlin.jvm.functions.Function1 null2, final int context2, final int combinedContext) {
        super();
        this.coroutineHandler = coroutineHandler;
        this.coroutineContext = coroutineContext;
        this.runtimeFlags = runtimeFlags;
        this.compositeKeyHashCode = compositeKeyHashCode;
        this.Context = context;
        this.lifecycleEvents = lifecycleEvents;
        this.lifecycleScope = lifecycleScope;
        this.coroutineHandler2 = coroutineHandler2;
        this.recomposerContext2 = recomposerContext2;
        this.null2 = null2;
        this.Context2 = context2;
        this.combinedContext = combinedContext;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object composer, final java.lang.Object changedFlags) {
        final int changed;
        // For example, a stored Context2 of 0x30 becomes 0x31 before updateChangedFlags.
        changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((int)this.Context2 | 0x1);
        SingleWorkoutDetaiScreenKt.SingleWorkoutDetailScreen(this.coroutineHandler, this.coroutineContext, this.runtimeFlags, this.compositeKeyHashCode, this.Context, this.lifecycleEvents, this.lifecycleScope, this.coroutineHandler2, this.recomposerContext2, this.null2, (Composer)composer, changed, this.combinedContext);
        return kotlin.Unit.INSTANCE;
    }
}
