/*
 * Builds the gift-redemption screen as a composable body. An outer box with a two-stop brush
 * background holds two columns. The first column shows an image, a spacer and animated content
 * whose target is whether the redeem state is Successful. The second column shows Contact Support,
 * Redeem or Start Now according to that same state. Each pass reads the Lottie progress and copies
 * completion once into the shared animationFinished state, which the animated content also
 * receives. Each button callback is wrapped in a remembered object that is rebuilt only when the
 * values it captures change.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import android.content.Context;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResultImpl;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.presentation.DiaryScreenLambda;
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

import unnamed.ComposeHelpers;

/**
 * A Function2 of Composer and changed flags; every field is fixed at construction and only read
 * during invoke.
 */
public final class GiftRedeemContent implements Function2 {
    /**
     * Size handed to the image at the top of the content column.
     */
    public final float imageSize;
    /**
     * Set to true once Lottie progress reaches 1.0f; the same state object is passed to
     * DiaryScreenLambda, so both see the change.
     */
    public final MutableState animationFinished;
    /**
     * Holds the LottieAnimatable passed to the constructor; its progress is read on every run of
     * the body.
     */
    public final LottieAnimationState animationState;
    /**
     * redeemState sets the animated content target and decides which buttons appear; redeemCode
     * decides the Redeem button's colour values.
     */
    public final GiftASubscriptionState state;
    /**
     * Passed only to DiaryScreenLambda.
     */
    public final LottieCompositionResultImpl composition;
    /**
     * Used twice: given to DiaryScreenLambda, and captured with context in the Redeem button's
     * remembered ContextCallback.
     */
    public final Function1 onRedeem;
    public final Function0 onContactSupport;
    /**
     * Captured only by the Redeem button callback; changedInstance on it decides when that
     * callback is rebuilt.
     */
    public final Context context;
    public final Function0 onStartNow;

