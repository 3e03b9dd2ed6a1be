/*
 * Renders a bank-details form with name, account-number and IFSC inputs, a save-details toggle and
 * a Proceed button, all driven by values and callbacks handed in through the constructor. The
 * composable keeps no state of its own: typed text leaves through the on...Change callbacks and
 * returns as the value fields of the next instance. Validation results arrive as nullable Booleans
 * that pick each field's border color, trailing icon and red message. Focus gains are reported per
 * field, the IFSC field also reports losing focus, and every field writes its measured width into
 * shared Dp state. Proceed calls onProceed only once all three flags are true.
 */
package level.game.level_core.screens.referral

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.components.FieldSpacer
import level.game.level_core.components.FormSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SectionSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.AppRed
import level.game.level_core.ui.AppTextBoxBorder
import level.game.level_core.ui.ButtonDisabled
import level.game.level_core.ui.ButtonEnabled
import level.game.level_core.ui.ScreenBackground2
import level.game.level_core.ui.White
import level.game.level_resources.theme.BodySmall
import level.game.level_resources.theme.DisplayLarge

/**
 * Each ...Error flag has three values. Null means not yet judged, and shows no icon or message.
 * True shows a check icon and counts toward enabling Proceed. False shows a warning icon, the
 * AppTextBoxBorder border and a red message. The MutableState and State values are supplied by the
 * caller; this class only reads or writes them.
 */
