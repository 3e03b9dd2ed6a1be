/*
 * Draws one of two composable layouts, chosen by the kind each constructor fixes. The constructor
 * taking a Modifier first sets kind 1: invoke builds a box holding a bordered card whose body
 * comes from PromptCard, then a badge picked by the DialogEmoji ordinal. The constructor taking a
 * boolean first sets kind 0: invoke draws either CustomTopAppBar or a bar from material3's
 * AppBarKt built from three composable slots. Several fields carry a different type per kind and
 * are cast back in invoke, so each branch reads only fields its own constructor filled.
 */
package level.game.level_core.components;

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
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import java.util.List;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_favourites.presentation.CallbackAdapter;
import level.game.feature_music.presentation.MusicTopBarSlot;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelTheme;
import level.game.ui.dialogs.DialogEmoji;
import app.prompt.PromptCard;
import unnamed.ComposeNodeHelper;

public final class EmojiDialogContent implements Function2 {
    /**
     * Only 0 or 1, set by the constructor and never changed; it alone decides which branch of
     * invoke runs.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a DialogEmoji when kind is 1 and a two-argument navigation-icon function when kind is
     * 0. The unchecked casts in invoke rely on that pairing, so a new constructor must keep it or
     * invoke throws ClassCastException.
     */
    public final Object dialogEmojiOrNavigationIcon;
    public final Function2 topDialogContent;
    public final String title;
    public final String subtitle;
    public final long bgColor;
    public final Function0 ctaAction;
    /**
     * Kind 1 stores the CTA text String here, kind 0 a three-argument actions function.
     */
    public final Object ctaTextOrActions;
    /**
     * In kind 0 this holds useCustomTopBar and selects CustomTopAppBar when true; in kind 1 it is
     * only forwarded to PromptCard.
     */
    public final boolean enableDimming;
    /**
     * Kind 1 stores the CTA subtext String, kind 0 a Typography.
     */
    public final Object ctaSubTextOrTypography;
    public final long screenSize;
    /**
     * Kind 1 keeps a no-argument dismiss action, kind 0 a one-argument callback; the declared type
     * is their common Function supertype.
     */
    public final Function dialogDismissOrCallback;

