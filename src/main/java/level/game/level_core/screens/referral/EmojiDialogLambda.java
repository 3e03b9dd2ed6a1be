/*
 * Holds the captured arguments of one of two composable lambdas and replays them when Compose
 * calls invoke with a Composer and changed flags. The constructor that takes a Modifier sets id to
 * 1 and lays out a full-size box holding a second box, an OnboardingCardItem card and an optional
 * emoji image chosen by the DialogEmoji ordinal. The constructor that takes a title first sets id
 * to 0 and forwards its values to UpiTransactionScreenKt.UpiTransactionDialog. Both constructors
 * write into the same Object fields, so the casts in invoke must match the constructor that ran.
 */
package level.game.level_core.screens.referral;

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
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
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

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_onboarding.presentation.OnboardingCardItem;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.EventHelper;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelTheme;
import level.game.ui.dialogs.DialogEmoji;

// Shared by two composable lambdas selected by id; the Object fields hold different values per id.
public final class EmojiDialogLambda implements Function2 {
    /**
     * Set to 1 by the Modifier-first constructor and to 0 by the title-first one. invoke treats
     * any value other than 0 as the layout case.
     */
    public final int id;
    /**
     * Holds a Modifier when id is 1 and the checked Boolean when id is 0.
     */
    public final Object modifier;
    /**
     * Holds a LevelContext when id is 1 and a Typography when id is 0.
     */
    public final Object context;
    /**
     * Holds a DialogEmoji when id is 1 and the onValueChange callback when id is 0.
     */
    public final Object emoji;
    /**
     * With id 1 this flag is handed to OnboardingCardItem and also gates the emoji image for
     * ordinals 2 and 3. With id 0 it is passed to the dialog as its second argument.
     */
    public final boolean visible;
    public final String title;
    /**
     * Holds the message String when id is 1 and the onInputChange callback when id is 0.
     */
    public final Object message;
    public final Function0 onDismiss;
    /**
     * Holds the subtitle String when id is 1 and the onSelect callback when id is 0.
     */
    public final Object subtitle;
    public final boolean compact;
    /**
     * Holds the button label String when id is 1 and an EventHelper when id is 0.
     */
    public final Object buttonText;
    public final Function0 onAction;

