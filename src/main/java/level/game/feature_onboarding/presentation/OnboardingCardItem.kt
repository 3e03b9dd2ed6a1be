/*
 * Renders one of two onboarding card bodies through a single composable callback object, and the
 * constructor used picks which one. The first public constructor sets mode 0, which shows an email
 * or phone input depending on loginMethod. The second sets mode 1, which lays out a dialog-style
 * card with a title, a message, a filled confirm button and an optional outlined cancel button.
 * Mode 1 stores its arguments in the fields named for mode 0, so invoke casts each field back to
 * the type its constructor took before using it.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.ui.CallbackInvoker
import unnamed.ComposeHelpers

/**
 * Both modes share these fields. In mode 1, loginMethod holds the title, emailText the message,
 * phoneNumber the confirm label, isEnabled the large top padding flag and showValidationMessages
 * the show cancel flag. Also in mode 1, onEvent holds the confirm callback, typography the
 * nullable cancel label and showAlert the cancel callback.
 */
class OnboardingCardItem private constructor(
    val mode: Int,
    val isEnabled: Boolean,
    val loginMethod: String,
    val emailText: String,
    val onEvent: Function<*>,
    val phoneNumber: String,
    val showValidationMessages: Boolean,
    val typography: Any?,
    val showAlert: Any?
) : (Any?, Composer, Int) -> Unit {

    /**
     * Builds the input card (mode 0). The typography and showAlert values must stay a Typography
     * and a MutableState<Boolean>, because invoke casts them back to those types.
     */
    constructor(
        loginMethod: String,
        isEnabled: Boolean,
        onEvent: (Any) -> Unit,
        emailText: String,
        typography: Typography,
        showValidationMessages: Boolean,
        phoneNumber: String,
        showAlert: MutableState<Boolean>
    ) : this(0, isEnabled, loginMethod, emailText, onEvent, phoneNumber, showValidationMessages, typography, showAlert)

    // Dialog card: title, message, confirm button and an optional cancel button.
    constructor(
        title: String,
        message: String,
        confirmText: String,
        cancelText: String?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        largeTopPadding: Boolean,
        showCancel: Boolean
    ) : this(1, largeTopPadding, title, message, onConfirm, confirmText, showCancel, cancelText, onCancel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        comp: Composer,
        int: Int
    ) {
        // Any mode other than 0 runs the dialog branch. Only the two public constructors set mode,
        // and they set it to 0 or 1.
        when (mode) {
            0 -> {
                // These casts hold only for values stored by the mode 0 constructor. A mismatched
                // type fails with a ClassCastException before anything is drawn.
                val onEventHandler = onEvent as (Any) -> Unit
                val itemTypography = typography as Typography
                val alertState = showAlert as MutableState<Boolean>
                // comp.q receives bit 0 of int and whether bits 0 and 4 of int differ from exactly
                // 16. For example, int = 16 gives false as the second argument and int = 17 gives
                // true. When q returns false, nothing is drawn and comp.F is called instead.
                if (comp.q(int and 1, (int and 17) != 16)) {
                    // loginMethod is compared with the exact lowercase strings "email" and
                    // "phone". Any other value draws no input but still makes the comp.N and
                    // comp.H calls.
                    if (loginMethod == "email") {
                        comp.N(1964042183)
                        // showAlert is read inside the branch, so each run passes its current
                        // value to the field.
                        val alertShown = alertState.value
                        // The email field gets emailText and isEnabled. The phone field below gets
                        // phoneNumber and showValidationMessages instead. Both get the same
                        // typography and event handler.
                        EmailInputField(0, itemTypography, comp, emailText, onEventHandler, isEnabled, alertShown)
                        // Each branch pairs one comp.N call, with its own key, with exactly one
                        // comp.H call. The email branch makes its own H call, while the phone and
                        // fallback branches share the one after the inner if.
                        comp.H()
                    } else {
                        if (loginMethod == "phone") {
                            comp.N(1964392607)
                            val alertShown = alertState.value
                            PhoneInputScreen(0, itemTypography, comp, phoneNumber, onEventHandler, showValidationMessages, alertShown)
                        } else {
                            comp.N(1875433519)
                        }
                        comp.H()
                    }
                } else {
                    comp.F()
                }
            }
            else -> {
                // The dialog values are recovered from the reused fields. cancelText may be null
                // here.
                val onConfirm = onEvent as () -> Unit
                val cancelText = typography as String?
                val onCancel = showAlert as () -> Unit
                if (comp.q(int and 1, (int and 17) != 16)) {
                    val baseModifier = Modifier
                    val outerModifier = SizeKt.e(baseModifier, 1.0f)
                    val verticalArrangement = Arrangement.e
                    val horizontalAlignment = Alignment.Companion.n
                    // The outer column is built from outerModifier, Arrangement.e and
                    // Alignment.Companion.n. The same sequence of calls is repeated for the header
                    // and buttons columns, each with its own policy, local map, key hash and
                    // modifier.
                    val outerPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, comp, 54)
                    val outerKeyHash = comp.m().hashCode()
                    val outerLocalMap = comp.o()
                    val outerMaterialized = ComposedModifierKt.c(comp, outerModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // If comp.j() returns null, ComposablesKt.b() runs and a NullPointerException
                    // is thrown, so no node calls follow. The same guard comes before each of the
                    // three columns.
                    if (comp.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    // Each of the three comp.D() calls in this branch is followed later by one
                    // comp.s(). The header column's comes right after the message text, and the
                    // buttons and outer columns' are the last two calls of the branch, so any
                    // added column must keep these counts equal.
                    comp.D()
                    if (comp.f()) {
                        comp.E(nodeFactory)
                    } else {
                        comp.p()
                    }
                    // These five setter values are fetched once and reused for the header and
                    // buttons columns. Those two columns pass the key hash and applyToNode through
                    // ComposeHelpers.setCompositeKeyHash instead of separate Updater calls.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(comp, outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(comp, outerLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(comp, outerKeyHash, setKeyHash)
                    val applyToNode = ComposeUiNode.Companion.h
                    Updater.b(comp, applyToNode)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(comp, outerMaterialized, setModifier)
                    // Both values are reused below. The 20 also sets the corner size of both
                    // buttons, and the 10 sets the spacing and the side and bottom values of the
                    // buttons column.
                    val outerPadding = 20f
                    val innerPadding = 10f
                    // The header padding's second value depends on the large top padding flag
                    // stored in isEnabled: 45f when true and 8f when false. The other three values
                    // are 20, 20 and 10. The background color comes from LevelTheme on every run.
                    val headerModifier = BackgroundKt.b(
                        PaddingKt.i(baseModifier, outerPadding, if (isEnabled) 45f else 8f, outerPadding, innerPadding),
                        LevelTheme.colors(comp).background, RectangleShapeKt.a
                    )
                    val headerPolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, comp, 48)
                    val headerKeyHash = comp.m().hashCode()
                    val headerLocalMap = comp.o()
                    val headerMaterialized = ComposedModifierKt.c(comp, headerModifier)
                    if (comp.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    comp.D()
                    if (comp.f()) {
                        comp.E(nodeFactory)
                    } else {
                        comp.p()
                    }
                    Updater.c(comp, headerPolicy, setMeasurePolicy)
                    Updater.c(comp, headerLocalMap, setLocalMap)
                    ComposeHelpers.setCompositeKeyHash(headerKeyHash, comp, setKeyHash, comp, applyToNode)
                    Updater.c(comp, headerMaterialized, setModifier)
                    // The title shows loginMethod, centered, with a line height built from 28 and
                    // a style derived from displayLarge with 22. The message below shows emailText
                    // with bodySmall and a line height built from 22.
                    val titleLineHeight = TextUnitKt.c(28)
                    val titleStyle = TextStyle.b(displayLarge, 0L, TextUnitKt.c(22), null, null, 0L, null, null, 0, 0L,
                        null, null, 16777213)
                    val titleColor = LevelTheme.colors(comp).textPrimary
                    val titleAlign = TextAlign.Center
                    TextKt.c(loginMethod, null, titleColor, 0L, null, null, null, 0L, null, titleAlign, titleLineHeight, 0,
                        false, 0, 0, null, titleStyle, comp, 0, 48, 127994)
                    SmallSpacer2(comp, 0)
                    val bodyStyle = bodySmall
                    val messageColor = LevelTheme.colors(comp).textPrimary
                    val messageLineHeight = TextUnitKt.c(22)
                    val messageAlign = TextAlign.Center
                    TextKt.c(emailText, null, messageColor, 0L, null, null, null, 0L, null, messageAlign, messageLineHeight,
                        0, false, 0, 0, null, bodyStyle, comp, 0, 48, 127994)
                    comp.s()
                    SmallSpacer2(comp, 0)
                    val buttonsModifier = PaddingKt.j(SizeKt.g(baseModifier, 1.0f), innerPadding, 0.0f, innerPadding,
                        innerPadding, 2)
                    val buttonsPolicy = ColumnKt.a(Arrangement.i(innerPadding), Alignment.Companion.m, comp, 6)
                    val buttonsKeyHash = comp.m().hashCode()
                    val buttonsLocalMap = comp.o()
                    val buttonsMaterialized = ComposedModifierKt.c(comp, buttonsModifier)
                    if (comp.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    comp.D()
                    if (comp.f()) {
                        comp.E(nodeFactory)
                    } else {
                        comp.p()
                    }
                    Updater.c(comp, buttonsPolicy, setMeasurePolicy)
                    Updater.c(comp, buttonsLocalMap, setLocalMap)
                    ComposeHelpers.setCompositeKeyHash(buttonsKeyHash, comp, setKeyHash, comp, applyToNode)
                    Updater.c(comp, buttonsMaterialized, setModifier)
                    val confirmShape = RoundedCornerShapeKt.a(outerPadding)
                    val brandColor = LevelBrand.primary
                    val confirmModifier = SizeKt.g(baseModifier, 1.0f)
                    val confirmTextColor = Color.f
                    val zeroWidth = 0f
                    val confirmBorder = BorderStrokeKt.a(zeroWidth, Color.i)
                    // A new confirm wrapper is built only when comp.M(onConfirm) returns true or
                    // comp.y() returns the Composer.Companion.a sentinel. In that case the new
                    // CallbackInvoker is handed to comp.r. Otherwise the object returned by
                    // comp.y() is reused. The cancel button follows the same pattern with 19
                    // instead of 18.
                    val confirmChanged = comp.M(onConfirm)
                    var onConfirmClick = comp.y()
                    val emptyValue = Composer.Companion.a
                    if (confirmChanged || onConfirmClick === emptyValue) {
                        onConfirmClick = CallbackInvoker(18, onConfirm)
                        comp.r(onConfirmClick)
                    }
                    // The confirm button uses the brand color as its fill, phoneNumber (the
                    // confirm label in mode 1) as its text and a zero-width border.
                    BorderedButton(confirmModifier, confirmShape, onConfirmClick as () -> Unit, brandColor, zeroWidth,
                        phoneNumber, confirmTextColor, false, bodyStyle, confirmBorder, null, null, null, null, comp,
                        12607494, 6, 31040)
                    // In mode 1 this flag means show cancel. When it is false, only the confirm
                    // button appears.
                    if (showValidationMessages) {
                        comp.N(1323063481)
                        val cancelModifier = SizeKt.g(baseModifier, 1.0f)
                        // A null cancel label falls back to the text "Cancel".
                        val cancelLabel = cancelText ?: "Cancel"
                        val cancelShape = RoundedCornerShapeKt.a(outerPadding)
                        val cancelBackground = LevelTheme.colors(comp).surface
                        val cancelTextColor = LevelTheme.colors(comp).textPrimary
                        // The cancel button uses the surface color as fill, the primary text color
                        // and a 1f border in the brand color. This sets it apart from the confirm
                        // button's filled, borderless look.
                        val cancelBorder = BorderStrokeKt.a(1f, brandColor)
                        val cancelChanged = comp.M(onCancel)
                        var onCancelClick = comp.y()
                        if (cancelChanged || onCancelClick === emptyValue) {
                            onCancelClick = CallbackInvoker(19, onCancel)
                            comp.r(onCancelClick)
                        }
                        BorderedButton(cancelModifier, cancelShape, onCancelClick as () -> Unit, cancelBackground,
                            zeroWidth, cancelLabel, cancelTextColor, false, bodyStyle, cancelBorder, null, null, null,
                            null, comp, 24582, 0, 31040)
                    } else {
                        comp.N(1298609534)
                    }
                    // This single comp.H pairs with whichever comp.N call the cancel branch made.
                    comp.H()
                    comp.s()
                    comp.s()
                } else {
                    comp.F()
                }
            }
        }
    }
}