    /**
     * Builds the dialog variant; dialogEmoji must be non-null, since invoke calls ordinal() on it.
     */
    public EmojiDialogContent(Modifier modifier, DialogEmoji dialogEmoji, Function2 topDialogContent, String title, String subtitle, long bgColor, Function0 ctaAction, String ctaText, boolean enableDimming, String ctaSubText, long screenSize, Function0 dialogDismiss) {
        this.kind = 1;
        this.modifier = modifier;
        this.dialogEmojiOrNavigationIcon = dialogEmoji;
        this.topDialogContent = topDialogContent;
        this.title = title;
        this.subtitle = subtitle;
        this.bgColor = bgColor;
        this.ctaAction = ctaAction;
        this.ctaTextOrActions = ctaText;
        this.enableDimming = enableDimming;
        this.ctaSubTextOrTypography = ctaSubText;
        this.screenSize = screenSize;
        this.dialogDismissOrCallback = dialogDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind 0 renders a top bar, any other kind the emoji dialog
        switch (this.kind) {
            case 0: {
                Function3 actions = (Function3) this.ctaTextOrActions;
                Typography typography = (Typography) this.ctaSubTextOrTypography;
                Function1 callback = (Function1) this.dialogDismissOrCallback;
                Function2 navigationIcon = (Function2) this.dialogEmojiOrNavigationIcon;
                Composer composer = (Composer) composerArg;
                // `changedArg` is unboxed as an `Integer`, so a null or non-`Integer` argument fails
                // before anything is drawn.
                int changed = (Integer) changedArg;
                List componentList = LevelComposablesKt.componentList;
                // q gets bit 0 of changed and whether its low two bits differ from 2; changed = 2
                // gives 0 and false, changed = 3 gives 1 and true. When q returns false nothing is
                // drawn and F() is called instead.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    if (this.enableDimming) {
                        composer.N(2091105427);
                        // This path does not pass the stored modifier. CustomTopAppBar gets the
                        // slots, colours, texts, ctaAction and screenSize with a change mask of 0.
                        LevelComposablesKt.CustomTopAppBar(this.topDialogContent, actions, typography, callback, this.bgColor, this.title, this.subtitle, this.ctaAction, this.screenSize, composer, 0);
                        composer.H();
                    } else {
                        composer.N(2091607875);
                        // The bar colours come from bgColor alone, and typography, callback, title
                        // and subtitle are not used on this path.
                        TopAppBarColors colors = TopAppBarDefaults.a(this.bgColor, composer);
                        // Each slot gets its own composable lambda with a fixed key. The title
                        // comes from topDialogContent through CallbackAdapter, the navigation slot
                        // from navigationIcon, ctaAction and screenSize, and the actions through
                        // MusicTopBarSlot.
                        ComposableLambdaImpl titleContent = ComposableLambdaKt.c(-1229766117, composer, new CallbackAdapter(this.topDialogContent, 5, (byte) 0));
                        ComposableLambdaImpl navigationContent = ComposableLambdaKt.c(1890276637, composer, new androidx.compose.material.z(navigationIcon, this.ctaAction, this.screenSize));
                        ComposableLambdaImpl actionsContent = ComposableLambdaKt.c(626939462, composer, new MusicTopBarSlot(actions, 1));
                        // Only this path applies the stored modifier to the bar.
                        AppBarKt.b(titleContent, this.modifier, navigationContent, actionsContent, 0.0F, null, colors, null, composer, 3462, 176);
                        composer.H();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The four casts run before the composer check, so a field of the wrong type fails
                // even when nothing would be drawn.
                DialogEmoji dialogEmoji = (DialogEmoji) this.dialogEmojiOrNavigationIcon;
                String ctaText = (String) this.ctaTextOrActions;
                String ctaSubText = (String) this.ctaSubTextOrTypography;
                Function0 dialogDismiss = (Function0) this.dialogDismissOrCallback;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion.a;
                    // The outer box is built on Modifier.Companion with 1.0F and top-start
                    // alignment. The caller's modifier is not used here; it goes to the inner box
                    // and the card.
                    Modifier fillModifier = SizeKt.e(modifierCompanion, 1.0F);
                    BiasAlignment topStart = Alignment.Companion.a;
                    MeasurePolicy outerPolicy = BoxKt.d(topStart, false);
                    int outerKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap outerLocals = composer.o();
                    Modifier outerModifier = ComposedModifierKt.c(composer, fillModifier);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // A null j() stops composition here: ComposablesKt.b() runs, and throw null
                    // raises a NullPointerException if it returns. The same guard is repeated for
                    // the inner box.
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
                    // The outer node receives its MeasurePolicy, its
                    // PersistentCompositionLocalMap, a hash of composer.m(),
                    // ComposeUiNode.Companion.h and its Modifier, in that order. The inner node
                    // repeats this order, but ComposeNodeHelper.updateCompositeKeyHash does the
                    // hash and callback steps.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                    Updater.c(composer, outerPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.e;
                    Updater.c(composer, outerLocals, setLocals);
                    Integer keyHash = outerKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.g;
                    Updater.a(composer, keyHash, setKeyHash);
                    Function1 nodeCallback = ComposeUiNode.Companion.h;
                    Updater.b(composer, nodeCallback);
                    Function2 setModifier = ComposeUiNode.Companion.d;
                    Updater.c(composer, outerModifier, setModifier);
                    BiasAlignment center = Alignment.Companion.e;
                    BoxScopeInstance boxScope = BoxScopeInstance.a;
                    Modifier modifier = this.modifier;
                    // The inner box takes the caller's modifier through BoxScopeInstance.e with
                    // Alignment.Companion.e. The card's modifier chain starts from the same caller
                    // modifier, without that step.
                    Modifier alignedModifier = boxScope.e(modifier, center);
                    MeasurePolicy innerPolicy = BoxKt.d(topStart, false);
                    int innerKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap innerLocals = composer.o();
                    Modifier innerModifier = ComposedModifierKt.c(composer, alignedModifier);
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
                    Updater.c(composer, innerPolicy, setMeasurePolicy);
                    Updater.c(composer, innerLocals, setLocals);
                    ComposeNodeHelper.updateCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer, nodeCallback);
                    Updater.c(composer, innerModifier, setModifier);
                    // One radius, 20, builds every rounded shape of the card (the clip, the
                    // background and the border), so changing it here keeps the three in step.
                    float cornerRadius = 20;
                    Modifier cardModifier = BackgroundKt.b(ClipKt.a(modifier, RoundedCornerShapeKt.a(cornerRadius)), LevelTheme.colors(composer).cardBackground, RoundedCornerShapeKt.a(cornerRadius));
                    // The border is 1.5 wide in the theme's cardBorder colour; its two stroke
                    // fields are passed separately to BorderKt.c along with the shape.
                    BorderStroke stroke = BorderStrokeKt.a((float) 1.5, LevelTheme.colors(composer).cardBorder);
                    RoundedCornerShape shape = RoundedCornerShapeKt.a(cornerRadius);
                    // The card's colours come from cardBackground. Its body is a PromptCard lambda
                    // that receives every constructor value except dialogEmoji, with the CTA texts
                    // and dismiss action already cast back.
                    CardKt.a(BorderKt.c(cardModifier, stroke.a_3, stroke.b_2, shape), null, CardDefaults.a(LevelTheme.colors(composer).cardBackground, composer, 0), null, null, ComposableLambdaKt.c(778570679, composer, new PromptCard(modifier, this.topDialogContent, this.title, this.subtitle, this.bgColor, this.ctaAction, ctaText, this.enableDimming, ctaSubText, this.screenSize, dialogDismiss)), composer, 196608, 26);
                    // Emoji badge drawn above the card
                    switch (dialogEmoji.ordinal()) {
                        // Ordinals 0 and 1 draw no badge: only N with a key and then H are called.
                        case 0:
                            composer.N(244469048);
                            composer.H();
                            break;
                        case 1:
                            composer.N(244931320);
                            composer.H();
                            break;
                        case 2: {
                            composer.N(245424127);
                            // Ordinals 2 and 3 share one badge chain, built from
                            // Modifier.Companion with the values 100 and -50, then emojiBackground
                            // and 10. They differ only in the drawable ID and both use the content
                            // description Shocked emoji dialog.
                            Modifier badgeModifier = OffsetKt.c(boxScope.e(SizeKt.q(modifierCompanion, 100), Alignment.Companion.b), 0.0F, -50, 1);
                            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.a;
                            Modifier imageModifier = PaddingKt.f(BackgroundKt.b(ClipKt.a(badgeModifier, roundedCornerShape), ColorsKt.emojiBackground, roundedCornerShape), 10);
                            ImageKt.a(PainterResources_androidKt.a(2131231053, composer, 0), "Shocked emoji dialog", imageModifier, null, null, 0.0F, null, composer, 56, 120);
                            composer.H();
                            break;
                        }
                        case 3: {
                            composer.N(246085791);
                            Modifier badgeModifier = OffsetKt.c(boxScope.e(SizeKt.q(modifierCompanion, 100), Alignment.Companion.b), 0.0F, -50, 1);
                            RoundedCornerShape roundedCornerShape = RoundedCornerShapeKt.a;
                            ImageKt.a(PainterResources_androidKt.a(2131231054, composer, 0), "Shocked emoji dialog", PaddingKt.f(BackgroundKt.b(ClipKt.a(badgeModifier, roundedCornerShape), ColorsKt.emojiBackground, roundedCornerShape), 10), null, null, 0.0F, null, composer, 56, 120);
                            composer.H();
                            break;
                        }
                        // Ordinals 4 and 5 start from the same chain but only clip it, with no
                        // emojiBackground or 10 step, and label their images Claim Coin and
                        // Withdraw Coin.
                        case 4:
                            composer.N(246746525);
                            ImageKt.a(PainterResources_androidKt.a(2131232044, composer, 0), "Claim Coin", ClipKt.a(OffsetKt.c(boxScope.e(SizeKt.q(modifierCompanion, 100), Alignment.Companion.b), 0.0F, -50, 1), RoundedCornerShapeKt.a), null, null, 0.0F, null, composer, 56, 120);
                            composer.H();
                            break;
                        case 5:
                            composer.N(247288281);
                            ImageKt.a(PainterResources_androidKt.a(2131232058, composer, 0), "Withdraw Coin", ClipKt.a(OffsetKt.c(boxScope.e(SizeKt.q(modifierCompanion, 100), Alignment.Companion.b), 0.0F, -50, 1), RoundedCornerShapeKt.a), null, null, 0.0F, null, composer, 56, 120);
                            composer.H();
                            break;
                        // Any other ordinal calls N and H and then throws
                        // NoWhenBranchMatchedException after the card is already emitted, so a new
                        // DialogEmoji constant needs its own case here.
                        default:
                            composer.N(-269207483);
                            composer.H();
                            throw new NoWhenBranchMatchedException();
                    }
                    // The two s() calls match the two node sequences begun above, one each for the
                    // inner and outer box.
                    composer.s();
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the top-bar variant; useCustomTopBar is stored in enableDimming, and modifier is used
     * only when that flag is false.
     */
    public EmojiDialogContent(boolean useCustomTopBar, Function2 topDialogContent, Function3 actions, Typography typography, Function1 callback, long bgColor, String title, String subtitle, Function0 ctaAction, long screenSize, Modifier modifier, Function2 navigationIcon) {
        this.kind = 0;
        this.enableDimming = useCustomTopBar;
        this.topDialogContent = topDialogContent;
        this.ctaTextOrActions = actions;
        this.ctaSubTextOrTypography = typography;
        this.dialogDismissOrCallback = callback;
        this.bgColor = bgColor;
        this.title = title;
        this.subtitle = subtitle;
        this.ctaAction = ctaAction;
        this.screenSize = screenSize;
        this.modifier = modifier;
        this.dialogEmojiOrNavigationIcon = navigationIcon;
    }
}