class ReferralFormContent(
    val nameError: Boolean?,
    val onNameFocus: () -> Unit,
    val nameValue: String,
    val onNameChange: (String) -> Unit,
    val accountError: Boolean?,
    val onAccountFocus: () -> Unit,
    val accountValue: String,
    val onAccountChange: (String) -> Unit,
    val focusManager: FocusManager,
    val ifscError: Boolean?,
    val onIfscFocus: () -> Unit,
    val onIfscBlur: () -> Unit,
    val ifscValue: String,
    val onIfscChange: (String) -> Unit,
    val eventHelper: EventHelper,
    val onProceed: () -> Unit,
    val nameFieldWidth: MutableState<Dp>,
    val accountFieldWidth: MutableState<Dp>,
    val saveDetailsChecked: Boolean,
    val onSaveDetailsClick: () -> Unit,
    val maxWidth: State<Dp>

) {
    /**
     * Builds the form in a Column and then adds one SectionSpacer after it, so that spacer lands
     * in whatever layout scope the caller invokes this from rather than inside the form.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Density is captured once per composition so the layout callbacks below can turn measured
        // pixel widths into Dp.
        val density = LocalDensity.current
        Column(modifier = Modifier) {

            Text(
                style = DisplayLarge.copy(fontSize = 14.sp),
                text = "Name",
                color = Color.White,
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)
            )
            // This color follows validation rather than focus state: it is white when the name is
            // valid or unchecked, and AppTextBoxBorder only when nameError is false.
            val focusColor = if (nameError == true || nameError == null) White else AppTextBoxBorder

            OutlinedTextField(
                value = nameValue,
                onValueChange = { value ->
                    onNameChange(value)
                },
                placeholder = { Text("Enter name") },
                trailingIcon = {
                    if (nameError != null) Icon(
                        imageVector = if (nameError) Icons.Default.CheckCircle else Icons.Default.Warning,
                        contentDescription = null
                    )
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                shape = RoundedCornerShape(10.dp),


                colors = TextFieldDefaults.colors(
                    cursorColor = Color.White,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent, // Remove underline

                    unfocusedIndicatorColor = Color.Transparent, // Remove underline
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,

                    ),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(10.dp))  // Rounded corners
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        val widthPx = coordinates.size.width
                        // Pixel width is converted with the density captured above; for example,
                        // 1000 px at density 2.5 becomes 400 dp, and it is written again on every
                        // layout pass.
                        val widthDp = with(density) { widthPx.toDp() }
                        nameFieldWidth.value = widthDp

                    }
                    .clickable {
                        // Tapping the field resets accountFieldWidth to zero, and nothing in this
                        // class sets it back to a nonzero value.
                        accountFieldWidth.value = 0.dp
                    }
                    .border(
                        border = BorderStroke(1.5.dp, focusColor), // Border color
                        shape = RoundedCornerShape(10.dp) // Rounded border corners
                    )
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Only focus gains are reported for the name field; losing focus
                            // triggers no callback, unlike the IFSC field below.
                            onNameFocus()
                        }
                    }
            )

            FormSpacer()
            // Shown only when nameError is false; both null and true hide it, so a field that has
            // not been judged never shows an error.
            if (nameError != true && nameError != null) Text(
                style = BodySmall,
                text = "Invalid Name",
                modifier = Modifier.padding(start = 20.dp, bottom = 20.dp),
                color = AppRed
            )
            Text(
                style = DisplayLarge.copy(fontSize = 14.sp),
                text = "Bank Account Number",
                color = Color.White,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),
            )
            // Same rule as the name border: only a false accountError switches the border to
            // AppTextBoxBorder.
            val accountFocusColor =
                if (accountError == true || accountError == null) White else AppTextBoxBorder
            // KeyboardType.Number is only a soft-keyboard hint and onAccountChange is passed
            // straight through, so no filtering happens here; any digit rule has to come from the
            // callback or from accountError.
            OutlinedTextField(
                value = accountValue,
                onValueChange = onAccountChange,
                placeholder = { Text("Enter account number") },
                trailingIcon = {
                    if (accountError != null) Icon(
                        imageVector = if (accountError) Icons.Default.CheckCircle else Icons.Default.Warning,
                        contentDescription = null
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(10.dp))  // Rounded corners
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        val widthPx = coordinates.size.width
                        val widthDp = with(density) { widthPx.toDp() }
                        // This field also writes nameFieldWidth. All three fields use the same
                        // padding and fillMaxWidth, so under the same parent they measure the same
                        // width.
                        nameFieldWidth.value = widthDp

                    }
                    .clickable {
                        accountFieldWidth.value = 0.dp
                    }
                    .border(
                        border = BorderStroke(
                            1.5.dp,
                            color = accountFocusColor
                        ), // Border color
                        shape = RoundedCornerShape(10.dp) // Rounded border corners
                    )
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Account focus gain is reported through onAccountFocus; losing focus
                            // is not reported.
                            onAccountFocus()
                        }
                    },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent, // Remove underline

                    unfocusedIndicatorColor = Color.Transparent, // Remove underline
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    cursorColor = Color.White

                ),
            )

            FieldSpacer()
            // The empty if-branch means the message renders only when accountError is false. The
            // 9-to-18 digit check itself is made outside this class.
            if (accountError == null || accountError == true) else Text(
                style = BodySmall,
                text = "Account number should have 9 to 18 digits",
                modifier = Modifier.padding(start = 20.dp, bottom = 20.dp),
                color = AppRed
            )
            Text(
                style = DisplayLarge.copy(fontSize = 14.sp),
                text = "IFSC code",
                color = Color.White,
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),

                )
            // Same validation-driven border rule as the other two fields.
            val ifscFocusColor = if (ifscError == true || ifscError == null) White
            else AppTextBoxBorder
            // Typed text is forwarded to onIfscChange. KeyboardCapitalization.Characters asks the
            // soft keyboard for capitals but does not uppercase pasted or hardware-typed input.
            OutlinedTextField(
                value = ifscValue,
                onValueChange = { value ->
                    onIfscChange(value)

                },
                placeholder = { Text("Enter IFSC code") },
                trailingIcon = {
                    if (ifscError != null) Icon(
                        imageVector = if (ifscError) Icons.Default.CheckCircle else Icons.Default.Warning,
                        contentDescription = null
                    )
                },
                shape = RoundedCornerShape(10.dp),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(10.dp))  // Rounded corners
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        val widthPx = coordinates.size.width
                        val widthDp = with(density) { widthPx.toDp() }
                        nameFieldWidth.value = widthDp

                    }
                    .clickable {
                        accountFieldWidth.value = 0.dp
                    }
                    .border(
                        border = BorderStroke(
                            1.5.dp,
                            color = ifscFocusColor
                        ), // Border color
                        shape = RoundedCornerShape(10.dp) // Rounded border corners
                    )
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            onIfscFocus()
                        } else {
                            // onIfscBlur runs on any focus change that leaves this field
                            // unfocused. That includes the clearFocus calls from the Done key and
                            // from the Proceed button.
                            onIfscBlur()
                        }
                    },

                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent, // Remove underline

                    unfocusedIndicatorColor = Color.Transparent, // Remove underline
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    cursorColor = Color.White

                ),

                )

            // The message describes an 11-character code (4 letters, then '0', then 6 letters or
            // digits), and it is shown only when ifscError is false.
            if (ifscError == null || ifscError == true) else Text(
                style = BodySmall,
                text = "It must be 4 uppercase letters, followed by '0', and then 6 letters or digits.",
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                color = AppRed,
                lineHeight = 20.sp
            )

            // A custom toggle made of a 20 dp outlined square with an inner dot. Only the 20 dp
            // box is clickable, so tapping the label does not call onSaveDetailsClick.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp)
            ) {
                // Custom Checkbox with Border


                Box(

                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onSaveDetailsClick() }
                        .border(1.dp, ScreenBackground2, RoundedCornerShape(6.dp)), // Outline


                    contentAlignment = Alignment.Center
                ) {
                    // The dot's size is read from maxWidth on each recomposition, so the caller
                    // drives the checked look through that state; for example, 0.dp hides the dot
                    // and 12.dp shows a 12 dp circle.
                    Box(

                        modifier = Modifier
                            .size(maxWidth.value)
                            .background(ScreenBackground2, CircleShape)


                    )
                }

                // Label Text

                Text(
                    text = "Securely save details for future use",
                    color = Color.White,
                    style = BodySmall,

                    )
            }




            SectionSpacer()

            // Focus is cleared before the check, so a focused IFSC field fires onIfscBlur. The
            // condition still reads the flags this instance was built with, so any result from
            // that blur only counts after recomposition. For example, with name true, account true
            // and ifsc null, the button stays ButtonDisabled and a tap only clears focus.
            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                onClick = {
                    focusManager.clearFocus()
                    if (nameError == true && ifscError == true && accountError == true) {
                        onProceed()
                    }
                },
                backgroundColor = if (nameError == true && ifscError == true && accountError == true) ButtonEnabled else ButtonDisabled,
                text = "Proceed",
                textStyle = BodySmall,
                border = BorderStroke(0.dp, Color.Transparent)

            )


        }
        SectionSpacer()
    }
}