    public EmojiDialogLambda(Modifier modifier, LevelContext context, DialogEmoji emoji, boolean visible, String title,
            String message, Function0 onDismiss, String subtitle, boolean compact, String buttonText,
            Function0 onAction) {
        id = 1;
        this.modifier = modifier;
        this.context = context;
        this.emoji = emoji;
        this.visible = visible;
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.compact = compact;
        this.buttonText = buttonText;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.id) {
            case 0:
                {
                    // These casts mirror the title-first constructor's assignments. Reading the
                    // fields this way under id 1 would throw ClassCastException.
                    Boolean checked = (Boolean) this.modifier;
                    Typography typography = (Typography) this.context;
                    Function1 onValueChange = (Function1) this.emoji;
                    Function1 onInputChange = (Function1) this.message;
                    Function1 onSelect = (Function1) this.subtitle;
                    EventHelper eventHelper = (EventHelper) this.buttonText;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The flags come from a fixed constant passed through updateChangedFlags
                    // rather than from o1, so the dialog gets the same flags on every invocation.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(100663297);
                    UpiTransactionScreenKt.UpiTransactionDialog(this.title, this.visible, checked, typography,
                            onValueChange, onInputChange, this.onDismiss, this.compact, onSelect, this.onAction,
                            eventHelper, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier cardModifier = (Modifier) this.modifier;
                    LevelContext levelContext = (LevelContext) this.context;
                    DialogEmoji dialogEmoji = (DialogEmoji) this.emoji;
                    String messageText = (String) this.message;
                    String subtitleText = (String) this.subtitle;
                    String buttonLabel = (String) this.buttonText;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // This uses the same changed-flag test as the other composable lambdas. If it
                    // fails, the whole layout is skipped and the previously composed nodes stay.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier.Companion companion = Modifier.Companion;
                        // The outer node fills the available size with fraction 1.0 and hosts the
                        // inner box.
                        Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0F);
                        BiasAlignment boxAlignment = Alignment.Companion.a;
                        MeasurePolicy outerPolicy = BoxKt.d(boxAlignment, false);
                        // The key hash, the composition locals and the materialized modifier are
                        // read before the node starts, so they describe this position in the
                        // composition.
                        int outerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.b;
                        // Nodes can only be emitted with an applier attached. Without one,
                        // invalidApplier is called, and the throw is reached only if that call
                        // returns.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // On first composition a node is created from the factory. On
                        // recomposition the existing node is reused. Either way, the following
                        // calls hand the measure policy, the locals, the key hash and the modifier
                        // to the node.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                        Updater.c(composer, outerPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.e;
                        Updater.c(composer, outerLocals, setLocals);
                        Integer keyHash = outerKeyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.g;
                        Updater.a(composer, keyHash, setKeyHash);
                        Function1 nodeUpdate = ComposeUiNode.Companion.h;
                        Updater.b(composer, nodeUpdate);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.c(composer, outerModifier, setModifier);
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        BiasAlignment contentAlignment = Alignment.Companion.e;
                        // The caller's Modifier starts this chain, and the screen width scaled by
                        // 0.8 is fed in, so a width of 400 gives 320. The values 30, 7 and 350 are
                        // fixed arguments.
                        Modifier cardBoxModifier = SizeKt.i(SizeKt.v(PaddingKt.j(boxScope.e(cardModifier,
                                contentAlignment), 0.0F, 0.0F, 0.0F, 30, 7), levelContext.getScreenWidth() * 0.8F),
                                350);
                        MeasurePolicy innerPolicy = BoxKt.d(boxAlignment, false);
                        int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier innerModifier = ComposedModifierKt.materializeModifier(composer, cardBoxModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // The second node is nested inside the first because the first has not
                        // been ended yet. It reuses the same factory and the same setters captured
                        // above.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.c(composer, innerPolicy, setMeasurePolicy);
                        Updater.c(composer, innerLocals, setLocals);
                        unnamed.ComposeNodeHelper.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer,
                                nodeUpdate);
                        Updater.c(composer, innerModifier, setModifier);
                        Modifier alignedModifier = boxScope.e(companion, contentAlignment);
                        // The radius 20 builds each RoundedCornerShape passed below, so the three
                        // shapes in the chain share one outline.
                        float cornerRadius = 20;
                        Modifier backgroundModifier = BackgroundKt.b(ClipKt.a(alignedModifier,
                                RoundedCornerShapeKt.a(cornerRadius)), LevelTheme.getColors(composer).cardBackground,
                                RoundedCornerShapeKt.a(cornerRadius));
                        // The stroke is built from 1.5 and the theme's border color. Its two parts
                        // are then passed to BorderKt separately along with the shape.
                        BorderStroke stroke = BorderStrokeKt.a((float) 1.5, LevelTheme.getColors(composer).border);
                        RoundedCornerShape shape = RoundedCornerShapeKt.a(cornerRadius);
                        boolean showEmoji;
                        // showEmoji is assigned inside this argument list, so it already holds
                        // this.visible when the ordinal switch reads it. The card's content lambda
                        // is remembered under a fixed key, with all text and callbacks captured in
                        // an OnboardingCardItem.
                        CardKt.a(BorderKt.c(backgroundModifier, stroke.a_3, stroke.b_2, shape), null,
                                CardDefaults.a(LevelTheme.getColors(composer).cardBackground, composer, 0), null, null,
                                ComposableLambdaKt.rememberComposableLambda(-1804921081, true, new OnboardingCardItem(this.title, messageText, subtitleText, buttonLabel,
                                        this.onDismiss, this.onAction, showEmoji = this.visible, this.compact), composer, 0),
                                composer, 196608, 26);
                        // Picks the emoji image by enum ordinal. Ordinal 0 always draws drawable
                        // 2131231052. Ordinals 2 and 3 draw 2131231053 and 2131231054 only when
                        // showEmoji is true. Ordinals 1, 4 and 5 open and close an empty group.
                        // Any other ordinal closes an empty group and throws
                        // NoWhenBranchMatchedException.
                        int ordinal = dialogEmoji.ordinal();
                        BiasAlignment emojiAlignment = Alignment.Companion.b;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            if (ordinal != 5) {
                                                composer.startReplaceGroup(-1626982085);
                                                composer.endReplaceGroup();
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            // Each branch opens its own group key, so the composer
                                            // can tell the emoji branches apart when the ordinal
                                            // changes between recompositions.
                                            composer.startReplaceGroup(1105111889);
                                            composer.endReplaceGroup();
                                            Unit branchResult = Unit.INSTANCE;
                                        } else {
                                            composer.startReplaceGroup(1105038481);
                                            composer.endReplaceGroup();
                                            Unit branchResult = Unit.INSTANCE;
                                        }
                                    } else {
                                        // This is a nested group: the outer one is for this
                                        // ordinal and the inner one for the shown or empty emoji.
                                        // Both are closed below, inner first.
                                        composer.startReplaceGroup(1105202564);
                                        if (showEmoji) {
                                            composer.startReplaceGroup(1105276995);
                                            // The image modifier is built the same way as in
                                            // ordinals 0 and 2, and only the drawable id differs.
                                            Modifier emojiOffset = OffsetKt.c(boxScope.e(SizeKt.q(companion, 100),
                                                    emojiAlignment), 0.0F, -50, 1);
                                            RoundedCornerShape circle = RoundedCornerShapeKt.a;
                                            Modifier emojiModifier = PaddingKt.f(BackgroundKt.b(ClipKt.a(emojiOffset,
                                                    circle), ColorsKt.emojiBackground, circle), 10);
                                            ImageKt.a(PainterResources_androidKt.a(2131231054, composer, 0),
                                                    "Shocked emoji dialog", emojiModifier, null, null, 0.0F, null,
                                                    composer, 56, 120);
                                        } else {
                                            // When the emoji is hidden, an empty inner group is
                                            // opened so the two endReplaceGroup calls below stay
                                            // balanced.
                                            composer.startReplaceGroup(1077763689);
                                        }
                                        composer.endReplaceGroup();
                                        composer.endReplaceGroup();
                                        Unit branchResult = Unit.INSTANCE;
                                    }
                                } else {
                                    composer.startReplaceGroup(1104277059);
                                    if (showEmoji) {
                                        composer.startReplaceGroup(1104351459);
                                        Modifier emojiOffset = OffsetKt.c(boxScope.e(SizeKt.q(companion, 100),
                                                emojiAlignment), 0.0F, -50, 1);
                                        RoundedCornerShape circle = RoundedCornerShapeKt.a;
                                        Modifier emojiModifier = PaddingKt.f(BackgroundKt.b(ClipKt.a(emojiOffset,
                                                circle), ColorsKt.emojiBackground, circle), 10);
                                        ImageKt.a(PainterResources_androidKt.a(2131231053, composer, 0),
                                                "Shocked emoji dialog", emojiModifier, null, null, 0.0F, null,
                                                composer, 56, 120);
                                    } else {
                                        // When the emoji is hidden, an empty inner group is opened
                                        // so the two endReplaceGroup calls below stay balanced.
                                        composer.startReplaceGroup(1077763689);
                                    }
                                    composer.endReplaceGroup();
                                    composer.endReplaceGroup();
                                    Unit branchResult = Unit.INSTANCE;
                                }
                            } else {
                                composer.startReplaceGroup(1103804836);
                                composer.endReplaceGroup();
                                Unit branchResult = Unit.INSTANCE;
                            }
                        } else {
                            composer.startReplaceGroup(1103175629);
                            // Ordinal 0 has no showEmoji check, so this image is drawn whatever
                            // visible holds.
                            Modifier emojiOffset = OffsetKt.c(boxScope.e(SizeKt.q(companion, 100), emojiAlignment),
                                    0.0F, -50, 1);
                            RoundedCornerShape circle = RoundedCornerShapeKt.a;
                            Modifier emojiModifier = PaddingKt.f(BackgroundKt.b(ClipKt.a(emojiOffset, circle),
                                    ColorsKt.emojiBackground, circle), 10);
                            ImageKt.a(PainterResources_androidKt.a(2131231052, composer, 0), "Shocked emoji dialog",
                                    emojiModifier, null, null, 0.0F, null, composer, 56, 120);
                            composer.endReplaceGroup();
                            Unit branchResult = Unit.INSTANCE;
                        }
                        // Closes the inner node and then the outer one, matching the two
                        // startReusableNode calls in reverse order.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This forwarding variant sets id to 0 and stores its values in the shared fields by position,
     * not by field name.
     */
    public EmojiDialogLambda(String title, boolean visible, Boolean checked, Typography typography,
            Function1 onValueChange, Function1 onInputChange, Function0 onDismiss, boolean compact,
            Function1 onSelect, Function0 onAction, EventHelper eventHelper, int changed) {
        id = 0;
        this.title = title;
        this.visible = visible;
        // checked goes into modifier, typography into context, the three Function1 callbacks into
        // emoji, message and subtitle, and eventHelper into buttonText. The id 0 case reads them
        // back from these same fields.
        this.modifier = checked;
        this.context = typography;
        this.emoji = onValueChange;
        this.message = onInputChange;
        this.onDismiss = onDismiss;
        this.compact = compact;
        this.subtitle = onSelect;
        this.onAction = onAction;
        this.buttonText = eventHelper;
    }
}
