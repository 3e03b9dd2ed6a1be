/*
 * Draws one of two Compose dialog layouts, chosen by classId, which each constructor fixes. Both
 * paths check the incoming changed flags, then set up a full-size box and a nested box by hand
 * through Updater, and place a Material card with the theme's card background, card border and
 * 20-unit rounded corners. Mode 0, built from a LevelContext and a DialogEmoji, sizes the inner
 * box from the context's banner height and may add an emoji image; mode 1 centres a card whose
 * content also gets a Lottie state and composition. context and payload are untyped slots whose
 * real types depend on the mode.
 */
package app.prompt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResultImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelContext;
import level.game.level_core.components.LevelDropdownCardContent;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelTheme;
import level.game.ui.dialogs.DialogEmoji;

import unnamed.ComposeHelpers;
import unnamed.ScreenContentLambda7;

public final class LevelDialogContentLambda implements Function2 {
    // 0 draws the emoji dialog, any other value the Lottie card dialog.
    public final int classId;
    /**
     * Holds a LevelContext in mode 0 and a LottieAnimatable in mode 1; invoke casts it to the type
     * its mode expects.
     */
    public final Object context;
    /**
     * Holds the DialogEmoji in mode 0 and the LottieCompositionResultImpl in mode 1.
     */
    public final Object payload;
    public final String title;
    /**
     * In mode 0 it gates the emoji image for ordinals 2 and 3 and also reaches the card content;
     * in mode 1 it only reaches the card content.
     */
    public final boolean showEmoji;
    public final String message;
    public final Function0 onConfirm;
    public final String buttonText;
    public final String contentDescription;
    public final Function0 onDismiss;

    /**
     * Lottie card variant: classId becomes 1, and the animatable and composition go into the
     * shared context and payload slots.
     */
    public LevelDialogContentLambda(String str, String str2, Function0 function0, String str3, boolean z, Function0 function02, String str4, LottieAnimatable lottieAnimatable, LottieCompositionResultImpl lottieCompositionResultImpl) {
        this.classId = 1;
        this.title = str;
        this.message = str2;
        this.onConfirm = function0;
        this.buttonText = str3;
        this.showEmoji = z;
        this.onDismiss = function02;
        this.contentDescription = str4;
        this.context = lottieAnimatable;
        this.payload = lottieCompositionResultImpl;
    }

    /**
     * Emoji variant with classId 0, keeping the LevelContext for sizing the inner box and the
     * DialogEmoji for choosing the overlay image.
     */
    public LevelDialogContentLambda(LevelContext levelContext, DialogEmoji dialogEmoji, boolean z, String str, String str2, Function0 function0, String str3, String str4, Function0 function02) {
        this.classId = 0;
        this.context = levelContext;
        this.payload = dialogEmoji;
        this.showEmoji = z;
        this.title = str;
        this.message = str2;
        this.onConfirm = function0;
        this.buttonText = str3;
        this.contentDescription = str4;
        this.onDismiss = function02;
    }

