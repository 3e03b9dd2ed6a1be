/*
 * The variant alone picks the target. 0 is SectionHeader, 1 is LabeledValueCard, 2 is
 * HowItWorksPageContent, 3 is StreakCounter, and any other value is TitleWithSubtitle. The two
 * constructors store the same fields and differ only in parameter order. Both take the variant
 * explicitly, so the overload a caller picks does not affect the target. SectionHeader and
 * TitleWithSubtitle also get a trailing 0 after the flags.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.presentation.screens.WorkoutPlannerAllSetupDoneScreenKt;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_post_activity.presentation.PostActivityAffirmationKt;
import level.game.feature_profile.presentation.ProfileDetailScreenKt_5Kt;

/**
 * Restart lambda for five title/subtitle composables; each is called with the same four captured
 * values in its own parameter order, then the composer and the flags.
 */
public final class ScreenContent implements Function2 {
    /**
     * This is the caller's flag word. Every branch sets bit 0 on it before updateChangedFlags, so
     * a stored 4 becomes 5.
     */
    public final int $$changed;
    // Selects which screen's composable is restarted
    public final int variant;
    public final Modifier $modifier;
    public final String $title;
    public final String $subtitle;
    public final Typography $typography;

    /**
     * This overload starts with the modifier. Its stored fields, and the way invoke uses them,
     * match the title-first overload.
     */
    public ScreenContent(Modifier modifier, String title, String subtitle, Typography typography, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$typography = typography;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        int changed = this.$$changed;
        // Values outside 0 to 3, negatives included, all reach TitleWithSubtitle.
        switch (variant) {
            case 0:
                ((Number) obj2).intValue();
                // SectionHeader takes title, subtitle, typography, modifier, then the composer,
                // flags and 0.
                WorkoutPlannerComponentsKt.SectionHeader(this.$title, this.$subtitle, this.$typography, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                // LabeledValueCard uses the same argument order as SectionHeader but has no
                // trailing 0.
                WorkoutPlannerAllSetupDoneScreenKt.LabeledValueCard(this.$title, this.$subtitle, this.$typography, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                // HowItWorksPageContent puts typography and modifier before title and subtitle.
                PerformanceScreenKt.HowItWorksPageContent(this.$typography, this.$modifier, this.$title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                // StreakCounter takes the modifier first, then the typography, then title and
                // subtitle.
                PostActivityAffirmationKt.StreakCounter(this.$modifier, this.$typography, this.$title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // TitleWithSubtitle uses the same order as HowItWorksPageContent, plus a trailing
                // 0.
                ProfileDetailScreenKt_5Kt.TitleWithSubtitle(this.$typography, this.$modifier, this.$title, this.$subtitle, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * This overload starts with the title. The caller still chooses the target through the last
     * argument.
     */
    public ScreenContent(String title, String subtitle, Typography typography, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
}
