/*
 * Content lambda that, depending on captured settings, either builds three nested composable
 * lambdas and passes them to AppBarKt.b with bar colors and the scroll behavior, or calls
 * SmallSpacer3. expandedState and isVisible go to two of the nested lambdas, so both lambdas read
 * the same values.
 */
package level.game.level_core.components;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarInvoker implements Function2 {
    /**
     * Chooses between the bar branch and the spacer branch in invoke.
     */
    public final boolean hasNavigation;
    /**
     * When true, the bar color comes from colorState, which must then hold a Color. When false,
     * containerColor is used and colorState is not read.
     */
    public final boolean useDynamicColor;
    public final long containerColor;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final State colorState;
    public final Function2 navigationIcon;
    public final boolean isVisible;
    /**
     * The same instance goes to both AnimatedContentPanel and AnimatedBackButtonContent, so both
     * work on one state.
     */
    public final MutableState expandedState;
    public final float heightOffset;
    public final Function2 actions;
    public final boolean isCollapsed;
    public final Function0 onBack;
    public final long titleColor;
    public final Function3 title;

    public TopAppBarInvoker(boolean hasNavigation, boolean useDynamicColor, long containerColor, TopAppBarScrollBehavior scrollBehavior, State colorState, Function2 navigationIcon, boolean isVisible, MutableState expandedState, float heightOffset, Function2 actions, boolean isCollapsed, Function0 onBack, long titleColor, Function3 title) {
        this.hasNavigation = hasNavigation;
        this.useDynamicColor = useDynamicColor;
        this.containerColor = containerColor;
        this.scrollBehavior = scrollBehavior;
        this.colorState = colorState;
        this.navigationIcon = navigationIcon;
        this.isVisible = isVisible;
        this.expandedState = expandedState;
        this.heightOffset = heightOffset;
        this.actions = actions;
        this.isCollapsed = isCollapsed;
        this.onBack = onBack;
        this.titleColor = titleColor;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        long barColor;
        Composer composer = (Composer)composerArg;
        // Cast to Integer, so the flags must arrive boxed as an Integer.
        int changed = (Integer)changedArg;
        List itemList = LevelComposablesKt.itemList;
        // The first argument is the low bit of changed. The second is whether its low two bits
        // differ from 2: changed = 2 gives 0 and false, and changed = 3 gives 1 and true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            if (this.hasNavigation) {
                // Each branch calls N with its own constant before its work and H after it. Code
                // added to a branch goes between the two.
                composer.N(-599999638);
                if (this.useDynamicColor) {
                    barColor = ((Color)this.colorState.getValue()).a_3;
                } else {
                    barColor = this.containerColor;
                }
                float appBarDefault = TopAppBarDefaults.a;
                TopAppBarColors colors = TopAppBarDefaults.a(barColor, composer);
                boolean isVisible = this.isVisible;
                MutableState expandedState = this.expandedState;
                // The panel gets navigationIcon, isVisible, expandedState and heightOffset. The
                // back-button content gets actions, isCollapsed, isVisible, onBack, titleColor and
                // expandedState. The title slot gets title with kind 2.
                ComposableLambdaImpl navigationLambda = ComposableLambdaKt.c(-1467675, composer, new AnimatedContentPanel(navigationIcon, isVisible, expandedState, heightOffset));
                ComposableLambdaImpl backButtonLambda = ComposableLambdaKt.c(-15647069, composer, new AnimatedBackButtonContent(this.actions, isCollapsed, isVisible, onBack, titleColor, expandedState));
                ComposableLambdaImpl titleLambda = ComposableLambdaKt.c(-119197734, composer, new level.game.feature_music.presentation.MusicTopBarSlot(title, 2));
                // Apart from the three lambdas, only colors and scrollBehavior vary between calls;
                // the other arguments are constants.
                AppBarKt.b(navigationLambda, Modifier.Companion.a, backButtonLambda, titleLambda, 0.0F, null, colors, this.scrollBehavior, composer, 3510, 48);
                composer.H();
            } else {
                composer.N(-596616763);
                // Without navigation, only SmallSpacer3 is called, with flags 0, and no other
                // captured field is read.
                LevelComposablesKt.SmallSpacer3(composer, 0);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
