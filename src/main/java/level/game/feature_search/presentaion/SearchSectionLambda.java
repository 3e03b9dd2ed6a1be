/*
 * Draws one of five small composables that each need only a Typography and a Modifier: the
 * empty-search view, an empty-state view, the footer, a wrap-up outro or a share button. Both
 * constructors store their last int as the variant and differ only in which object comes first.
 * Any variant outside 0 to 3 shows the share button.
 */
package level.game.feature_search.presentaion;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.ActivityCardsKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.yearly_wrap.components.ShareButtonKt;
import level.game.level_core.yearly_wrap.screens.WrapUpOutroKt;

public final class SearchSectionLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Typography typography;

    public SearchSectionLambda(Typography typography, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.typography = typography;
        this.modifier = modifier;
    }

    public SearchSectionLambda(Modifier modifier, Typography typography, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                EmptySearchComposableKt.EmptySearchComposable(this.typography, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // 49 is 32 + 16 + 1, so EmptyStateView receives extra flag bits beside bit 0,
                // while every other branch passes updateChangedFlags(1).
                ActivityCardsKt.EmptyStateView(this.typography, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 2:
                // The footer takes the Modifier before the Typography, and both it and the outro
                // take one more trailing int, passed as 0.
                LevelComposablesKt.LevelFooter(this.modifier, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            case 3:
                WrapUpOutroKt.WrapUpOutroContent(this.typography, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                ShareButtonKt.ShareButton(this.typography, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
