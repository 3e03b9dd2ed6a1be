/*
 * Compose content lambdas for the profile header, chosen by the kind field. Kind 0 and the default
 * branch each build a Modifier, a MeasurePolicy, an int hash and a PersistentCompositionLocalMap.
 * They use nodeFactory when composer.f() holds, hand those values to Updater, emit one child
 * composable and end with composer.s(). Kind 1 skips all of that and calls ShareProgressButton
 * directly with forced changed flags. onBack is the only captured callback and goes to whichever
 * child is emitted.
 */
package level.game.feature_profile.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.BackButtonKt;
import level.game.level_core.ui.ColorsKt;

/**
 * Profile header pieces: kind 0 boxes the share progress button, kind 1 restarts
 * ShareProgressButton, other kinds draw the back button on a rounded background.
 */
public final class ProfileHeader implements Function2 {
    public final int kind;
    /**
     * Passed on as the child's callback: ShareProgressButton's in kinds 0 and 1, BackIconButton's
     * otherwise.
     */
    public final Function0 onBack;

    // Always creates the restart variant; the passed kind is not used.
    public ProfileHeader(int ignoredKind, Function0 onBack) {
        this.kind = 1;
        this.onBack = onBack;
    }

    /**
     * Unlike the two-argument constructor, this one stores kind as given, so it is the only way to
     * reach kind 0 or the back-button branch.
     */
    public ProfileHeader(Function0 onBack, int kind, byte marker) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // (changed & 3) != 2 is false only when the low two bits are exactly 2; for
                // example, changed 6 gives 6 & 3 = 2. changed & 1 isolates bit 0.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier modifier = PaddingKt.h(Modifier.Companion.a, 20, 0.0f, 2);
                    MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
                    // Long.hashCode folds the 64-bit value from composer.m() into an int as
                    // (int)(v ^ (v >>> 32)), so both halves contribute.
                    int compositeKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // The box node can only be emitted with a UI applier
                    if (composer.j() == null) {
                        // throw null raises NullPointerException should the call above return, so
                        // the branch never continues when composer.j() is null.
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    // The computed values go to Updater in a fixed order, each paired with its own
                    // ComposeUiNode companion member: measure policy, local map, hash, one
                    // Updater.b call, then the modifier. The child is emitted only after these
                    // writes.
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d);
                    // Passing 0 as changed gives the button no changed or force bits from this
                    // caller.
                    ProfileDetailScreenKt.ShareProgressButton(this.onBack, composer, 0);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                // With no stored mask, only bit 0 is set before updateChangedFlags, which forces
                // ShareProgressButton to run again. The incoming changed argument is not read.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileDetailScreenKt.ShareProgressButton(this.onBack, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier modifier = BackgroundKt.b(PaddingKt.j(companion, 15, 0.0f, 5, 0.0f, 10),
                            Color.c(0.6f, ColorsKt.backButtonBackground), RoundedCornerShapeKt.a);
                    MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
                    int compositeKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier materializedModifier = ComposedModifierKt.c(composer, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // The box node can only be emitted with a UI applier
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d);
                    long iconColor = Color.f;
                    // onBack becomes the icon button's callback. The modifier, iconColor and the
                    // other arguments are fixed, so only onBack varies between instances.
                    BackButtonKt.BackIconButton(PaddingKt.f(companion, 7), 0L, this.onBack, iconColor, composer, 3078);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
