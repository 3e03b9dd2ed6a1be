/*
 * Renders the UPI entry section: a text field whose border, trailing check icon and error line all
 * depend on the tri-state isUpiValid, then a Proceed button, then a save-details toggle. The
 * Proceed button logs the click, clears focus, raises loading and calls onProceed. The toggle's
 * inner dot size comes from a State the caller animates. Text, validity and toggle state are owned
 * by the caller. This composable reports changes through callbacks and writes the field's measured
 * height and click flag into the shared MutableStates.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.checkboxColor
import level.game.level_core.ui.disabledButtonColor
import level.game.level_core.ui.errorBorderColor
import level.game.level_core.ui.errorTextColor
import level.game.level_core.ui.outlineColor
import level.game.level_core.ui.primaryButtonColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.displayLarge

/**
 * UPI ID entry: input field with a proceed button, validation message and
 * the "save details" toggle.
 */
@Composable
fun AnimatedVisibilityScope.UpiIdContent(
    isUpiValid: Boolean?,
    upiId: String,
    onUpiIdChange: (String) -> Unit,
    eventHelper: EventHelper,
    focusManager: FocusManager,
    onLoadingChange: (Boolean) -> Unit,
    onProceed: () -> Unit,
    textFieldHeight: MutableState<Int>,
    isTextFieldClicked: MutableState<Boolean>,
    isSaveDetailsChecked: Boolean,
    onSaveDetailsToggle: () -> Unit,
    saveDetailsDotSize: State<Dp>
) {
    // The column stacks the label, input row, optional error line and toggle row in order;
    // SmallSpacer4 at the end is emitted after the column, directly into the caller's layout.
    Column {
        Text(
            text = "Enter UPI ID",
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            color = Color.White,
            style = displayLarge.copy(fontSize = 14.sp)
        )

        Row(
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isUpiValid is tri-state: false gives the error border, true shows the check icon,
            // and null gives the normal outline with no icon. onGloballyPositioned writes the
            // field's height in pixels into textFieldHeight on each placement. clickable only ever
            // sets isTextFieldClicked to true here.
            OutlinedTextField(
                value = upiId,
                onValueChange = { onUpiIdChange(it) },
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .weight(1f)
                    .fillMaxWidth(1f)
                    .onGloballyPositioned { textFieldHeight.value = it.size.height }
                    .clickable { isTextFieldClicked.value = true }
                    .border(
                        BorderStroke(
                            1.5.dp,
                            if (isUpiValid == false) errorBorderColor else outlineColor
                        ),
                        RoundedCornerShape(10.dp)
                    ),
                placeholder = { Text("example@upi") },
                trailingIcon = {
                    if (isUpiValid == true) {
                        // A null contentDescription marks the tick as decorative, so it carries no
                        // accessibility label.
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = null,
                            tint = outlineColor
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            // SmallSpacer2 separates the weighted field from the fixed-height button, and the
            // field's weight(1f) takes the remaining row width.
            SmallSpacer2()
            // Only the button colour depends on upiId being empty; the onClick below runs the same
            // steps whatever the text is.
            BorderedButton(
                Modifier.height(53.dp),
                RoundedCornerShape(15.dp),
                {
                    eventHelper.buttonClickedEvent("UPI Transaction", "Proceed")
                    // Clearing focus first ends editing and dismisses the keyboard before the
                    // caller reacts to the click.
                    focusManager.clearFocus()
                    // Loading is raised before onProceed runs, and nothing in this composable sets
                    // it back to false.
                    onLoadingChange(true)
                    onProceed()
                },
                if (upiId == "") disabledButtonColor else primaryButtonColor,
                text = "Proceed",
                textStyle = buttonTextStyle,
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }

        VerticalSpacer()

        // The error line appears only for an explicit false; both null and true hide it.
        if (isUpiValid == false) {
            Text(
                text = "Invalid UPI",
                modifier = Modifier.padding(start = 20.dp, bottom = 20.dp),
                color = errorTextColor,
                style = bodySmall
            )
        }

        // spacedBy(10.dp) keeps a fixed gap between the checkbox box and its label.
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 20dp bordered box acts as the checkbox, and the whole box is the click target.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clickable {
                        // The label is picked from the state before the toggle, so a checked box
                        // logs "Unsave Details" and an unchecked one logs "Save Details".
                        eventHelper.buttonClickedEvent(
                            "UPI Transaction",
                            if (isSaveDetailsChecked) "Unsave Details" else "Save Details"
                        )
                        // The toggle is delegated to the caller, which owns isSaveDetailsChecked
                        // and the animated dot size.
                        onSaveDetailsToggle()
                    }
                    .border(1.dp, checkboxColor, RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Inner dot grows with the animated size when the option is selected
                Box(
                    Modifier
                        .size(saveDetailsDotSize.value)
                        .background(checkboxColor, CircleShape)
                )
            }
            // The label has no click handler, so only the box toggles the option.
            Text(
                text = "Securely save details for future use",
                color = Color.White,
                style = bodySmall
            )
        }
    }

    // Adds trailing spacing below the whole section in the enclosing scope.
    SmallSpacer4()
}
