/*
 * Stores the arguments for one of two screen calls and repeats that call whenever it is invoked
 * with a Composer and an Int. The constructor chosen fixes kind. The ActivitySheetController
 * overload sets 0 and leads to CommonComponenetsKt.ActivitySheetWithContent. The String overload
 * sets 1 and leads to PostSupportIssueScreenKt.ReportBugScreen. Both cases share the Object fields
 * but store different types in them, so invoke() casts them back according to kind.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_support.events.SupportState;
import level.game.feature_support.presentation.PostSupportIssueScreenKt;
import level.game.level_core.components.ActivitySheetController;

public final class SupportScreenWrapper implements Function2 {
    // 0 restarts the activity sheet, 1 restarts the support issue form
    public final int kind;
    /**
     * Types per kind. For 0: source is the ActivitySheetController, secondValue to fifthValue are
     * Function1 callbacks, sixthValue is a Function3 and content is a ComposableLambdaImpl. For 1:
     * source, thirdValue and fourthValue are Strings, secondValue is a SupportState, fifthValue is
     * a ManagedActivityResultLauncher, sixthValue is a List and content is a Typography.
     */
    public final Object source;
    public final Function0 onAction;
    public final Function1 onFirstEvent;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;
    public final Function1 onSecondEvent;
    public final Object content;

    /**
     * Parameters come in ReportBugScreen's argument order. source, thirdValue and fourthValue are
     * all Strings, so a swap among them still compiles.
     */
    public SupportScreenWrapper(String source, Function0 onAction, Function1 onFirstEvent, SupportState secondValue, String thirdValue, String fourthValue, ManagedActivityResultLauncher fifthValue, List sixthValue, Function1 onSecondEvent, Typography content, int changed) {
        this.kind = 1;
        this.source = source;
        this.onAction = onAction;
        this.onFirstEvent = onFirstEvent;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.onSecondEvent = onSecondEvent;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ActivitySheetController controller = (ActivitySheetController) this.source;
                Function3 function3 = (Function3) this.sixthValue;
                Function1 function1 = (Function1) this.secondValue;
                Function1 function12 = (Function1) this.thirdValue;
                Function1 function13 = (Function1) this.fourthValue;
                Function1 function14 = (Function1) this.fifthValue;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here onFirstEvent and onSecondEvent are the second and third arguments, ahead of
                // the Function3. The ReportBugScreen call places them third and ninth instead, so
                // argument order follows each target function, not the field order.
                CommonComponenetsKt.ActivitySheetWithContent(controller, this.onFirstEvent, this.onSecondEvent, function3, this.onAction, function1, function12, function13, function14, (Function2) composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(805306369));
                return Unit.INSTANCE;
            default:
                String str = (String) this.source;
                SupportState supportState = (SupportState) this.secondValue;
                String str2 = (String) this.thirdValue;
                String str3 = (String) this.fourthValue;
                ManagedActivityResultLauncher managedActivityResultLauncher = (ManagedActivityResultLauncher) this.fifthValue;
                List list = (List) this.sixthValue;
                Typography typography = (Typography) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PostSupportIssueScreenKt.ReportBugScreen(str, this.onAction, this.onFirstEvent, supportState, str2, str3, managedActivityResultLauncher, list, this.onSecondEvent, typography, composer2, RecomposeScopeImplKt.updateChangedFlags(2097153));
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters come in exactly the ActivitySheetWithContent argument order. The four Function1
     * parameters share a type, so swapping two of them still compiles.
     */
    public SupportScreenWrapper(ActivitySheetController source, Function1 onFirstEvent, Function1 onSecondEvent, Function3 sixthValue, Function0 onAction, Function1 secondValue, Function1 thirdValue, Function1 fourthValue, Function1 fifthValue, ComposableLambdaImpl content, int changed) {
        this.kind = 0;
        this.source = source;
        this.onFirstEvent = onFirstEvent;
        this.onSecondEvent = onSecondEvent;
        this.sixthValue = sixthValue;
        this.onAction = onAction;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.content = content;
    }
}
