/*
 * Bundles captured arguments so that a composable body can run later as a Function2 of composer
 * and change flags. One constructor captures an ActivitySheetController, eight callbacks and a
 * kind that picks the sheet-host branch. The other captures a ComposableLambdaImpl with seven
 * strings and an Integer, and sets kind to 2. invoke switches on kind and forwards the stored
 * fields, together with the passed Composer, to the chosen target.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.components.ActivitySheetController;

public final class ComposableSheetContent implements Function2 {
    // 0 and 1 host the activity actions sheet, 2 invokes a composable lambda.
    public final int kind;
    /**
     * Holds an ActivitySheetController for kinds 0 and 1 and a ComposableLambdaImpl for kind 2;
     * invoke casts it to match.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object third;
    public final Object fourth;
    /**
     * Change flags captured at construction, passed through updateChangedFlags on each invoke.
     */
    public final int changed;

    public ComposableSheetContent(ComposableLambdaImpl content, String first, String second, String fifth, String sixth, String seventh, String eighth, String third, Integer fourth, int changed) {
        this.kind = 2;
        this.target = content;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                ((Integer) flagsArg).getClass();
                // Kinds 0 and 1 make the same call. The incoming flags value is only cast and
                // dereferenced, so a null or a non-Integer throws; otherwise it is unused.
                CommonComponenetsKt.ActivityActionsSheetHost((ActivitySheetController) target, (Function1) first, (Function1) second, (Function3) third, (Function0) fourth, (Function1) fifth, (Function1) sixth, (Function1) seventh, (Function1) eighth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                ((Integer) flagsArg).getClass();
                CommonComponenetsKt.ActivityActionsSheetHost((ActivitySheetController) target, (Function1) first, (Function1) second, (Function3) third, (Function0) fourth, (Function1) fifth, (Function1) sixth, (Function1) seventh, (Function1) eighth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            // The strings are passed in constructor order (first, second, fifth to eighth, third),
            // then the Integer, matching how the lambda constructor stored them. Here 1 is ORed in
            // after updateChangedFlags, not before it as in the sheet branches.
            default:
                ((Integer) flagsArg).getClass();
                ((ComposableLambdaImpl) target).invoke((String) first, (String) second, (String) fifth, (String) sixth, (String) seventh, (String) eighth, (String) third, (Integer) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is stored as given. Any value other than 0 or 1 reaches the default branch, which casts
     * target to ComposableLambdaImpl.
     */
    public ComposableSheetContent(ActivitySheetController controller, Function1 first, Function1 second, Function3 third, Function0 fourth, Function1 fifth, Function1 sixth, Function1 seventh, Function1 eighth, int changed, int kind) {
        this.kind = kind;
        this.target = controller;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.changed = changed;
    }
}
