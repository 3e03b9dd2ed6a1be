/*
 * Shows an optional content lambda together with spacerHeight in one of two ways. When visible is
 * true, content and spacerHeight go through BodyScreenLazyItems to AnimatedVisibilityKt.b with
 * visibleState's Boolean value. When visible is false, two layout nodes are built inline: an outer
 * one with the BoxKt policy and the WindowInsetsPadding_androidKt modifier, and an inner one with
 * a column measure policy that holds a spacer and then content.
 */
package level.game.level_core.components;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimatedContentPanel implements Function2 {
    public final Function2 content;
    public final boolean visible;
    public final MutableState visibleState;
    public final float spacerHeight;

    public AnimatedContentPanel(Function2 content, boolean visible, MutableState visibleState, float spacerHeight) {
        this.content = content;
        this.visible = visible;
        this.visibleState = visibleState;
        this.spacerHeight = spacerHeight;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        List listItems = LevelComposablesKt.listItems;
        // This is the same gate as in the back-button slot: the second argument is false only for
        // changed values whose low two bits are 2, such as 2 or 10, and then F runs instead of any
        // content.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            Function2 content = this.content;
            // Null content gets only the outer keyed group, with -773763741 here against
            // -773763740 for non-null content, and nothing else is emitted.
            if (content == null) {
                composer.N(-773763741);
            } else {
                composer.N(-773763740);
                boolean visible = this.visible;
                float spacerHeight = this.spacerHeight;
                if (visible) {
                    composer.N(47002291);
                    AnimatedVisibilityKt.b((Boolean) this.visibleState.getValue(), null,
                            EnterExitTransitionKt.e(null, 3).b(EnterExitTransitionKt.d(null, 15)),
                            EnterExitTransitionKt.f(null, 3).b(EnterExitTransitionKt.l(null, 15)), null,
                            ComposableLambdaKt.c(1353250924, composer,
                            new level.game.feature_body.presentation.screens.BodyScreenLazyItems(spacerHeight, content, 4)),
                            composer, 200064, 18);
                    composer.H();
                } else {
                    composer.N(47711447);
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier modifier = WindowInsetsPadding_androidKt.c(companion);
                    MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
                    // Long.hashCode folds m's long into the int that is later passed boxed to the
                    // key-hash setter; m, o and ComposedModifierKt.c are all read before the node
                    // is started.
                    int keyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier boxModifier = ComposedModifierKt.c(composer, modifier);
                    ComposeUiNode.k.getClass();
                    Function0 factory = ComposeUiNode.Companion.b;
                    // If j returns null, ComposablesKt.b runs, and should it return, throw null
                    // raises NullPointerException, so D is never reached.
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    // f chooses between E with the ComposeUiNode factory and p, and the same
                    // choice is repeated for the inner node.
                    if (composer.f()) {
                        composer.E(factory);
                    } else {
                        composer.p();
                    }
                    // The five ComposeUiNode.Companion values fetched here are reused for the
                    // inner node and applied in the same order: policy, local map, key hash,
                    // update step, modifier.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                    Updater.c(composer, boxPolicy, setMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.e;
                    Updater.c(composer, localMap, setLocalMap);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, keyHashValue, setKeyHash);
                    Function1 nodeUpdate = ComposeUiNode.Companion.h;
                    Updater.b(composer, nodeUpdate);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.c(composer, boxModifier, setModifier);
                    // The inner node's values are gathered only after the outer node's updates, so
                    // its key hash comes from m at that later point.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap columnLocalMap = composer.o();
                    Modifier columnModifier = ComposedModifierKt.c(composer, companion);
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(factory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, columnPolicy, setMeasurePolicy);
                    Updater.c(composer, columnLocalMap, setLocalMap);
                    // This helper takes the place of the Updater.a and Updater.b pair used for the
                    // outer node, and it receives the same key-hash setter and update function.
                    unnamed.ComposeUpdaterHelper.applyCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeUpdate);
                    Updater.c(composer, columnModifier, setModifier);
                    // The spacer is emitted before content, so it comes first inside the column.
                    SpacerKt.a(composer, SizeKt.i(companion, spacerHeight));
                    content.invoke(composer, 0);
                    // There is one s call per D call above, the first for the inner node and the
                    // second for the outer node; the H call that follows pairs with the N call at
                    // the start of this branch.
                    composer.s();
                    composer.s();
                    composer.H();
                }
            }
            composer.H();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
