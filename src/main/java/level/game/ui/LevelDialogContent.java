/*
 * Kotlin two-argument function that receives a Composer and an Integer and, chosen by variant,
 * emits one of three pieces of dialog content bound to a shared LevelContext. Variant 0 shows a
 * VoiceAccessDialog with two ActivityCallback handlers. Variant 1 shows a
 * NotificationPermissionDialog fed from five of the context's snapshot state fields. Every other
 * variant builds a row node and, inside it, passes showShareDialog and a LevelContextLambda to
 * CheckboxKt.a and a string resource to TextKt.c. Each branch first tests the Integer and, when
 * the test fails, calls composer.F() and emits nothing.
 */
package level.game.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelContext;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;
import level.game.ui.dialogs.LevelCustomDialogKt;

import unnamed.LevelContextLambda;

public final class LevelDialogContent implements Function2 {
    public final int variant;
    public final  LevelContext context;

    public LevelDialogContent(LevelContext levelContext, int variant) {
        this.variant = variant;
        this.context = levelContext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer$Companion$Empty$1 companion = Composer.Companion.a;
        boolean z = false;
        LevelContext context = this.context;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // z is never set to true, so the second argument is true exactly when the low two
                // bits of intValue are not 2. For example, 2 (binary 10) gives false and 3 gives
                // true, while intValue & 1 passes bit 0. The same test opens every branch.
                if (composer.q(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    boolean zA = composer.A(context);
                    Object objY = composer.y();
                    // A new ActivityCallback is built and handed to composer.r only when
                    // composer.A(context) returns true or composer.y() returns the companion
                    // marker; otherwise the object y() returned is reused.
                    if (zA || objY == companion) {
                        objY = new ActivityCallback(context, 19);
                        composer.r(objY);
                    }
                    boolean zA2 = composer.A(context);
                    Object objY2 = composer.y();
                    if (zA2 || objY2 == companion) {
                        objY2 = new ActivityCallback(context, 20);
                        composer.r(objY2);
                    }
                    // ActivityCallback variants 19 and 20 fill the two Function0 slots; apart from
                    // the composer, every other argument is null, false or 0.
                    LevelCustomDialogKt.VoiceAccessDialog(null, false, null, (kotlin.jvm.functions.Function0) objY, (kotlin.jvm.functions.Function0) objY2, null, null, null, false, null, null, false, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    // All five state values are read before the dialog call each time this branch
                    // runs. Each cast assumes the field holds a SnapshotMutableStateImpl with a
                    // Boolean or String value.
                    boolean zBooleanValue = ((Boolean) ((SnapshotMutableStateImpl) context.notificationPromptVisible).getValue()).booleanValue();
                    String str = (String) ((SnapshotMutableStateImpl) context.notificationPromptTitle).getValue();
                    String str2 = (String) ((SnapshotMutableStateImpl) context.notificationPromptDescription).getValue();
                    String str3 = (String) ((SnapshotMutableStateImpl) context.notificationPromptPositiveText).getValue();
                    String str4 = (String) ((SnapshotMutableStateImpl) context.notificationPromptNegativeText).getValue();
                    boolean zA3 = composer2.A(context);
                    Object objY3 = composer2.y();
                    if (zA3 || objY3 == companion) {
                        // Same reuse test as in variant 0; CategoryDeselectAction variants 26 and
                        // 27 become the two handlers, passed in that order after the four strings.
                        objY3 = new CategoryDeselectAction(context, 26);
                        composer2.r(objY3);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) objY3;
                    boolean zA4 = composer2.A(context);
                    Object objY4 = composer2.y();
                    if (zA4 || objY4 == companion) {
                        objY4 = new CategoryDeselectAction(context, 27);
                        composer2.r(objY4);
                    }
                    LevelCustomDialogKt.NotificationPermissionDialog(str, str2, str3, str4, function0, (kotlin.jvm.functions.Function0) objY4, zBooleanValue, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2 ? true : z)) {
                    // The measure policy, Long.hashCode of composer3.m(), the value of
                    // composer3.o() and the modifier are all computed before the node calls, then
                    // passed to the Updater calls below.
                    RowMeasurePolicy rowMeasurePolicyA = RowKt.a(Arrangement.a_3, Alignment.Companion.k, composer3, 48);
                    int iHashCode = Long.hashCode(composer3.m());
                    PersistentCompositionLocalMap persistentCompositionLocalMapO = composer3.o();
                    Modifier modifierC = ComposedModifierKt.c(composer3, Modifier.Companion.a);
                    ComposeUiNode.k.getClass();
                    kotlin.jvm.functions.Function0 function02 = ComposeUiNode.Companion.b;
                    // If composer3.j() returns null, ComposablesKt.b() runs and throw null then
                    // raises a NullPointerException, so nothing after this line runs without a
                    // non-null j().
                    if (composer3.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer3.D();
                    // Exactly one of E(function02) and p() runs, depending on composer3.f(); both
                    // sit between D() and the Updater calls.
                    if (composer3.f()) {
                        composer3.E(function02);
                    } else {
                        composer3.p();
                    }
                    // The five Updater calls run in fixed order: measure policy, local map, hash,
                    // a call with no value, then the modifier.
                    Updater.c(composer3, rowMeasurePolicyA, ComposeUiNode.Companion.f);
                    Updater.c(composer3, persistentCompositionLocalMapO, ComposeUiNode.Companion.e);
                    Updater.a(composer3, iHashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer3, ComposeUiNode.Companion.h);
                    Updater.c(composer3, modifierC, ComposeUiNode.Companion.d);
                    boolean zBooleanValue2 = ((Boolean) ((SnapshotMutableStateImpl) context.showShareDialog).getValue()).booleanValue();
                    boolean zA5 = composer3.A(context);
                    Object objY5 = composer3.y();
                    if (zA5 || objY5 == companion) {
                        // The flag read above and LevelContextLambda variant 29, cached under the
                        // same reuse test, become the first two arguments to CheckboxKt.a.
                        objY5 = new LevelContextLambda(context, 29);
                        composer3.r(objY5);
                    }
                    Function1 function1 = (Function1) objY5;
                    float f = CheckboxDefaults.a;
                    CheckboxKt.a(zBooleanValue2, function1, null, false, CheckboxDefaults.a(ColorsKt.CheckedColor, Color.f, composer3), null, composer3, 0, 44);
                    TextKt.c(StringResources_androidKt.a(composer3, 2132017527), null, LevelTheme.colors(composer3).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.bodySmall, composer3, 0, 0, 131066);
                    // composer3.s() runs only on the path that ran D(); the skip path calls F()
                    // instead.
                    composer3.s();
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