    /**
     * The first argument must be a Composer and the second an Integer of changed flags; both
     * branches return Unit whether or not they draw.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                // q receives bit 0 of the flags and whether the low two bits differ from 2: flags
                // 2 give (0, false), flags 3 give (1, true), flags 6 give (0, false). When q
                // returns false, F runs and nothing below is drawn.
                if (!composer.q(i & 1, (i & 3) != 2)) {
                    composer.F();
                } else {
                    Modifier.Companion modifier = Modifier.Companion.a;
                    Modifier fillMaxSize = SizeKt.e(modifier, 1.0f);
                    BiasAlignment topStart = Alignment.Companion.a;
                    MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.d(topStart, false);
                    // Long.hashCode folds the 64-bit value to an int by XOR-ing its two halves, so
                    // 0x0000000100000002 becomes 1 ^ 2 = 3; here it is boxed for Updater.a, while
                    // the inner box passes a plain int to ComposeHelpers.
                    Integer compositeKeyHash = Integer.valueOf(Long.hashCode(composer.m()));
                    PersistentCompositionLocalMap localMap = composer.o();
                    // The modifier is materialized against this composer before it is handed to
                    // the node below.
                    Modifier modifier4 = ComposedModifierKt.c(composer, fillMaxSize);
                    // Fails when the composer has no applier.
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        // throw null raises NullPointerException in Java, so this path cannot fall
                        // through into node setup even if ComposablesKt.b returns.
                        throw null;
                    }
                    composer.D();
                    // f decides whether E is called with ComposeUiNode.Companion.b or p is called
                    // instead; exactly one of them runs before the node's values are set.
                    if (composer.f()) {
                        composer.E(ComposeUiNode.Companion.b);
                    } else {
                        composer.p();
                    }
                    // The measure policy, local map, key hash and modifier go to Updater together
                    // with the ComposeUiNode.Companion entries f, e, g, h and d; the inner box
                    // repeats these steps, routing the hash step through ComposeHelpers.
                    Updater.c(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, modifier4, ComposeUiNode.Companion.d);
                    // Inner box: aligned with Alignment.Companion.h inside the outer box, padded
                    // with a single non-zero value of 30, then given 80 percent of the context's
                    // max banner height through SizeKt.v (500 gives 400) and 300 through SizeKt.i.
                    Modifier dialogBoxModifier = SizeKt.i(SizeKt.v(PaddingKt.j(BoxScopeInstance.a.e(modifier, Alignment.Companion.h), 0.0f, 0.0f, 0.0f, 30, 7), ((LevelContext) context).getMaxBannerHeight() * 0.8f), 300);
                    MeasurePolicy maybeCachedBoxMeasurePolicy2 = BoxKt.d(topStart, false);
                    int compositeKeyHash2 = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap2 = composer.o();
                    Modifier modifier7 = ComposedModifierKt.c(composer, dialogBoxModifier);
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(ComposeUiNode.Companion.b);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, maybeCachedBoxMeasurePolicy2, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap2, ComposeUiNode.Companion.e);
                    ComposeHelpers.updateCompositeKeyHash(compositeKeyHash2, composer, ComposeUiNode.Companion.g, composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, modifier7, ComposeUiNode.Companion.d);
                    // One 20-unit radius shapes the clip, the background and the border, so the
                    // fill and the 1.5-wide border follow the same corners.
                    float cornerRadius = 20;
                    Modifier modifier8 = BackgroundKt.b(ClipKt.a(BoxScopeInstance.a.e(modifier, Alignment.Companion.e), RoundedCornerShapeKt.a(cornerRadius)), LevelTheme.getColors(composer).cardBackground, RoundedCornerShapeKt.a(cornerRadius));
                    float strokeWidth = (float) 1.5;
                    BorderStroke borderStroke = BorderStrokeKt.a(strokeWidth, LevelTheme.getColors(composer).cardBorder);
                    RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.a(cornerRadius);
                    // The card uses the theme card background as its container color and draws
                    // ScreenContentLambda7 built from the texts, callbacks and showEmoji; its
                    // shape argument is null here, while mode 1 passes one.
                    CardKt.a(BorderKt.c(modifier8, borderStroke.a_3, borderStroke.b_2, roundedCornerShape), null, CardDefaults.a(LevelTheme.getColors(composer).cardBackground, composer, 0), null, null, androidx.compose.runtime.internal.ComposableLambdaKt.c(-1274273119, composer, new ScreenContentLambda7(showEmoji, title, message, onConfirm, buttonText, contentDescription, onDismiss)), composer, 196608, 26);
                    // Only ordinals 2 and 3 can draw an image, and only when showEmoji is true;
                    // ordinals 0, 1, 4 and 5 add nothing, and an ordinal above 5 throws
                    // NoWhenBranchMatchedException. Each case calls N and H the same number of
                    // times before leaving.
                    switch (((DialogEmoji) payload).ordinal()) {
                        case 0:
                            composer.N(-1961635606);
                            composer.H();
                            break;
                        case 1:
                            composer.N(-1961173334);
                            composer.H();
                            break;
                        case 2:
                            composer.N(-1960701111);
                            // When showEmoji is false, N still runs with a different key, so the
                            // two H calls below stay matched with two N calls.
                            if (showEmoji) {
                                composer.N(-1960626711);
                                // A 100-unit image aligned with Alignment.Companion.b, offset by
                                // -50, which is half its size, then clipped and filled with
                                // ColorsKt.emojiBackground using RoundedCornerShapeKt.a, and
                                // padded by 10 so the picture sits inset within that background.
                                Modifier modifier10 = PaddingKt.f(BackgroundKt.b(ClipKt.a(OffsetKt.c(BoxScopeInstance.a.e(SizeKt.q(modifier, 100), Alignment.Companion.b), 0.0f, -50, 1), RoundedCornerShapeKt.a), ColorsKt.emojiBackground, RoundedCornerShapeKt.a), 10);
                                ImageKt.a(PainterResources_androidKt.a(2131231053, composer, 0), "Shocked emoji dialog", modifier10, null, null, 0.0f, null, composer, 56, 120);
                            } else {
                                composer.N(-1979213009);
                            }
                            composer.H();
                            composer.H();
                            break;
                        // Same as ordinal 2 except for the group keys and the drawable resource
                        // id.
                        case 3:
                            composer.N(-1959775606);
                            if (showEmoji) {
                                composer.N(-1959701175);
                                Modifier modifier11 = PaddingKt.f(BackgroundKt.b(ClipKt.a(OffsetKt.c(BoxScopeInstance.a.e(SizeKt.q(modifier, 100), Alignment.Companion.b), 0.0f, -50, 1), RoundedCornerShapeKt.a), ColorsKt.emojiBackground, RoundedCornerShapeKt.a), 10);
                                ImageKt.a(PainterResources_androidKt.a(2131231054, composer, 0), "Shocked emoji dialog", modifier11, null, null, 0.0f, null, composer, 56, 120);
                            } else {
                                composer.N(-1979213009);
                            }
                            composer.H();
                            composer.H();
                            break;
                        case 4:
                            composer.N(-1959939689);
                            composer.H();
                            break;
                        case 5:
                            composer.N(-1959866281);
                            composer.H();
                            break;
                        default:
                            composer.N(-63278194);
                            composer.H();
                            // H is called before the throw, so N and H counts match on this path
                            // as well.
                            throw new NoWhenBranchMatchedException();
                    }
                    // Two s calls, one for each D call made for the outer and inner boxes.
                    composer.s();
                    composer.s();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Casts the shared slots for this mode; the stored LottieAnimatable is read as a
                // LottieAnimationState, and slots filled by the other constructor would fail here
                // with ClassCastException.
                LottieAnimationState state = (LottieAnimationState) context;
                LottieCompositionResultImpl composition = (LottieCompositionResultImpl) payload;
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                if (!composer.q(i & 1, (i & 3) != 2)) {
                    composer.F();
                } else {
                    Modifier.Companion modifier = Modifier.Companion.a;
                    Modifier fillMaxSize = SizeKt.e(modifier, 1.0f);
                    BiasAlignment topStart = Alignment.Companion.a;
                    MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.d(topStart, false);
                    Integer compositeKeyHash = Integer.valueOf(Long.hashCode(composer.m()));
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier modifier4 = ComposedModifierKt.c(composer, fillMaxSize);
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(ComposeUiNode.Companion.b);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, maybeCachedBoxMeasurePolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, modifier4, ComposeUiNode.Companion.d);
                    // Unlike mode 0, the inner box is only aligned with Alignment.Companion.e,
                    // with no padding or size taken from a LevelContext.
                    Modifier centeredModifier = BoxScopeInstance.a.e(modifier, Alignment.Companion.e);
                    MeasurePolicy maybeCachedBoxMeasurePolicy2 = BoxKt.d(topStart, false);
                    int compositeKeyHash2 = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap2 = composer.o();
                    Modifier modifier7 = ComposedModifierKt.c(composer, centeredModifier);
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(ComposeUiNode.Companion.b);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, maybeCachedBoxMeasurePolicy2, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap2, ComposeUiNode.Companion.e);
                    ComposeHelpers.updateCompositeKeyHash(compositeKeyHash2, composer, ComposeUiNode.Companion.g, composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, modifier7, ComposeUiNode.Companion.d);
                    // The card's own shape uses radius 16, while clip, background and border use
                    // 20, so the two outlines do not share the same corners.
                    RoundedCornerShape cardShape = RoundedCornerShapeKt.a(16);
                    float cornerRadius = 20;
                    Modifier modifier8 = BackgroundKt.b(ClipKt.a(modifier, RoundedCornerShapeKt.a(cornerRadius)), LevelTheme.getColors(composer).cardBackground, RoundedCornerShapeKt.a(cornerRadius));
                    float strokeWidth = (float) 1.5;
                    BorderStroke borderStroke = BorderStrokeKt.a(strokeWidth, LevelTheme.getColors(composer).cardBorder);
                    RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.a(cornerRadius);
                    // The content is LevelDropdownCardContent, which receives the texts,
                    // callbacks, showEmoji and the Lottie state and composition; no emoji overlay
                    // is drawn in this mode.
                    CardKt.a(BorderKt.c(modifier8, borderStroke.a_3, borderStroke.b_2, roundedCornerShape), cardShape, CardDefaults.a(LevelTheme.getColors(composer).cardBackground, composer, 0), null, null, ComposableLambdaKt.c(760124841, composer, new LevelDropdownCardContent(title, message, onConfirm, buttonText, showEmoji, onDismiss, contentDescription, state, composition)), composer, 196608, 24);
                    // One s call per D call, as in mode 0.
                    composer.s();
                    composer.s();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
