/*
 * Builds one dialog for a given case number, chosen by the type field. Each case calls
 * ExitConfirmDialog, except case 22, which calls EmojiActionDialog. The dialogs get fixed labels,
 * text looked up by resource id or read from the context, and click callbacks bound to one shared
 * LevelContext. invoke is the only method: it casts its two arguments to a Composer and an
 * Integer, tests the integer's low bits through the composer's q call, and then either makes the
 * dialog call or calls F. In a drawing branch, the code reads each callback slot with y. It builds
 * a fresh callback and hands it to r only when A returns true for the context or the stored value
 * is the object in Composer.Companion.a. The fields are final, so an instance always takes the
 * same branch on every call.
 */
package level.game.ui;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.presentation.LevelContextAction;
import level.game.level_core.components.LevelContext;
import level.game.ui.dialogs.DialogEmoji;
import level.game.ui.dialogs.LevelCustomDialogKt;

/** Composable dialog content; {@code type} selects which dialog is shown. */
public final class LevelDialogs implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 through 24 each have their own case, and any other int,
     * negatives included, falls to the default branch. The value is never validated, so an
     * unexpected type quietly renders the default dialog instead of failing.
     */
    public final int type;
    /**
     * Used by every branch. A receives it before each stored callback is reused, and every
     * callback constructor receives it. Cases 6 and 15 also read dialog text from its q, t and u
     * fields.
     */
    public final LevelContext context;
    /**
     * Passed unchanged as the typography argument of each dialog call, so all branches style their
     * text from this one object.
     */
    public final Typography typography;

    /**
     * The parameter order differs from the field order: context, typography, then type. Nothing is
     * checked here, so a null context or typography reaches the callback constructors and dialog
     * calls as it is.
     */
    public LevelDialogs(LevelContext levelContext, Typography typography, int type) {
        this.type = type;
        this.context = levelContext;
        this.typography = typography;
    }

    /**
     * Both arguments are cast with no prior test. A first argument that is not a Composer, or a
     * second that is not an Integer, throws ClassCastException. A null second argument throws
     * NullPointerException at intValue. Each branch returns Unit.INSTANCE whether it drew or
     * skipped, so the caller gets no sign of which path ran.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case follows one shape: gate on the Integer, read or build two callback slots
        // (three in case 3), then make one dialog call. Cases differ in text sources, emoji,
        // callback classes with their ints, labels, flags and trailing int values. The trailing
        // ints stay tied to their case.
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The gate passes the low bit of changed, and whether its two low bits differ from
                // 2. Worked example: changed = 2 gives binary 10, so the second value is false;
                // changed = 0, 1 or 3 gives true. When q returns false, control goes to the else
                // branch and nothing below is evaluated.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Both texts are looked up through the composer by resource id on each run of
                    // this branch. This title id is also used by cases 1, 3, 7, 8, 9, 11, 13, 18
                    // and 22.
                    String title = StringResources_androidKt.a(composer, 2132018725);
                    String message = StringResources_androidKt.a(composer, 2132017515);
                    LevelContext levelContext = this.context;
                    // The value read with y is replaced when A returns true for the context, or
                    // when it is the same object as Composer.Companion.a. Otherwise, the callback
                    // stored on an earlier run is reused as it is.
                    boolean contextChanged = composer.A(levelContext);
                    Object remembered = composer.y();
                    // Read once per branch and compared by reference with each stored value. The
                    // comparison is identity (==), not equals.
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    if (contextChanged || remembered == empty) {
                        // Built only on the replace path and passed to r straight away, so a later
                        // run of this branch can read it back through y instead of allocating
                        // again.
                        remembered = new CategoryDeselectAction(levelContext, 11);
                        composer.r(remembered);
                    }
                    // The cast throws ClassCastException if the value read with y is not a
                    // Function0. The object built just above is a Function0, as is one stored by
                    // an earlier run of this slot.
                    Function0 callback = (Function0) remembered;
                    // The second slot calls A again rather than reusing contextChanged, so each
                    // stored callback is tested by its own call in its own turn.
                    boolean contextChangedAgain = composer.A(levelContext);
                    Object rememberedSecond = composer.y();
                    if (contextChangedAgain || rememberedSecond == empty) {
                        rememberedSecond = new CategoryDeselectAction(levelContext, 22);
                        composer.r(rememberedSecond);
                    }
                    // The callbacks fill the fourth and fifth positions, while the emoji (third)
                    // and sixth arguments are null. The labels are Continue and Skip, with true
                    // between them. This branch passes CategoryDeselectAction with 11 and 22.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback, (Function0) rememberedSecond, null, title, message, "Continue", true, "Skip", this.typography, null, 0L, 0L, composer, 905969712, 6, 28709);
                } else {
                    // Taken when the gate fails: no text lookups, no slot reads and no dialog call
                    // happen on this path.
                    composer.F();
                }
                return Unit.INSTANCE;
            // Same title id, first label and trailing ints as case 0, but with its own message id,
            // a second label of Play later, and ActivityCallback objects with 15 and 16.
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.q(changed2 & 1, (changed2 & 3) != 2)) {
                    String title2 = StringResources_androidKt.a(composer2, 2132018725);
                    String message2 = StringResources_androidKt.a(composer2, 2132017987);
                    LevelContext levelContext2 = this.context;
                    boolean contextChanged2 = composer2.A(levelContext2);
                    Object remembered2 = composer2.y();
                    Composer$Companion$Empty$1 empty2 = Composer.Companion.a;
                    if (contextChanged2 || remembered2 == empty2) {
                        // Both slots in this branch use ActivityCallback and the same context,
                        // differing only in the int passed.
                        remembered2 = new ActivityCallback(levelContext2, 15);
                        composer2.r(remembered2);
                    }
                    Function0 callback2 = (Function0) remembered2;
                    boolean contextChangedAgain2 = composer2.A(levelContext2);
                    Object rememberedSecond2 = composer2.y();
                    if (contextChangedAgain2 || rememberedSecond2 == empty2) {
                        rememberedSecond2 = new ActivityCallback(levelContext2, 16);
                        composer2.r(rememberedSecond2);
                    }
                    // The argument layout matches case 0's exactly apart from the callbacks, the
                    // message and the second label.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback2, (Function0) rememberedSecond2, null, title2, message2, "Continue", true, "Play later", this.typography, null, 0L, 0L, composer2, 905969712, 6, 28709);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            // Shares both resource ids, the WORRIED emoji, the labels Yes, cancel and No, and the
            // trailing ints with case 12. Only the callbacks differ: CategoryDeselectAction with
            // 10 and 12 here, against ActivityCallback with 21 and 26 there.
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.q(changed3 & 1, (changed3 & 3) != 2)) {
                    String title3 = StringResources_androidKt.a(composer3, 2132018493);
                    String message3 = StringResources_androidKt.a(composer3, 2132017833);
                    LevelContext levelContext3 = this.context;
                    boolean contextChanged3 = composer3.A(levelContext3);
                    Object remembered3 = composer3.y();
                    Composer$Companion$Empty$1 empty3 = Composer.Companion.a;
                    if (contextChanged3 || remembered3 == empty3) {
                        // The first slot takes 10 and the second takes 12, both with the same
                        // context object.
                        remembered3 = new CategoryDeselectAction(levelContext3, 10);
                        composer3.r(remembered3);
                    }
                    Function0 callback3 = (Function0) remembered3;
                    boolean contextChangedAgain3 = composer3.A(levelContext3);
                    Object rememberedSecond3 = composer3.y();
                    if (contextChangedAgain3 || rememberedSecond3 == empty3) {
                        rememberedSecond3 = new CategoryDeselectAction(levelContext3, 12);
                        composer3.r(rememberedSecond3);
                    }
                    // The emoji goes in the third position. The first trailing int differs from
                    // case 0's value, which goes with a null emoji.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, DialogEmoji.WORRIED, callback3, (Function0) rememberedSecond3, null, title3, message3, "Yes, cancel", true, "No", this.typography, null, 0L, 0L, composer3, 905970048, 6, 28707);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
            // The only branch with three callback slots: ActivityCallback with 9, 10 and 11. It is
            // also the only branch whose sixth dialog argument is non-null.
            case 3:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer4.q(changed4 & 1, (changed4 & 3) != 2)) {
                    String title4 = StringResources_androidKt.a(composer4, 2132018725);
                    LevelContext levelContext4 = this.context;
                    boolean contextChanged4 = composer4.A(levelContext4);
                    Object remembered4 = composer4.y();
                    Composer$Companion$Empty$1 empty4 = Composer.Companion.a;
                    if (contextChanged4 || remembered4 == empty4) {
                        remembered4 = new ActivityCallback(levelContext4, 9);
                        composer4.r(remembered4);
                    }
                    Function0 callback4 = (Function0) remembered4;
                    boolean contextChangedAgain4 = composer4.A(levelContext4);
                    Object rememberedSecond4 = composer4.y();
                    if (contextChangedAgain4 || rememberedSecond4 == empty4) {
                        rememberedSecond4 = new ActivityCallback(levelContext4, 10);
                        composer4.r(rememberedSecond4);
                    }
                    Function0 secondCallback4 = (Function0) rememberedSecond4;
                    // The third slot repeats the replace test of the first two with its own call
                    // to A, and is read after them in the same order on every run.
                    boolean contextChangedThird4 = composer4.A(levelContext4);
                    Object rememberedThird4 = composer4.y();
                    if (contextChangedThird4 || rememberedThird4 == empty4) {
                        rememberedThird4 = new ActivityCallback(levelContext4, 11);
                        composer4.r(rememberedThird4);
                    }
                    // The message is a literal rather than a resource lookup; only the title comes
                    // from resources. The labels are Cancel and Delete, and the first trailing int
                    // differs from case 0's.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback4, secondCallback4, (Function0) rememberedThird4, title4, "When selected items are deleted from downloads, you won’t be able to access them in offline mode.", "Cancel", true, "Delete", this.typography, null, 0L, 0L, composer4, 918552576, 6, 28679);
                } else {
                    composer4.F();
                }
                return Unit.INSTANCE;
            // No resource lookups: title and message are literals, so the composer is used only
            // for the gate, the two slots and the dialog call.
            case 4:
                Composer composer5 = (Composer) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (composer5.q(changed5 & 1, (changed5 & 3) != 2)) {
                    LevelContext levelContext5 = this.context;
                    boolean contextChanged5 = composer5.A(levelContext5);
                    Object remembered5 = composer5.y();
                    Composer$Companion$Empty$1 empty5 = Composer.Companion.a;
                    if (contextChanged5 || remembered5 == empty5) {
                        // The first slot takes CategoryDeselectAction with 5 and the second takes
                        // 9.
                        remembered5 = new CategoryDeselectAction(levelContext5, 5);
                        composer5.r(remembered5);
                    }
                    Function0 callback5 = (Function0) remembered5;
                    boolean contextChangedAgain5 = composer5.A(levelContext5);
                    Object rememberedSecond5 = composer5.y();
                    if (contextChangedAgain5 || rememberedSecond5 == empty5) {
                        rememberedSecond5 = new CategoryDeselectAction(levelContext5, 9);
                        composer5.r(rememberedSecond5);
                    }
                    // The labels Allow and Deny surround the true flag. The first trailing int,
                    // 920125440, is shared with cases 5, 10, 24 and the default branch.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback5, (Function0) rememberedSecond5, null, "DND Permission Required", "Allow permission to activate DND mode", "Allow", true, "Deny", this.typography, null, 0L, 0L, composer5, 920125440, 6, 28711);
                } else {
                    composer5.F();
                }
                return Unit.INSTANCE;
            // Among the ExitConfirmDialog calls, this is the only one with a null second label.
            // The flag before it is false, as it is only here and in case 17.
            case 5:
                Composer composer6 = (Composer) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (composer6.q(changed6 & 1, (changed6 & 3) != 2)) {
                    LevelContext levelContext6 = this.context;
                    boolean contextChanged6 = composer6.A(levelContext6);
                    Object remembered6 = composer6.y();
                    Composer$Companion$Empty$1 empty6 = Composer.Companion.a;
                    if (contextChanged6 || remembered6 == empty6) {
                        // ActivityCallback with 22 and 23 fill the two slots.
                        remembered6 = new ActivityCallback(levelContext6, 22);
                        composer6.r(remembered6);
                    }
                    Function0 callback6 = (Function0) remembered6;
                    boolean contextChangedAgain6 = composer6.A(levelContext6);
                    Object rememberedSecond6 = composer6.y();
                    if (contextChangedAgain6 || rememberedSecond6 == empty6) {
                        rememberedSecond6 = new ActivityCallback(levelContext6, 23);
                        composer6.r(rememberedSecond6);
                    }
                    // The second trailing int is 0 and the third is 29735. No other branch uses
                    // either value, so they go with this case's argument set.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback6, (Function0) rememberedSecond6, null, "Something went wrong", "Please try again.", "Retry", false, null, this.typography, null, 0L, 0L, composer6, 920125440, 0, 29735);
                } else {
                    composer6.F();
                }
                return Unit.INSTANCE;
            // The message is read from the context rather than resources. The q field is cast to
            // SnapshotMutableStateImpl and its value to String on each run of the branch. A field
            // of another type throws ClassCastException, while a null value passes through as a
            // null message.
            case 6:
                Composer composer7 = (Composer) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (composer7.q(changed7 & 1, (changed7 & 3) != 2)) {
                    String title7 = StringResources_androidKt.a(composer7, 2132017836);
                    LevelContext levelContext7 = this.context;
                    String message7 = (String) ((SnapshotMutableStateImpl) levelContext7.q).getValue();
                    boolean contextChanged7 = composer7.A(levelContext7);
                    Object remembered7 = composer7.y();
                    Composer$Companion$Empty$1 empty7 = Composer.Companion.a;
                    if (contextChanged7 || remembered7 == empty7) {
                        // The two slots use different classes: LevelContextAction with 25 here,
                        // and ClickCallback with 3 below, both built on the same context.
                        remembered7 = new LevelContextAction(levelContext7, 25);
                        composer7.r(remembered7);
                    }
                    Function0 callback7 = (Function0) remembered7;
                    boolean contextChangedAgain7 = composer7.A(levelContext7);
                    Object rememberedSecond7 = composer7.y();
                    if (contextChangedAgain7 || rememberedSecond7 == empty7) {
                        rememberedSecond7 = new ClickCallback(levelContext7, 3);
                        composer7.r(rememberedSecond7);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback7, (Function0) rememberedSecond7, null, title7, message7, "I'm sure", true, "Back", this.typography, null, 0L, 0L, composer7, 905969712, 6, 28709);
                } else {
                    composer7.F();
                }
                return Unit.INSTANCE;
            // Differs from case 1 only in the message id and the ActivityCallback ints, 3 and 13.
            // The labels are Continue and Play later here as well.
            case 7:
                Composer composer8 = (Composer) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (composer8.q(changed8 & 1, (changed8 & 3) != 2)) {
                    String title8 = StringResources_androidKt.a(composer8, 2132018725);
                    String message8 = StringResources_androidKt.a(composer8, 2132018032);
                    LevelContext levelContext8 = this.context;
                    boolean contextChanged8 = composer8.A(levelContext8);
                    Object remembered8 = composer8.y();
                    Composer$Companion$Empty$1 empty8 = Composer.Companion.a;
                    if (contextChanged8 || remembered8 == empty8) {
                        remembered8 = new ActivityCallback(levelContext8, 3);
                        composer8.r(remembered8);
                    }
                    Function0 callback8 = (Function0) remembered8;
                    boolean contextChangedAgain8 = composer8.A(levelContext8);
                    Object rememberedSecond8 = composer8.y();
                    if (contextChangedAgain8 || rememberedSecond8 == empty8) {
                        rememberedSecond8 = new ActivityCallback(levelContext8, 13);
                        composer8.r(rememberedSecond8);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback8, (Function0) rememberedSecond8, null, title8, message8, "Continue", true, "Play later", this.typography, null, 0L, 0L, composer8, 905969712, 6, 28709);
                } else {
                    composer8.F();
                }
                return Unit.INSTANCE;
            // The labels are Continue and Back. The first trailing int, 905969664, matches case
            // 15's rather than the 905969712 used by the cases labelled Continue and Play later.
            case 8:
                Composer composer9 = (Composer) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (composer9.q(changed9 & 1, (changed9 & 3) != 2)) {
                    String title9 = StringResources_androidKt.a(composer9, 2132018725);
                    String message9 = StringResources_androidKt.a(composer9, 2132018518);
                    LevelContext levelContext9 = this.context;
                    boolean contextChanged9 = composer9.A(levelContext9);
                    Object remembered9 = composer9.y();
                    Composer$Companion$Empty$1 empty9 = Composer.Companion.a;
                    if (contextChanged9 || remembered9 == empty9) {
                        // CategoryDeselectAction with 28 and 29 fill the two slots.
                        remembered9 = new CategoryDeselectAction(levelContext9, 28);
                        composer9.r(remembered9);
                    }
                    Function0 callback9 = (Function0) remembered9;
                    boolean contextChangedAgain9 = composer9.A(levelContext9);
                    Object rememberedSecond9 = composer9.y();
                    if (contextChangedAgain9 || rememberedSecond9 == empty9) {
                        rememberedSecond9 = new CategoryDeselectAction(levelContext9, 29);
                        composer9.r(rememberedSecond9);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback9, (Function0) rememberedSecond9, null, title9, message9, "Continue", true, "Back", this.typography, null, 0L, 0L, composer9, 905969664, 6, 28711);
                } else {
                    composer9.F();
                }
                return Unit.INSTANCE;
            // The title comes from the shared resource id, while the message is a literal.
            // ActivityCallback takes 12 and 14.
            case 9:
                Composer composer10 = (Composer) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (composer10.q(changed10 & 1, (changed10 & 3) != 2)) {
                    String title10 = StringResources_androidKt.a(composer10, 2132018725);
                    LevelContext levelContext10 = this.context;
                    boolean contextChanged10 = composer10.A(levelContext10);
                    Object remembered10 = composer10.y();
                    Composer$Companion$Empty$1 empty10 = Composer.Companion.a;
                    if (contextChanged10 || remembered10 == empty10) {
                        remembered10 = new ActivityCallback(levelContext10, 12);
                        composer10.r(remembered10);
                    }
                    Function0 callback10 = (Function0) remembered10;
                    boolean contextChangedAgain10 = composer10.A(levelContext10);
                    Object rememberedSecond10 = composer10.y();
                    if (contextChangedAgain10 || rememberedSecond10 == empty10) {
                        rememberedSecond10 = new ActivityCallback(levelContext10, 14);
                        composer10.r(rememberedSecond10);
                    }
                    // Labels Log Out and Stay Logged In. The first trailing int is the same as in
                    // cases 3, 16 and 19.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback10, (Function0) rememberedSecond10, null, title10, "Logging out will delete your downloaded sessions.", "Log Out", true, "Stay Logged In", this.typography, null, 0L, 0L, composer10, 918552576, 6, 28711);
                } else {
                    composer10.F();
                }
                return Unit.INSTANCE;
            // Both slots use ClickCallback, with 21 and 28. The message literal and labels are
            // identical to case 24's, which differs in its title literal and callback class.
            case 10:
                Composer composer11 = (Composer) obj;
                int changed11 = ((Integer) obj2).intValue();
                if (composer11.q(changed11 & 1, (changed11 & 3) != 2)) {
                    LevelContext levelContext11 = this.context;
                    boolean contextChanged11 = composer11.A(levelContext11);
                    Object remembered11 = composer11.y();
                    Composer$Companion$Empty$1 empty11 = Composer.Companion.a;
                    if (contextChanged11 || remembered11 == empty11) {
                        remembered11 = new ClickCallback(levelContext11, 21);
                        composer11.r(remembered11);
                    }
                    Function0 callback11 = (Function0) remembered11;
                    boolean contextChangedAgain11 = composer11.A(levelContext11);
                    Object rememberedSecond11 = composer11.y();
                    if (contextChangedAgain11 || rememberedSecond11 == empty11) {
                        rememberedSecond11 = new ClickCallback(levelContext11, 28);
                        composer11.r(rememberedSecond11);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback11, (Function0) rememberedSecond11, null, "Allow Permission", "We need permission to send you reminders to help you stay awesome \uD83D\uDE0E", "Allow", true, "Cancel", this.typography, null, 0L, 0L, composer11, 920125440, 6, 28711);
                } else {
                    composer11.F();
                }
                return Unit.INSTANCE;
            // Same shape as cases 1 and 7, with another message id and CategoryDeselectAction with
            // 19 and 20.
            case 11:
                Composer composer12 = (Composer) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (composer12.q(changed12 & 1, (changed12 & 3) != 2)) {
                    String title12 = StringResources_androidKt.a(composer12, 2132018725);
                    String message12 = StringResources_androidKt.a(composer12, 2132018570);
                    LevelContext levelContext12 = this.context;
                    boolean contextChanged12 = composer12.A(levelContext12);
                    Object remembered12 = composer12.y();
                    Composer$Companion$Empty$1 empty12 = Composer.Companion.a;
                    if (contextChanged12 || remembered12 == empty12) {
                        remembered12 = new CategoryDeselectAction(levelContext12, 19);
                        composer12.r(remembered12);
                    }
                    Function0 callback12 = (Function0) remembered12;
                    boolean contextChangedAgain12 = composer12.A(levelContext12);
                    Object rememberedSecond12 = composer12.y();
                    if (contextChangedAgain12 || rememberedSecond12 == empty12) {
                        rememberedSecond12 = new CategoryDeselectAction(levelContext12, 20);
                        composer12.r(rememberedSecond12);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback12, (Function0) rememberedSecond12, null, title12, message12, "Continue", true, "Play later", this.typography, null, 0L, 0L, composer12, 905969712, 6, 28709);
                } else {
                    composer12.F();
                }
                return Unit.INSTANCE;
            // ActivityCallback with 21 and 26 fill the slots that case 2 fills with
            // CategoryDeselectAction. The texts, emoji, labels and trailing ints otherwise match
            // case 2's.
            case 12:
                Composer composer13 = (Composer) obj;
                int changed13 = ((Integer) obj2).intValue();
                if (composer13.q(changed13 & 1, (changed13 & 3) != 2)) {
                    String title13 = StringResources_androidKt.a(composer13, 2132018493);
                    String message13 = StringResources_androidKt.a(composer13, 2132017833);
                    LevelContext levelContext13 = this.context;
                    boolean contextChanged13 = composer13.A(levelContext13);
                    Object remembered13 = composer13.y();
                    Composer$Companion$Empty$1 empty13 = Composer.Companion.a;
                    if (contextChanged13 || remembered13 == empty13) {
                        remembered13 = new ActivityCallback(levelContext13, 21);
                        composer13.r(remembered13);
                    }
                    Function0 callback13 = (Function0) remembered13;
                    boolean contextChangedAgain13 = composer13.A(levelContext13);
                    Object rememberedSecond13 = composer13.y();
                    if (contextChangedAgain13 || rememberedSecond13 == empty13) {
                        rememberedSecond13 = new ActivityCallback(levelContext13, 26);
                        composer13.r(rememberedSecond13);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, DialogEmoji.WORRIED, callback13, (Function0) rememberedSecond13, null, title13, message13, "Yes, cancel", true, "No", this.typography, null, 0L, 0L, composer13, 905970048, 6, 28707);
                } else {
                    composer13.F();
                }
                return Unit.INSTANCE;
            // The SHOCKED emoji is read into a local before the slots are handled. The title uses
            // the shared resource id, and the message literal contains a newline escape.
            case 13:
                Composer composer14 = (Composer) obj;
                int changed14 = ((Integer) obj2).intValue();
                if (composer14.q(changed14 & 1, (changed14 & 3) != 2)) {
                    String title14 = StringResources_androidKt.a(composer14, 2132018725);
                    DialogEmoji dialogEmoji = DialogEmoji.SHOCKED;
                    LevelContext levelContext14 = this.context;
                    boolean contextChanged14 = composer14.A(levelContext14);
                    Object remembered14 = composer14.y();
                    Composer$Companion$Empty$1 empty14 = Composer.Companion.a;
                    if (contextChanged14 || remembered14 == empty14) {
                        remembered14 = new CategoryDeselectAction(levelContext14, 21);
                        composer14.r(remembered14);
                    }
                    Function0 callback14 = (Function0) remembered14;
                    boolean contextChangedAgain14 = composer14.A(levelContext14);
                    Object rememberedSecond14 = composer14.y();
                    if (contextChangedAgain14 || rememberedSecond14 == empty14) {
                        rememberedSecond14 = new CategoryDeselectAction(levelContext14, 23);
                        composer14.r(rememberedSecond14);
                    }
                    // Labels Stay and Exit. CategoryDeselectAction takes 21 and 23, and the
                    // trailing ints match the other emoji branches, 2, 12 and 21.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, dialogEmoji, callback14, (Function0) rememberedSecond14, null, title14, "Oops! It seems like you haven't \nsaved your journal.", "Stay", true, "Exit", this.typography, null, 0L, 0L, composer14, 905970048, 6, 28707);
                } else {
                    composer14.F();
                }
                return Unit.INSTANCE;
            // No resource lookups. The branch uses the SHOCKED emoji, CategoryDeselectAction with
            // 15 and 16, and a first trailing int, 907542912, that no other branch uses.
            case 14:
                Composer composer15 = (Composer) obj;
                int changed15 = ((Integer) obj2).intValue();
                if (composer15.q(changed15 & 1, (changed15 & 3) != 2)) {
                    DialogEmoji dialogEmoji2 = DialogEmoji.SHOCKED;
                    LevelContext levelContext15 = this.context;
                    boolean contextChanged15 = composer15.A(levelContext15);
                    Object remembered15 = composer15.y();
                    Composer$Companion$Empty$1 empty15 = Composer.Companion.a;
                    if (contextChanged15 || remembered15 == empty15) {
                        remembered15 = new CategoryDeselectAction(levelContext15, 15);
                        composer15.r(remembered15);
                    }
                    Function0 callback15 = (Function0) remembered15;
                    boolean contextChangedAgain15 = composer15.A(levelContext15);
                    Object rememberedSecond15 = composer15.y();
                    if (contextChangedAgain15 || rememberedSecond15 == empty15) {
                        rememberedSecond15 = new CategoryDeselectAction(levelContext15, 16);
                        composer15.r(rememberedSecond15);
                    }
                    // The message literal contains a newline escape. The labels are Cancel
                    // Subscription and Back.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, dialogEmoji2, callback15, (Function0) rememberedSecond15, null, "Important!", "If you want to delete your account, please remember that it won’t cancel your subscription.To cancel the subscription.\nClick below!", "Cancel Subscription", true, "Back", this.typography, null, 0L, 0L, composer15, 907542912, 6, 28707);
                } else {
                    composer15.F();
                }
                return Unit.INSTANCE;
            // Both title and message come from the context's t and u fields. They are cast as in
            // case 6 and read on each run, so the dialog gets whatever values those states hold at
            // that moment.
            case 15:
                Composer composer16 = (Composer) obj;
                int changed16 = ((Integer) obj2).intValue();
                if (composer16.q(changed16 & 1, (changed16 & 3) != 2)) {
                    LevelContext levelContext16 = this.context;
                    String title16 = (String) ((SnapshotMutableStateImpl) levelContext16.t).getValue();
                    String message16 = (String) ((SnapshotMutableStateImpl) levelContext16.u).getValue();
                    boolean contextChanged16 = composer16.A(levelContext16);
                    Object remembered16 = composer16.y();
                    Composer$Companion$Empty$1 empty16 = Composer.Companion.a;
                    if (contextChanged16 || remembered16 == empty16) {
                        remembered16 = new ActivityCallback(levelContext16, 17);
                        composer16.r(remembered16);
                    }
                    Function0 callback16 = (Function0) remembered16;
                    boolean contextChangedAgain16 = composer16.A(levelContext16);
                    Object rememberedSecond16 = composer16.y();
                    if (contextChangedAgain16 || rememberedSecond16 == empty16) {
                        rememberedSecond16 = new ActivityCallback(levelContext16, 18);
                        composer16.r(rememberedSecond16);
                    }
                    // The labels are Download and Cancel, and ActivityCallback takes 17 and 18.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback16, (Function0) rememberedSecond16, null, title16, message16, "Download", true, "Cancel", this.typography, null, 0L, 0L, composer16, 905969664, 6, 28711);
                } else {
                    composer16.F();
                }
                return Unit.INSTANCE;
            // The title comes from its own resource id, 2132018798, which no other branch uses.
            // The message is a literal, and ActivityCallback takes 0 and 1.
            case 16:
                Composer composer17 = (Composer) obj;
                int changed17 = ((Integer) obj2).intValue();
                if (composer17.q(changed17 & 1, (changed17 & 3) != 2)) {
                    String title17 = StringResources_androidKt.a(composer17, 2132018798);
                    LevelContext levelContext17 = this.context;
                    boolean contextChanged17 = composer17.A(levelContext17);
                    Object remembered17 = composer17.y();
                    Composer$Companion$Empty$1 empty17 = Composer.Companion.a;
                    if (contextChanged17 || remembered17 == empty17) {
                        remembered17 = new ActivityCallback(levelContext17, 0);
                        composer17.r(remembered17);
                    }
                    Function0 callback17 = (Function0) remembered17;
                    boolean contextChangedAgain17 = composer17.A(levelContext17);
                    Object rememberedSecond17 = composer17.y();
                    if (contextChangedAgain17 || rememberedSecond17 == empty17) {
                        rememberedSecond17 = new ActivityCallback(levelContext17, 1);
                        composer17.r(rememberedSecond17);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback17, (Function0) rememberedSecond17, null, title17, "Download feature can be unlocked with Zenvale premium", "Upgrade", true, "Cancel", this.typography, null, 0L, 0L, composer17, 918552576, 6, 28711);
                } else {
                    composer17.F();
                }
                return Unit.INSTANCE;
            // The flag before the second label is false here, as in case 5. Unlike case 5, a
            // second label, Exit, is still passed, and its trailing ints differ.
            case 17:
                Composer composer18 = (Composer) obj;
                int changed18 = ((Integer) obj2).intValue();
                if (composer18.q(changed18 & 1, (changed18 & 3) != 2)) {
                    LevelContext levelContext18 = this.context;
                    boolean contextChanged18 = composer18.A(levelContext18);
                    Object remembered18 = composer18.y();
                    Composer$Companion$Empty$1 empty18 = Composer.Companion.a;
                    if (contextChanged18 || remembered18 == empty18) {
                        // ActivityCallback with 27 and 28 fill the two slots.
                        remembered18 = new ActivityCallback(levelContext18, 27);
                        composer18.r(remembered18);
                    }
                    Function0 callback18 = (Function0) remembered18;
                    boolean contextChangedAgain18 = composer18.A(levelContext18);
                    Object rememberedSecond18 = composer18.y();
                    if (contextChangedAgain18 || rememberedSecond18 == empty18) {
                        rememberedSecond18 = new ActivityCallback(levelContext18, 28);
                        composer18.r(rememberedSecond18);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback18, (Function0) rememberedSecond18, null, "Important!", "We’ve got super exciting features waiting for you with this update. Please update your app for a brand new experience.", "Update", false, "Exit", this.typography, null, 0L, 0L, composer18, 920125488, 6, 28709);
                } else {
                    composer18.F();
                }
                return Unit.INSTANCE;
            // The title lookup is written inline as a dialog argument. So it runs after both slots
            // are handled, not before them as in the other branches that take a resource title.
            case 18:
                Composer composer19 = (Composer) obj;
                int changed19 = ((Integer) obj2).intValue();
                if (composer19.q(changed19 & 1, (changed19 & 3) != 2)) {
                    LevelContext levelContext19 = this.context;
                    boolean contextChanged19 = composer19.A(levelContext19);
                    Object remembered19 = composer19.y();
                    Composer$Companion$Empty$1 empty19 = Composer.Companion.a;
                    if (contextChanged19 || remembered19 == empty19) {
                        remembered19 = new ActivityCallback(levelContext19, 5);
                        composer19.r(remembered19);
                    }
                    Function0 callback19 = (Function0) remembered19;
                    boolean contextChangedAgain19 = composer19.A(levelContext19);
                    Object rememberedSecond19 = composer19.y();
                    if (contextChangedAgain19 || rememberedSecond19 == empty19) {
                        rememberedSecond19 = new ActivityCallback(levelContext19, 6);
                        composer19.r(rememberedSecond19);
                    }
                    // The labels are Resume and Play later, and the first trailing int, 918552624,
                    // is the only use of that value.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback19, (Function0) rememberedSecond19, null, StringResources_androidKt.a(composer19, 2132018725), "Continue your sleep journey and you will soon see the benefits in your life", "Resume", true, "Play later", this.typography, null, 0L, 0L, composer19, 918552624, 6, 28709);
                } else {
                    composer19.F();
                }
                return Unit.INSTANCE;
            // The title literal contains a newline escape. CategoryDeselectAction takes 17 and 18,
            // and the labels are Upgrade to premium and Cancel.
            case 19:
                Composer composer20 = (Composer) obj;
                int changed20 = ((Integer) obj2).intValue();
                if (composer20.q(changed20 & 1, (changed20 & 3) != 2)) {
                    LevelContext levelContext20 = this.context;
                    boolean contextChanged20 = composer20.A(levelContext20);
                    Object remembered20 = composer20.y();
                    Composer$Companion$Empty$1 empty20 = Composer.Companion.a;
                    if (contextChanged20 || remembered20 == empty20) {
                        remembered20 = new CategoryDeselectAction(levelContext20, 17);
                        composer20.r(remembered20);
                    }
                    Function0 callback20 = (Function0) remembered20;
                    boolean contextChangedAgain20 = composer20.A(levelContext20);
                    Object rememberedSecond20 = composer20.y();
                    if (contextChangedAgain20 || rememberedSecond20 == empty20) {
                        rememberedSecond20 = new CategoryDeselectAction(levelContext20, 18);
                        composer20.r(rememberedSecond20);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback20, (Function0) rememberedSecond20, null, "Buy Premium to \naccess the content.", "You can download only500activities with your current monthly plan. Upgrade to yearly premium plan for Unlimited Downloads.", "Upgrade to premium", true, "Cancel", this.typography, null, 0L, 0L, composer20, 918552576, 6, 28711);
                } else {
                    composer20.F();
                }
                return Unit.INSTANCE;
            // Mixes classes across the slots: ActivityCallback with 29 first, and
            // LevelContextAction with 19 second.
            case 20:
                Composer composer21 = (Composer) obj;
                int changed21 = ((Integer) obj2).intValue();
                if (composer21.q(changed21 & 1, (changed21 & 3) != 2)) {
                    DialogEmoji dialogEmoji3 = DialogEmoji.SHOCKED;
                    LevelContext levelContext21 = this.context;
                    boolean contextChanged21 = composer21.A(levelContext21);
                    Object remembered21 = composer21.y();
                    Composer$Companion$Empty$1 empty21 = Composer.Companion.a;
                    if (contextChanged21 || remembered21 == empty21) {
                        remembered21 = new ActivityCallback(levelContext21, 29);
                        composer21.r(remembered21);
                    }
                    Function0 callback21 = (Function0) remembered21;
                    boolean contextChangedAgain21 = composer21.A(levelContext21);
                    Object rememberedSecond21 = composer21.y();
                    if (contextChangedAgain21 || rememberedSecond21 == empty21) {
                        rememberedSecond21 = new LevelContextAction(levelContext21, 19);
                        composer21.r(rememberedSecond21);
                    }
                    // The SHOCKED emoji goes third, with the labels Delete and Go Back. The first
                    // trailing int, 920125824, is used only here.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, dialogEmoji3, callback21, (Function0) rememberedSecond21, null, "Sure you want to delete this journal entry?", "This cannot be undone!", "Delete", true, "Go Back", this.typography, null, 0L, 0L, composer21, 920125824, 6, 28707);
                } else {
                    composer21.F();
                }
                return Unit.INSTANCE;
            // The WORRIED emoji is read before the lookups. The title id matches cases 2 and 12,
            // but the message id, 2132018492, is used only here.
            case 21:
                Composer composer22 = (Composer) obj;
                int changed22 = ((Integer) obj2).intValue();
                if (composer22.q(changed22 & 1, (changed22 & 3) != 2)) {
                    DialogEmoji dialogEmoji4 = DialogEmoji.WORRIED;
                    String title22 = StringResources_androidKt.a(composer22, 2132018493);
                    String message22 = StringResources_androidKt.a(composer22, 2132018492);
                    LevelContext levelContext22 = this.context;
                    boolean contextChanged22 = composer22.A(levelContext22);
                    Object remembered22 = composer22.y();
                    Composer$Companion$Empty$1 empty22 = Composer.Companion.a;
                    if (contextChanged22 || remembered22 == empty22) {
                        remembered22 = new ActivityCallback(levelContext22, 24);
                        composer22.r(remembered22);
                    }
                    Function0 callback22 = (Function0) remembered22;
                    boolean contextChangedAgain22 = composer22.A(levelContext22);
                    Object rememberedSecond22 = composer22.y();
                    if (contextChangedAgain22 || rememberedSecond22 == empty22) {
                        rememberedSecond22 = new ActivityCallback(levelContext22, 25);
                        composer22.r(rememberedSecond22);
                    }
                    // ActivityCallback takes 24 and 25. The labels are Yes, Change Prompt and No,
                    // with the same trailing ints as cases 2 and 12.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, dialogEmoji4, callback22, (Function0) rememberedSecond22, null, title22, message22, "Yes, Change Prompt", true, "No", this.typography, null, 0L, 0L, composer22, 905970048, 6, 28707);
                } else {
                    composer22.F();
                }
                return Unit.INSTANCE;
            // The one branch that calls EmojiActionDialog. Its arguments are a leading false and a
            // null, the callbacks third and fourth, then the texts and labels, typography, a
            // trailing false and a single int.
            case 22:
                Composer composer23 = (Composer) obj;
                int changed23 = ((Integer) obj2).intValue();
                if (composer23.q(changed23 & 1, (changed23 & 3) != 2)) {
                    String title23 = StringResources_androidKt.a(composer23, 2132018725);
                    String message23 = StringResources_androidKt.a(composer23, 2132018849);
                    LevelContext levelContext23 = this.context;
                    boolean contextChanged23 = composer23.A(levelContext23);
                    Object remembered23 = composer23.y();
                    Composer$Companion$Empty$1 empty23 = Composer.Companion.a;
                    if (contextChanged23 || remembered23 == empty23) {
                        // ActivityCallback with 2 and 4 fill the two slots, each built only on the
                        // replace path.
                        remembered23 = new ActivityCallback(levelContext23, 2);
                        composer23.r(remembered23);
                    }
                    Function0 callback23 = (Function0) remembered23;
                    boolean contextChangedAgain23 = composer23.A(levelContext23);
                    Object rememberedSecond23 = composer23.y();
                    if (contextChangedAgain23 || rememberedSecond23 == empty23) {
                        rememberedSecond23 = new ActivityCallback(levelContext23, 4);
                        composer23.r(rememberedSecond23);
                    }
                    LevelCustomDialogKt.EmojiActionDialog(false, null, callback23, (Function0) rememberedSecond23, title23, message23, "Resume", "Play Later", this.typography, false, composer23, 918552630);
                } else {
                    composer23.F();
                }
                return Unit.INSTANCE;
            // ClickCallback takes 8 and 16. The title and message are literals, and the labels are
            // Freeze Streak Now and Cancel.
            case 23:
                Composer composer24 = (Composer) obj;
                int changed24 = ((Integer) obj2).intValue();
                if (composer24.q(changed24 & 1, (changed24 & 3) != 2)) {
                    LevelContext levelContext24 = this.context;
                    boolean contextChanged24 = composer24.A(levelContext24);
                    Object remembered24 = composer24.y();
                    Composer$Companion$Empty$1 empty24 = Composer.Companion.a;
                    if (contextChanged24 || remembered24 == empty24) {
                        remembered24 = new ClickCallback(levelContext24, 8);
                        composer24.r(remembered24);
                    }
                    Function0 callback24 = (Function0) remembered24;
                    boolean contextChangedAgain24 = composer24.A(levelContext24);
                    Object rememberedSecond24 = composer24.y();
                    if (contextChangedAgain24 || rememberedSecond24 == empty24) {
                        rememberedSecond24 = new ClickCallback(levelContext24, 16);
                        composer24.r(rememberedSecond24);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback24, (Function0) rememberedSecond24, null, "Oops! Your streak was broken", "Freeze your streak to recover now!", "Freeze Streak Now", true, "Cancel", this.typography, null, 0L, 0L, composer24, 920125488, 6, 28709);
                } else {
                    composer24.F();
                }
                return Unit.INSTANCE;
            // The message literal and labels are the same as case 10's, but the title literal is
            // Allow and the slots use CategoryDeselectAction with 13 and 14.
            case 24:
                Composer composer25 = (Composer) obj;
                int changed25 = ((Integer) obj2).intValue();
                if (composer25.q(changed25 & 1, (changed25 & 3) != 2)) {
                    LevelContext levelContext25 = this.context;
                    boolean contextChanged25 = composer25.A(levelContext25);
                    Object remembered25 = composer25.y();
                    Composer$Companion$Empty$1 empty25 = Composer.Companion.a;
                    if (contextChanged25 || remembered25 == empty25) {
                        remembered25 = new CategoryDeselectAction(levelContext25, 13);
                        composer25.r(remembered25);
                    }
                    Function0 callback25 = (Function0) remembered25;
                    boolean contextChangedAgain25 = composer25.A(levelContext25);
                    Object rememberedSecond25 = composer25.y();
                    if (contextChangedAgain25 || rememberedSecond25 == empty25) {
                        rememberedSecond25 = new CategoryDeselectAction(levelContext25, 14);
                        composer25.r(rememberedSecond25);
                    }
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback25, (Function0) rememberedSecond25, null, "Allow", "We need permission to send you reminders to help you stay awesome \uD83D\uDE0E", "Allow", true, "Cancel", this.typography, null, 0L, 0L, composer25, 920125440, 6, 28711);
                } else {
                    composer25.F();
                }
                return Unit.INSTANCE;
            // Any type not matched above lands here, including negatives and values of 25 and
            // more. The title is a literal, and CategoryDeselectAction takes 24 and 25.
            default:
                Composer composer26 = (Composer) obj;
                int changed26 = ((Integer) obj2).intValue();
                if (composer26.q(changed26 & 1, (changed26 & 3) != 2)) {
                    LevelContext levelContext26 = this.context;
                    boolean contextChanged26 = composer26.A(levelContext26);
                    Object remembered26 = composer26.y();
                    Composer$Companion$Empty$1 empty26 = Composer.Companion.a;
                    if (contextChanged26 || remembered26 == empty26) {
                        remembered26 = new CategoryDeselectAction(levelContext26, 24);
                        composer26.r(remembered26);
                    }
                    Function0 callback26 = (Function0) remembered26;
                    boolean contextChangedAgain26 = composer26.A(levelContext26);
                    Object rememberedSecond26 = composer26.y();
                    if (contextChangedAgain26 || rememberedSecond26 == empty26) {
                        rememberedSecond26 = new CategoryDeselectAction(levelContext26, 25);
                        composer26.r(rememberedSecond26);
                    }
                    // The labels are Get Premium and Go Back. The trailing ints match those of
                    // cases 4, 10 and 24.
                    LevelCustomDialogKt.ExitConfirmDialog(null, false, null, callback26, (Function0) rememberedSecond26, null, "", "This feature is only available for Zenvale premium", "Get Premium", true, "Go Back", this.typography, null, 0L, 0L, composer26, 920125440, 6, 28711);
                } else {
                    composer26.F();
                }
                return Unit.INSTANCE;
        }
    }
}
