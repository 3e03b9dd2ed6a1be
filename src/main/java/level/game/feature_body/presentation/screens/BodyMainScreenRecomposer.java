/*
 * Keeps every argument of a BodyMainScreen call so Compose can repeat that call when its scope
 * restarts. Invoke forwards the stored values together with the new Composer. The incoming changed
 * argument is unboxed but otherwise unused, and the stored changedFlags are used instead. Variant
 * 0 and the default branch are identical.
 */
package level.game.feature_body.presentation.screens;

// Restart lambda for the body main screen; both variants recompose the same screen.
public final class BodyMainScreenRecomposer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.material3.Typography typography;
    /**
     * firstAction, secondAction, thirdAction and fourthAction are passed to BodyMainScreen as its
     * second, fifth, sixth and seventh arguments, in constructor order.
     */
    public final kotlin.jvm.functions.Function0 firstAction;
    public final level.game.level_core.data.EventHelper eventHelper;
    public final level.game.feature_body.presentation.states.BodyMainScreenState state;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    /**
     * Changed mask from the original call. Every restart reuses it rather than the value handed to
     * invoke.
     */
    public final int changedFlags;

    public BodyMainScreenRecomposer(final androidx.compose.material3.Typography typography, final kotlin.jvm.functions.Function0 firstAction, final level.game.level_core.data.EventHelper eventHelper, final level.game.feature_body.presentation.states.BodyMainScreenState state, final kotlin.jvm.functions.Function0 secondAction, final kotlin.jvm.functions.Function0 thirdAction, final kotlin.jvm.functions.Function0 fourthAction, final int changedFlags, final int variant) {
        super();
        this.variant = variant;
        this.typography = typography;
        this.firstAction = firstAction;
        this.eventHelper = eventHelper;
        this.state = state;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.variant) {
            default: {
                ((Integer)changed).intValue();
                // OR-ing in 0x1 sets the force bit before updateChangedFlags, so the restarted
                // screen recomposes instead of skipping. For example, stored flags of 0x6 become
                // 0x7 before the update.
                BodyMainScreenKt.BodyMainScreen(this.typography, this.firstAction, this.eventHelper, this.state, this.secondAction, this.thirdAction, this.fourthAction, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                ((Integer)changed).intValue();
                BodyMainScreenKt.BodyMainScreen(this.typography, this.firstAction, this.eventHelper, this.state, this.secondAction, this.thirdAction, this.fourthAction, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
