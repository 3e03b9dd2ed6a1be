/*
 * Fills a slot with either a back button or a content lambda. With no content and hasBackButton
 * true, it shows a BackIconButton wired to onBack and tint; otherwise it shows content if there is
 * any. In both cases the animated flag chooses between handing the output to
 * AnimatedVisibilityKt.b with visibleState's Boolean value and emitting it directly.
 */
package level.game.level_core.components;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedBackButtonContent implements Function2 {
    public final Function2 content;
    public final boolean hasBackButton;
    public final boolean animated;
    public final Function0 onBack;
    public final long tint;
    public final MutableState visibleState;

    public AnimatedBackButtonContent(Function2 content, boolean hasBackButton, boolean animated, Function0 onBack,
            long tint, MutableState visibleState) {
        this.content = content;
        this.hasBackButton = hasBackButton;
        this.animated = animated;
        this.onBack = onBack;
        this.tint = tint;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // o1 must be an Integer, and its low two bits decide the gate below.
        int changed = (Integer) o1;
        List listItems = LevelComposablesKt.listItems;
        // The second argument is false only when the low two bits equal 2: changed values 2 and 6
        // give false, while 0, 1 and 3 give true. When q returns false, only F runs.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            Function2 content = this.content;
            boolean animated = this.animated;
            // The MutableState must hold a Boolean, because any other value fails the casts below
            // with ClassCastException.
            State visibleState = this.visibleState;
            // On every path each N call is matched by a later H call before invoke returns, so a
            // new branch must keep that pairing.
            if (content == null && hasBackButton) {
                composer.N(2009703902);
                Function0 onBack = this.onBack;
                long tint = this.tint;
                if (animated) {
                    composer.N(2009747147);
                    // The enter and exit arguments here each combine two EnterExitTransitionKt
                    // results with b; the content branch below passes only the first of each pair.
                    AnimatedVisibilityKt.b((Boolean) visibleState.getValue(), null,
                            EnterExitTransitionKt.e(null, 3).b(EnterExitTransitionKt.d(null, 15)),
                            EnterExitTransitionKt.f(null, 3).b(EnterExitTransitionKt.l(null, 15)), null,
                            ComposableLambdaKt.c(1084973973, composer, new BackButtonAnimatedContent(onBack, tint)),
                            composer, 200064, 18);
                    composer.H();
                } else {
                    composer.N(2010492077);
                    BackButtonKt.BackIconButton(PaddingKt.j(Modifier.Companion.a, 15, 0.0F, 5, 0.0F, 10), 0L, onBack,
                            tint, composer, 6);
                    composer.H();
                }
                composer.H();
            } else {
                composer.N(2010903478);
                // Reaching here with null content means hasBackButton was false, so neither a
                // button nor content is emitted.
                if (content == null) {
                    composer.N(2010903477);
                    composer.H();
                } else {
                    composer.N(2010903478);
                    if (animated) {
                        composer.N(1571000049);
                        AnimatedVisibilityKt.b((Boolean) visibleState.getValue(), null, EnterExitTransitionKt.e(null, 3),
                                EnterExitTransitionKt.f(null, 3), null,
                                ComposableLambdaKt.c(-1264984314, composer, new unnamed.ComposeSlotRenderer(content, 13)),
                                composer, 200064, 18);
                        composer.H();
                    } else {
                        composer.N(1571308189);
                        // Called with 0 as its mask rather than a value derived from changed.
                        content.invoke(composer, 0);
                        composer.H();
                    }
                    composer.H();
                    Unit unit = Unit.INSTANCE;
                }
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
