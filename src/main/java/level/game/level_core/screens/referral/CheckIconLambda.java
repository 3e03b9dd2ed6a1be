/*
 * Draws a check-state image in a composable slot. Given the Composer and its changed-flag integer,
 * it either skips, draws nothing when the captured Boolean is null, or draws one of two drawables
 * chosen by that Boolean. The four switch branches run the same steps and differ only in the
 * replace-group keys they open, so id only decides which set of keys the composer sees. Both
 * fields are set once in the constructor and read on every invocation, and the class keeps no
 * other state.
 */
package level.game.level_core.screens.referral;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Instances are passed where Compose expects a two-argument composable lambda: invoke receives the
 * Composer first and the changed flags second, and every branch returns Unit.
 */
public final class CheckIconLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 pick their own case, and any other value, negative
     * included, falls to default. Each case opens its own group keys, so two instances with
     * different ids register as different groups.
     */
    public final int id;
    /**
     * Tri-state. Null draws no image, while true and false draw different drawables and pass 1
     * versus 4 to PaddingKt.
     */
    public final Boolean checked;

    public CheckIconLambda(int id, Boolean checked) {
        this.id = id;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.id) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Unboxing throws NullPointerException if o1 is null and ClassCastException if
                    // it is not an Integer.
                    int intValue = (Integer) o1;
                    // The low two bits of the changed flags decide the first argument. For
                    // example, intValue 2 gives (2 & 3) != 2 as false and lets the composer skip
                    // to the group end, while 0 or 1 gives true so the body runs. The second
                    // argument carries bit 0 of the same flags.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Boolean value = this.checked;
                        if (value != null) {
                            // The outer replace group is opened on both paths, either here or by
                            // the empty group in the else branch, so the single endReplaceGroup
                            // after the if always has a matching start.
                            composer.startReplaceGroup(-778044718);
                            boolean booleanValue = value;
                            Modifier.Companion companion = Modifier.Companion;
                            if (booleanValue) {
                                composer.startReplaceGroup(-778011207);
                                // Trace for checked == true: the composer executes, the outer
                                // group opens, this inner group opens, drawable 2131232056 is
                                // drawn with an empty content description and 1 as the padding
                                // argument, then both groups close.
                                ImageKt.a(PainterResources_androidKt.a(2131232056, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 1), null, null, 0.0F, null, composer,
                                        440, 120);
                                // Each inner group is closed before the outer one. Swapping these
                                // calls would break the group nesting the composer tracks.
                                composer.endReplaceGroup();
                            } else {
                                // Trace for checked == false: the same path as true, but with a
                                // different group key, drawable 2131232057 and 4 instead of 1.
                                composer.startReplaceGroup(-777546889);
                                ImageKt.a(PainterResources_androidKt.a(2131232057, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 4), null, null, 0.0F, null, composer,
                                        440, 120);
                                composer.endReplaceGroup();
                            }
                        } else {
                            // A null Boolean still opens a group, with its own key and no content,
                            // so the composer sees a different group when checked moves between
                            // null and a value.
                            composer.startReplaceGroup(-811546201);
                        }
                        composer.endReplaceGroup();
                    } else {
                        // Reached when shouldExecute returns false. Nothing is redrawn, and the
                        // group's earlier content is kept.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same steps as case 0. Only the group keys differ.
            case 1:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Boolean value = this.checked;
                        if (value != null) {
                            composer.startReplaceGroup(-1717936246);
                            boolean booleanValue = value;
                            Modifier.Companion companion = Modifier.Companion;
                            if (booleanValue) {
                                composer.startReplaceGroup(-1717902735);
                                ImageKt.a(PainterResources_androidKt.a(2131232056, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 1), null, null, 0.0F, null, composer,
                                        440, 120);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1717438417);
                                ImageKt.a(PainterResources_androidKt.a(2131232057, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 4), null, null, 0.0F, null, composer,
                                        440, 120);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(-1742325217);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same steps as case 0. Only the group keys differ.
            case 2:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Boolean value = this.checked;
                        if (value != null) {
                            composer.startReplaceGroup(-685481238);
                            boolean booleanValue = value;
                            Modifier.Companion companion = Modifier.Companion;
                            if (booleanValue) {
                                composer.startReplaceGroup(-685439078);
                                ImageKt.a(PainterResources_androidKt.a(2131232056, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 1), null, null, 0.0F, null, composer,
                                        440, 120);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-684974760);
                                ImageKt.a(PainterResources_androidKt.a(2131232057, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 4), null, null, 0.0F, null, composer,
                                        440, 120);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(-714264056);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any id other than 0, 1 or 2 lands here. The steps match case 0, with its own group
            // keys.
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Boolean value = this.checked;
                        if (value != null) {
                            composer.startReplaceGroup(-1737428271);
                            boolean booleanValue = value;
                            Modifier.Companion companion = Modifier.Companion;
                            if (booleanValue) {
                                composer.startReplaceGroup(-1737392993);
                                ImageKt.a(PainterResources_androidKt.a(2131232056, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 1), null, null, 0.0F, null, composer,
                                        440, 120);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1736896931);
                                ImageKt.a(PainterResources_androidKt.a(2131232057, composer, 0), "",
                                        PaddingKt.f(SizeKt.q(companion, 30), 4), null, null, 0.0F, null, composer,
                                        440, 120);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(-1781518579);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