    public GiftRedeemContent(LottieAnimatable lottieAnimatable, MutableState animationFinished,
                             float imageSize, GiftASubscriptionState giftASubscriptionState,
                             LottieCompositionResultImpl lottieCompositionResultImpl, Function1 onRedeem,
                             Function0 onContactSupport, android.content.Context context, Function0 onStartNow) {
        this.animationState =  lottieAnimatable;
        this.animationFinished = animationFinished;
        this.imageSize =  imageSize;
        this.state =  giftASubscriptionState;
        this.composition = lottieCompositionResultImpl;
        this.onRedeem = onRedeem;
        this.onContactSupport = onContactSupport;
        this.context =  context;
        this.onStartNow =  onStartNow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer and the changed-flags Integer arrive as plain Objects and are cast before
        // use.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Reads a static of GiftRedeemScreenKt; the value itself is not used.
        int screenFlag = GiftRedeemScreenKt.screenFlag;

        // Only bit 0 and bits 0 to 1 of intValue feed this check; when it fails, nothing below is
        // built and only composer.skipToGroupEnd() runs before returning Unit.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = SizeKt.fillMaxSize(companion, 1.0f);
            // Two stops: the theme's background colour and a value produced by Color.c from 0.25f
            // and LevelBrand.primary.
            Color[] colors = new Color[2];
            long gradientColor1 = LevelTheme.colors(composer).background;
            colors[0] = new Color(gradientColor1);
            // The same brandColor is reused further down for the Contact Support border, the
            // Redeem button colour and the Start Now colour.
            long brandColor = LevelBrand.primary;
            long gradientColor2 = Color.c(0.25f, brandColor);
            colors[1] = new Color(gradientColor2);
            Brush brush = Brush.Companion.g(CollectionsKt.T(colors), 0.0f, 14);
            Modifier backgroundModifier = BackgroundKt.background$default(modifier, brush, null, 0.0f, 6, null);

            // Outer box with the gradient background
            MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
            // The key hash, locals and materialized modifier are all read before the node is
            // started; the two columns below repeat this sequence.
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            Function0 constructor = ComposeUiNode.Companion.b;
            // The same guard comes before each of the three nodes; if ComposablesKt.invalidApplier() returns,
            // throw null raises a NullPointerException, so execution never continues past it.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // While inserting a new node is created with the constructor; on recomposition the
            // existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.c(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.e;
            Updater.c(composer, boxLocals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, Integer.valueOf(boxHash), setKeyHash);
            Function1 applyNodeCheck = ComposeUiNode.Companion.h;
            Updater.b(composer, applyNodeCheck);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c(composer, boxModifier, setModifier);

            // Progress is compared with exactly 1.0f, so any value below it leaves
            // animationFinished as it is.
            LottieAnimationState animation = this.animationState;
            float animationProgress = animation.u();
            androidx.compose.runtime.MutableState mutableState2 = animationFinished;

            // Writes only while the state is still false, so later passes at full progress don't
            // write again; nothing here ever sets it back to false.
            if (animationProgress == 1.0f && !((Boolean) mutableState2.getValue())) {
                mutableState2.setValue(true);
            }

            // Main content column
            Modifier contentModifier = WindowInsetsPadding_androidKt.imePadding(SizeKt.fillMaxWidth(companion, 1.0f));
            // This top arrangement is reused by the button column below.
            Arrangement.Vertical top = Arrangement.c;
            ColumnMeasurePolicy contentPolicy = ColumnKt.a(top, Alignment.Companion.n, composer, 48);
            int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentNodeModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.c(composer, contentPolicy, setMeasurePolicy);
            Updater.c(composer, contentLocals, setLocals);
            ComposeHelpers.setCompositeKeyHash(contentHash, composer, setKeyHash, composer, applyNodeCheck);
            Updater.c(composer, contentNodeModifier, setModifier);
            composer.consume(AndroidCompositionLocals_androidKt.b);
            // Passes an image resource, the theme background colour and imageSize.
            LevelComposablesKt.TintedImage(2131231223, LevelTheme.colors(composer).background, this.imageSize, null,
                    null, null, null, composer, 0, 120);
            LevelComposablesKt.IconSpacer(composer, 0);
            // redeemState and redeemCode are read once and reused for the animated content and for
            // every button decision below.
            GiftASubscriptionState gss = this.state;
            GiftRedeemScreenStates redeemState = gss.redeemState;
            String redeemCode = gss.redeemCode;
            GiftRedeemScreenStates successful = GiftRedeemScreenStates.Successful;
            Function1 redeem = this.onRedeem;
            // The Boolean target is true only for Successful; the content lambda is remembered
            // under a fixed key and captures the state, animationFinished, the animation, the
            // composition and onRedeem.
            AnimatedContentKt.b(redeemState == successful, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-401936943, true, new DiaryScreenLambda(gss, mutableState2, animation, this.composition, redeem), composer, 0),
                    composer, 1572864, 62);
            // Closes only the content column; the outer box stays open, so the button column
            // becomes its second child.
            composer.endNode();

