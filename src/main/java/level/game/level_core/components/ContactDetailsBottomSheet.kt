/*
 * Collects an email address or phone number inside a modal bottom sheet and returns the entered
 * text, with its field type, to the caller. ContactDetailsBottomSheet only controls whether the
 * sheet is visible. It passes onContinue through to ContactDetailsForm, which holds the typed
 * text, validates it for the given ContactFieldType and lays out the illustration, title,
 * description, input and Continue button. ErrorOutlinedTextField draws the outlined input with an
 * optional red error line, and for phone input CountryCodeContent fills its leading slot. Edits
 * reach the form's state through onValueChange, and the value leaves the form only through
 * onContinue, once validation passes.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.ccp.data.CountryData
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.buttonStyle
import level.game.level_resources.theme.titleStyle

import unnamed.LocalLevelContext

/**
 * fieldType and value are handed straight to the form, where value only seeds the initial text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContactDetailsBottomSheet(
    onDismiss: () -> Unit,
    onContinue: (String, ContactFieldType) -> Unit, // Accept the value and field type
    fieldType: ContactFieldType,
    value: String
) {
    // Starts false, so the sheet is absent from the first composition and appears once the effect
    // below flips it. After a dismiss sets it false, the sheet stays hidden while this composable
    // remains composed, because an effect keyed on Unit runs once per entry into composition.
    var showSheet by remember { mutableStateOf(false) }

    // Show the sheet once the component is composed
    LaunchedEffect(Unit) {
        showSheet = true
    }

    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                showSheet = false
                onDismiss()
            },
            containerColor = LevelTheme.colors.surface
        ) {
            // Continuing does not hide the sheet here; only onDismissRequest clears showSheet.
            ContactDetailsForm(onContinue = onContinue, type = fieldType, value = value)
        }
    }
}

/**
 * Owns the input state for one sheet, and onContinue receives the text exactly as typed,
 * untrimmed.
 */
@Composable
internal fun ContactDetailsForm(onContinue: (String, ContactFieldType) -> Unit, type: ContactFieldType,value:String){
    val level = LocalLevelContext.current
    val typo = MaterialTheme.typography
    // Seeded from value once; remember has no key, so a later change of value from the caller does
    // not replace what the user has typed.
    var text by remember { mutableStateOf(value) }
    // Stays false until the first edit or Continue press, so a prefilled or empty field starts
    // without an error line.
    var isTouched by remember { mutableStateOf(false) }
    // Country whose code the phone field shows; it starts at CountryData.India and is read by
    // CountryCodeContent.
    var selectedCountry: CountryData by remember { mutableStateOf(CountryData.India) }

    val isValid = remember(text, type) {
        // As an expression this when must be exhaustive, so a new ContactFieldType will not
        // compile here, or in the when blocks below, until it gets its own branch.
        when (type) {
            ContactFieldType.EMAIL -> text.isNotEmpty() && text.contains("@") && text.contains(".")
            ContactFieldType.PHONE -> text.isNotEmpty() && text.matches(Regex("^[0-9]{10,}$"))
        }
    }
    // The error appears only once the field is touched and the current text fails validation.
    val showError = isTouched && !isValid

    // Configuration based on field type
    val placeholder = when (type) {
        ContactFieldType.EMAIL -> "Enter your email"
        ContactFieldType.PHONE -> "Enter your phone number"
    }

    val keyboardType = when (type) {
        ContactFieldType.EMAIL -> KeyboardType.Email
        ContactFieldType.PHONE -> KeyboardType.Phone
    }

    val errorText = when (type) {
        ContactFieldType.EMAIL -> "Please enter a valid email address"
        ContactFieldType.PHONE -> "Please enter a valid phone number"
    }

    // imePadding keeps the content above the soft keyboard, and verticalScroll lets it scroll when
    // the space left is too short. Because the padding comes after the scroll, it belongs to the
    // scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Contact details illustration
        Box(
            modifier = Modifier.size(200.dp, 120.dp),
            contentAlignment = Alignment.Center
        ) {
            // The box fixes the illustration's area at 200 by 120 dp, and Crop scales the image to
            // fill its bounds, trimming any overflow.
            Image(
                painter = painterResource(2131231030),
                contentDescription = "Contact Details Card",
                contentScale = ContentScale.Crop
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Title
        Text(
            text = "Contact Details Required",
            color = LevelTheme.colors.primaryContent,
            style = titleStyle.copy(fontSize = 24.sp),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Description
        Text(
            text = "We need your ${if (type == ContactFieldType.EMAIL) "email" else "phone number"} to process the payment.",
            color = LevelTheme.colors.secondaryContent,
            style = bodyStyle.copy(fontSize = 16.sp),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        )

        // Input field
        Spacer(modifier = Modifier.height(24.dp))
        // enabled = false here only draws the phone icon at half alpha; typing still reaches
        // onValueChange. Each change stores the text and marks the field touched, so an invalid
        // entry shows its error from the first keystroke.
        ErrorOutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            backgroundColor = LevelTheme.colors.primaryContent,
            textColor = LevelTheme.colors.primaryContent,
            onValueChange = {
                text = it
                isTouched = true
            },
            placeholder = { Text(text = placeholder) },
            icon = if (type == ContactFieldType.PHONE) painterResource(2131232168) else null,
            leadingIcon = if (type == ContactFieldType.PHONE) {
                { CountryCodeContent(typo,selectedCountry,text) }
            } else null,
            startPadding = if (type == ContactFieldType.PHONE) 30.dp else 28.dp,
            isError = showError,
            errorText = errorText,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
            enabled = false
        )

        // Continue button
        Spacer(modifier = Modifier.height(24.dp))
        // Disabled while text is empty, so it cannot flag a blank field. A press marks the field
        // touched, which reveals the error for invalid text, and calls onContinue only when
        // isValid holds.
        BorderedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                isTouched = true
                if (isValid) {
                    onContinue(text,type) // Pass both value and type
                }
            },
            text = "Continue",
            color = LevelBrand.primary,
            textStyle = buttonStyle.copy(fontSize = 14.sp),
            border = BorderStroke(0.dp, Color.Unspecified), // No border needed
            enabled = text.isNotEmpty()
        )
    }
}

