/*
 * Keeps the four arguments and both masks of one StatBlock call so Compose can rerun it: invoke
 * casts its first argument to Composer, ignores the second, ORs 1 into the change mask and calls
 * PostActivityShareScreensKt.StatBlock.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda shared by two composables. caseIndex 0 reruns StatItem (the same card as StatBlock) and any other value reruns
 * StatBlock, both with the same four arguments and masks.
 */
public final class PostActivityScreenComposable implements Function2 {
    public final int $$changed;
    /**
     * Default-argument mask forwarded to StatBlock as stored, without updateChangedFlags.
     */
    public final int $$default;
    public final boolean $compact;
    public final String $label;
    public final String $title;
    public final int caseIndex;
    public final String $subtitle;

    /**
     * caseIndex arrives last but is stored first; title, subtitle, compact and label keep their
     * order into StatBlock.
     */
    public PostActivityScreenComposable(String title, String subtitle, boolean compact, String label, int changed, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$compact = compact;
        this.$label = label;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the identical StatBlock call, so any caseIndex value, 0 or otherwise,
        // produces the same rerun.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PostActivityShareScreensKt.StatBlock(this.$title, this.$subtitle, this.$compact, this.$label, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PostActivityShareScreensKt.StatBlock(this.$title, this.$subtitle, this.$compact, this.$label, composer, changedFlags, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