            // Bottom button column
            Modifier bottomModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            BiasAlignment alignment = Alignment.Companion.h;
            // BoxScopeInstance is used because this column sits inside the outer box, which is
            // still open here.
            Modifier buttonsModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(BoxScopeInstance.a.e(bottomModifier, alignment));
            ColumnMeasurePolicy buttonsPolicy = ColumnKt.a(top, Alignment.Companion.m, composer, 0);
            int buttonsHash = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonsNodeModifier = ComposedModifierKt.materializeModifier(composer, buttonsModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.c(composer, buttonsPolicy, setMeasurePolicy);
            Updater.c(composer, buttonsLocals, setLocals);
            ComposeHelpers.setCompositeKeyHash(buttonsHash, composer, setKeyHash, composer, applyNodeCheck);
            Updater.c(composer, buttonsNodeModifier, setModifier);
            // Buttons by state: Idle shows Redeem; UnSuccessful shows Contact Support followed by
            // Redeem; Successful shows Start Now; any other value shows none.
            GiftRedeemScreenStates unsuccessful = GiftRedeemScreenStates.UnSuccessful;
            // Sentinel compared with rememberedValue() to tell whether anything has been
            // remembered at this slot yet.
            Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
            // Each outcome opens and closes its own replace group; when nothing is shown, an empty
            // group keyed 1728939621 takes its place.
            if (redeemState == unsuccessful) {
                composer.startReplaceGroup(1742685052);
                Modifier buttonModifier = PaddingKt.h(SizeKt.fillMaxWidth(companion, 1.0f), 20, 0.0f, 2);
                long buttonColor = LevelTheme.colors(composer).surface;
                long textColor = LevelTheme.colors(composer).textPrimary;
                BorderStroke stroke = BorderStrokeKt.a(1, brandColor);
                TextStyle textStyle = TypeKt.buttonTextStyle;
                Function0 contactSupport = this.onContactSupport;
                // The wrapper is rebuilt only when onContactSupport changes or nothing is
                // remembered yet, so LevelButton receives the same instance across recompositions.
                boolean changed = composer.changed(contactSupport);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new CallbackAction(3, contactSupport);
                    composer.updateRememberedValue(remembered);
                }
                LevelComposablesKt.LevelButton(buttonModifier, null, (Function0) remembered, buttonColor, 0.0f,
                        "Contact Support", textColor, false, textStyle, stroke, null, null, null, null, composer,
                        196614, 0, 31058);
                LevelComposablesKt.ButtonSpacer(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1728939621);
                composer.endReplaceGroup();
            }
            GiftRedeemScreenStates idle = GiftRedeemScreenStates.Idle;
            // True for every state other than Idle and UnSuccessful, which get an empty group.
            if (redeemState != idle && redeemState != unsuccessful) {
                composer.startReplaceGroup(1728939621);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1743625561);
                Modifier buttonModifier = PaddingKt.h(SizeKt.fillMaxWidth(companion, 1.0f), 20, 0.0f, 2);
                // Color.c receives 1.0f when redeemCode has at least one character and 0.5f
                // otherwise; for example, a six-character code gives 1.0f for both the button
                // colour and the text colour.
                long buttonColor = Color.c(redeemCode.length() > 0 ? 1.0f : 0.5f, brandColor);
                long white = Color.f;
                long textColor = Color.c(redeemCode.length() > 0 ? 1.0f : 0.5f, white);
                BorderStroke stroke = BorderStrokeKt.a(0, Color.i);
                TextStyle textStyle = TypeKt.buttonTextStyle;
                // Inside this branch redeemState is always Idle or UnSuccessful, so enabled is
                // always true; the code's length changes only the colours.
                boolean enabled = redeemState == idle || redeemState == unsuccessful;
                boolean redeemChanged = composer.changed(redeem);
                Context context = this.context;
                // The non-short-circuit | runs both checks on every pass; the callback is rebuilt
                // when either onRedeem or context differs.
                boolean changed = redeemChanged | composer.changedInstance(context);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ContextCallback(4, redeem, context);
                    composer.updateRememberedValue(remembered);
                }
                LevelComposablesKt.LevelButton(buttonModifier, null, (Function0) remembered, buttonColor, 0.0f,
                        "Redeem", textColor, enabled, textStyle, stroke, null, null, null, null, composer, 196614, 6,
                        30802);
                composer.endReplaceGroup();
            }
            // Unlike the two blocks above, each branch here only starts its group, and the single
            // endReplaceGroup after the if/else closes whichever one was opened.
            if (redeemState == successful) {
                composer.startReplaceGroup(1745235856);
                Modifier buttonModifier = PaddingKt.h(SizeKt.fillMaxWidth(companion, 1.0f), 20, 0.0f, 2);
                BorderStroke stroke = BorderStrokeKt.a(0, Color.i);
                TextStyle textStyle = TypeKt.buttonTextStyle;
                Function0 startNow = this.onStartNow;
                boolean changed = composer.changed(startNow);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new CallbackAction(4, startNow);
                    composer.updateRememberedValue(remembered);
                }
                // brandColor goes straight into the colour position where the Redeem button passes
                // its computed buttonColor.
                LevelComposablesKt.LevelButton(buttonModifier, null, (Function0) remembered, brandColor, 0.0f,
                        "Start Now", 0L, false, textStyle, stroke, null, null, null, null, composer, 196614, 6,
                        31186);
            } else {
                composer.startReplaceGroup(1728939621);
            }
            composer.endReplaceGroup();
            LevelComposablesKt.BottomSpacer(composer, 0);
            // Three nodes were started and each endNode closes the innermost open one: first the
            // button column, then the outer box.
            composer.endNode();
            composer.endNode();
            return Unit.INSTANCE;

        } else {
            // Skips the rest of this group, so nothing above is rebuilt on this pass.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;

        }
    }
}
