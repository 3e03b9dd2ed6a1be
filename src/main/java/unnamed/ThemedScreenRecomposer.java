/*
 * Restart callback for three composables that take the same five arguments in the same order. Each
 * constructor fixes a selector and stores the click action, event helper, typography and flags.
 * invoke hands these to TodayScreenKt.eventBottomSheet for 0, to BodyMainScreenKt.BodyBanner for
 * 1, and to LevelComposablesKt.onboardingSheet for any other value.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.presentation.screens.BodyMainScreenKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.EventHelper;

public final class ThemedScreenRecomposer implements Function2 {
    public final int selector;
    public final Function0 onClick;
    public final EventHelper eventHelper;
    public final int changedFlags;
    public final Typography typography;

    /**
     * The three constructors differ only in parameter order, and that order alone picks the
     * target; for example, a call that starts with Typography gets selector 1.
     */
    public ThemedScreenRecomposer(Function0 function0, EventHelper eventHelper, Typography typography, int i) {
        this.selector = 0;
        this.onClick = function0;
        this.eventHelper = eventHelper;
        this.typography = typography;
        // Never passed on raw: every branch ORs in bit 0 before updateChangedFlags, so for example
        // 4 becomes 5.
        this.changedFlags = i;
    }

    public ThemedScreenRecomposer(Typography typography, Function0 function0, EventHelper eventHelper, int i) {
        this.selector = 1;
        this.typography = typography;
        this.onClick = function0;
        this.eventHelper = eventHelper;
        this.changedFlags = i;
    }

    public ThemedScreenRecomposer(EventHelper eventHelper, Function0 function0, Typography typography, int i) {
        this.selector = 2;
        this.eventHelper = eventHelper;
        this.onClick = function0;
        this.typography = typography;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.selector;
        Composer composer = (Composer) composerArg;
        // The cast throws ClassCastException for a non-Integer, and the later getClass() or
        // intValue() call throws on null.
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                num.getClass();
                // All three targets take flags, typography, composer, onClick and eventHelper in
                // that order, so the branches differ only in the function they call.
                TodayScreenKt.eventBottomSheet(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.typography, composer, this.onClick, this.eventHelper);
                return Unit.INSTANCE;
            case 1:
                // intValue() is called instead of getClass(), with the same effect of failing on a
                // null argument.
                num.intValue();
                BodyMainScreenKt.BodyBanner(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.typography, composer, this.onClick, this.eventHelper);
                return Unit.INSTANCE;
            default:
                num.getClass();
                LevelComposablesKt.onboardingSheet(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.typography, composer, this.onClick, this.eventHelper);
                return Unit.INSTANCE;
        }
    }
}
