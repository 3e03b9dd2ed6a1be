/*
 * Composes a LevelCodeDialog inside a box, followed by the selected CountryData's phone code as
 * text; that text's colour depends on whether the phone number string is empty. kind picks one of
 * three variants. Kinds 0 and 1 use fixed ColorsKt colours, start the dialog at CountryData.India,
 * and differ only in a padded label and the StateSetterLambda tag. The default variant reads
 * LevelTheme colours and starts the dialog at the currently selected country. Both MutableState
 * fields are read on every invocation, so the label follows their latest values.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.ccp.components.LevelCodeDialogKt;
import level.game.ccp.data.CountryData;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

import unnamed.StateSetterLambda;

public final class CountryCodeContent implements Function2 {
    /**
     * Kinds 0 and 1 have their own branches. Every other value, including the 2 set by the second
     * constructor, runs the default branch.
     */
    public final int kind;
    public final Typography typography;
    /**
     * For kinds 0 and 1 this holds the selected CountryData. It is read for the phone code and
     * handed to the dialog's callback.
     */
    public final MutableState countryState;
    /**
     * For kinds 0 and 1 this holds the phone number String. When it is empty, the text, icon and
     * code colours switch to the Color.c value built with 0.8f.
     */
    public final MutableState phoneNumberState;

    public CountryCodeContent(MutableState countryState, Typography typography, MutableState phoneNumberState, int kind) {
        this.kind = kind;
        this.countryState = countryState;
        this.typography = typography;
        this.phoneNumberState = phoneNumberState;
    }

    /**
     * Takes its arguments in a different order from the other constructor and fixes kind at 2.
     * Instances built here therefore always run the default branch, where the two state fields
     * swap roles.
     */
    public CountryCodeContent(Typography typography, MutableState countryState, MutableState phoneNumberState) {
        kind = 2;
        this.typography = typography;
        this.countryState = countryState;
        this.phoneNumberState = phoneNumberState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // composer.q receives changed & 1, plus a flag that is false only when the low two
                // bits equal 2. For example, changed 2 gives false, while 0 and 3 give true. When
                // q returns false, the whole body is replaced by a single composer.F call.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
                    // compositeKeyHash, localMap and materializedModifier are captured here, ahead
                    // of composer.D. They are used only by the Updater calls that follow the
                    // composer.f branch.
                    int compositeKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier materializedModifier = ComposedModifierKt.c(composer, companion);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // If composer.j() returns null, ComposablesKt.b is called. The throw null that
                    // follows then raises NullPointerException, so nothing below runs on that
                    // path.
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    // nodeFactory is used only when composer.f is true; otherwise composer.p is
                    // called instead.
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
                    long backgroundColor = ColorsKt.dialogBackgroundColor;
                    State phoneNumber = phoneNumberState;
                    long dialogTextColor;
                    // Example: an empty phone number gives Color.c(0.8f, primaryTextColor), while
                    // "9" gives primaryTextColor unchanged. The same test repeats for the icon and
                    // code colours, and each one reads the state again.
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        dialogTextColor = ColorsKt.primaryTextColor;
                    } else {
                        dialogTextColor = Color.c(0.8f, ColorsKt.primaryTextColor);
                    }
                    long dialogIconColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        dialogIconColor = ColorsKt.primaryTextColor;
                    } else {
                        dialogIconColor = Color.c(0.8f, ColorsKt.primaryTextColor);
                    }
                    long primaryColor = ColorsKt.primaryTextColor;
                    // In kinds 0 and 1 the dialog always receives CountryData.India as its first
                    // argument, whatever selectedCountry holds. The label further down reads
                    // selectedCountry instead.
                    CountryData countryData = CountryData.India;
                    MutableState selectedCountry = countryState;
                    // The callback read via composer.y is reused across invocations. It is rebuilt
                    // and stored with composer.r only when composer.M reports a change for
                    // selectedCountry, or when the stored value equals Composer.Companion.a.
                    boolean countryChanged = composer.M(selectedCountry);
                    Object onCountrySelected = composer.y();
                    if (countryChanged || onCountrySelected == Composer.Companion.a) {
                        onCountrySelected = new StateSetterLambda(selectedCountry, 23);
                        composer.r(onCountrySelected);
                    }
                    // typography comes from the constructor. Of the colours, only primaryColor is
                    // passed unmodified; the text and icon colours are the ones chosen above.
                    LevelCodeDialogKt.LevelCodeDialog(countryData, null, (Function1) onCountrySelected, false, false, typography, backgroundColor, primaryColor, dialogTextColor, dialogIconColor, composer, 27702);
                    BiasAlignment alignment = Alignment.Companion.e;
                    Modifier codeModifier = BoxScopeInstance.a.e(companion, alignment);
                    // The label reads the current selectedCountry value on each invocation, so
                    // whatever the dialog callback stores shows up on the next pass. A value that
                    // is not a CountryData fails the cast with ClassCastException.
                    String countryPhoneCode = ((CountryData) selectedCountry.getValue()).getCountryPhoneCode();
                    TextStyle codeStyle = TypeKt.countryCodeTextStyle;
                    long codeColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        codeColor = primaryColor;
                    } else {
                        codeColor = Color.c(0.8f, primaryColor);
                    }

                    // Only the code, codeModifier, codeColor and countryCodeTextStyle vary here.
                    // The remaining zero, null and false literals match kind 1's call exactly.
                    TextKt.c(countryPhoneCode, codeModifier, codeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, codeStyle, composer, 0, 0, 131064);
                    // composer.s pairs with composer.D above. Whenever composer.D runs, control
                    // reaches this call, because the only early exit before it throws.
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            // Identical to kind 0 except for the StateSetterLambda tag, 24, and the padding
            // applied to the code label.
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
                    int compositeKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier materializedModifier = ComposedModifierKt.c(composer, companion);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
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
                    long backgroundColor = ColorsKt.dialogBackgroundColor;
                    State phoneNumber = phoneNumberState;
                    long dialogTextColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        dialogTextColor = ColorsKt.primaryTextColor;
                    } else {
                        dialogTextColor = Color.c(0.8f, ColorsKt.primaryTextColor);
                    }
                    long dialogIconColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        dialogIconColor = ColorsKt.primaryTextColor;
                    } else {
                        dialogIconColor = Color.c(0.8f, ColorsKt.primaryTextColor);
                    }
                    long primaryColor = ColorsKt.primaryTextColor;
                    CountryData countryData = CountryData.India;
                    MutableState selectedCountry = countryState;
                    boolean countryChanged = composer.M(selectedCountry);
                    Object onCountrySelected = composer.y();
                    if (countryChanged || onCountrySelected == Composer.Companion.a) {
                        onCountrySelected = new StateSetterLambda(selectedCountry, 24);
                        composer.r(onCountrySelected);
                    }
                    LevelCodeDialogKt.LevelCodeDialog(countryData, null, (Function1) onCountrySelected, false, false, typography, backgroundColor, primaryColor, dialogTextColor, dialogIconColor, composer, 27702);
                    BiasAlignment alignment = Alignment.Companion.e;
                    // PaddingKt.j wraps the aligned modifier with the arguments 10, 0.0f, 0.0f,
                    // 0.0f and 14. Kind 0 uses the aligned modifier without this wrapper.
                    Modifier codeModifier = PaddingKt.j(BoxScopeInstance.a.e(companion, alignment), 10, 0.0f, 0.0f, 0.0f, 14);
                    String countryPhoneCode = ((CountryData) selectedCountry.getValue()).getCountryPhoneCode();
                    TextStyle codeStyle = TypeKt.countryCodeTextStyle;
                    long codeColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        codeColor = primaryColor;
                    } else {
                        codeColor = Color.c(0.8f, primaryColor);
                    }

                    TextKt.c(countryPhoneCode, codeModifier, codeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, codeStyle, composer, 0, 0, 131064);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and for any kind other than 0 and 1.
            default: {
                // In this variant countryState holds the phone number text and phoneNumberState the selected country.
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.a, false);
                    int compositeKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier materializedModifier = ComposedModifierKt.c(composer, companion);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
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
                    // Unlike kinds 0 and 1, colours come from LevelTheme.getColors(composer) on
                    // each use. howItWorksItems is the dialog background, and textPrimary or
                    // textSecondary serve the text, icon and code.
                    long backgroundColor = LevelTheme.getColors(composer).howItWorksItems;
                    // Here countryState must hold a String. An empty string selects textSecondary
                    // for the dialog text, icon and code colours; anything else selects
                    // textPrimary.
                    State phoneNumber = countryState;
                    long dialogTextColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        // Each branch calls composer.N with its own constant and then composer.H
                        // before leaving, so the two calls stay matched on both paths. Any new
                        // read inside a branch belongs between them.
                        composer.N(-228956505);
                        dialogTextColor = LevelTheme.getColors(composer).textPrimary;
                        composer.H();
                    } else {
                        composer.N(-228860126);
                        dialogTextColor = LevelTheme.getColors(composer).textSecondary;
                        composer.H();
                    }
                    long dialogIconColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        composer.N(-228687673);
                        dialogIconColor = LevelTheme.getColors(composer).textPrimary;
                        composer.H();
                    } else {
                        composer.N(-228591294);
                        dialogIconColor = LevelTheme.getColors(composer).textSecondary;
                        composer.H();
                    }
                    long primaryColor = LevelTheme.getColors(composer).textPrimary;
                    MutableState selectedCountry = phoneNumberState;
                    // The dialog starts at whichever country phoneNumberState currently holds, not
                    // at a fixed CountryData.
                    CountryData countryData = (CountryData) selectedCountry.getValue();
                    Object onCountrySelected = composer.y();
                    // Only the Composer.Companion.a comparison rebuilds the callback here; there
                    // is no composer.M check. The first StateSetterLambda built over
                    // phoneNumberState stays in use for as long as the stored value differs from
                    // that marker.
                    if (onCountrySelected == Composer.Companion.a) {
                        onCountrySelected = new StateSetterLambda(selectedCountry, 27);
                        composer.r(onCountrySelected);
                    }
                    LevelCodeDialogKt.LevelCodeDialog(countryData, null, (Function1) onCountrySelected, false, false, typography, backgroundColor, primaryColor, dialogTextColor, dialogIconColor, composer, 28080);
                    BiasAlignment alignment = Alignment.Companion.e;
                    Modifier codeModifier = PaddingKt.j(BoxScopeInstance.a.e(companion, alignment), 10, 0.0f, 0.0f, 0.0f, 14);
                    // The label reads the same state that seeded the dialog, so both show one
                    // country after a selection is stored.
                    String countryPhoneCode = ((CountryData) selectedCountry.getValue()).getCountryPhoneCode();
                    TextStyle codeStyle = TypeKt.countryCodeTextStyle;
                    long codeColor;
                    if (((String) phoneNumber.getValue()).length() > 0) {
                        composer.N(-227729401);
                        codeColor = LevelTheme.getColors(composer).textPrimary;
                        composer.H();
                    } else {
                        composer.N(-227633022);
                        codeColor = LevelTheme.getColors(composer).textSecondary;
                        composer.H();
                    }
                    TextKt.c(countryPhoneCode, codeModifier, codeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, codeStyle, composer, 0, 27648, 106488);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