/**
 * The sheet's outlined input with its error line: the text field (leading slot: the icon, then
 * leadingIcon's content, indented by startPadding) and errorText under it while isError. enabled
 * sets how the icon is drawn (full or faded); the field itself always takes input.
 */
@Composable
private fun ErrorOutlinedTextField(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    onValueChange: (String) -> Unit,
    placeholder: @Composable () -> Unit,
    icon: Painter? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    startPadding: Dp = 28.dp,
    isError: Boolean = false,
    errorText: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    enabled: Boolean = true
) {
    Column(modifier = modifier) {
        // The leading slot is null when neither icon nor leadingIcon is given, so no empty leading
        // area is reserved for the email field.
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = bodyStyle.copy(color = textColor, fontSize = 16.sp),
            placeholder = placeholder,
            leadingIcon = if (icon == null && leadingIcon == null) null else {
                {
                    // The 12 dp start padding insets the whole leading group from the field's
                    // border.
                    Row(modifier = Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        if (icon != null) {
                            Icon(
                                painter = icon,
                                contentDescription = null,
                                tint = if (enabled) textColor else textColor.copy(alpha = 0.5f),
                                modifier = Modifier.size(20.dp)
                            )
                        }
                        // Invoked after the icon, so the country code sits to the icon's right.
                        leadingIcon?.invoke()
                        // The gap is startPadding - 28.dp + 4.dp. The phone setup's 30.dp gives
                        // 6.dp before the input text, and the 28.dp default gives 4.dp.
                        Spacer(modifier = Modifier.size(width = startPadding - 28.dp + 4.dp, height = 0.dp))
                    }
                }
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = LevelBrand.primary,
                unfocusedBorderColor = backgroundColor.copy(alpha = 0.3f),
                errorBorderColor = Color.Red,
                cursorColor = LevelBrand.primary
            )
        )
        // Both conditions must hold; an error state with blank errorText shows only the red
        // border.
        if (isError && errorText.isNotEmpty()) {
            Text(
                text = errorText,
                color = Color.Red,
                style = bodyStyle.copy(fontSize = 12.sp),
                modifier = Modifier.padding(top = 4.dp, start = 4.dp)
            )
        }
    }
}

/** The phone field's country code ("+91"), faded while nothing is typed. */
@Composable
private fun CountryCodeContent(typo: Typography, country: CountryData, text: String) {
    // Stripping any "+" and then prepending one gives exactly one plus sign whether or not
    // countryPhoneCode stores it, so "44" and "+44" both show "+44".
    Text(
        text = "+" + country.countryPhoneCode.removePrefix("+"),
        color = if (text.isEmpty()) LevelTheme.colors.primaryContent.copy(alpha = 0.5f) else LevelTheme.colors.primaryContent,
        style = typo.bodyLarge,
        modifier = Modifier.padding(start = 6.dp)
    )
}
