/*
 * Drives a six-box code-entry field from the caller's otp. Each keystroke goes through one
 * BasicTextField: its value is stripped to digits, cut to six and sent to onValueChange. The
 * caller must feed that value back as otp, because the field shows nothing but otp. Two effects
 * run beside the field. The first, run once, gives the field's focus requester to
 * OtpFocusRequestAction. The second, run for each new otp value, gives the code and the focus
 * manager to OtpCompletionAction, which is handed a callback that calls onComplete.
 */
package level.game.level_core.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Six-digit code entry: one hidden field holds the code, six boxes show its digits. Non-digits
 * are dropped and the code is cut at six. Focus is requested shortly after the field appears;
 * when the code reaches six digits focus is cleared and onComplete gets the code.
 */
@Composable
fun OtpInputField(
    otp: String,
    onValueChange: (String) -> Unit,
    onComplete: (String) -> Unit,
) {
    // Remembered so the same requester stays attached to the field across recompositions; a fresh
    // one on every pass would not be the one the modifier below holds.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, so it runs once when the field enters composition, not on each keystroke.
    LaunchedEffect(Unit) {
        OtpFocusRequestAction(arrayListOf(focusRequester)).run()
    }
    // Keyed on otp: each new value cancels the previous run and starts one with the latest digits,
    // so the completion check always works on the current code.
    LaunchedEffect(otp) {
        OtpCompletionAction(otp, focusManager) { onComplete(otp) }.run()
    }
    // The filter runs before the caller sees the text. Pasting "12a3 45-678" reports "123456": the
    // eight digits are kept and take(6) cuts them to six.
    BasicTextField(
        value = otp,
        onValueChange = { value -> onValueChange(value.filter { it.isDigit() }.take(6)) },
        modifier = Modifier.focusRequester(focusRequester),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There are always six boxes whatever otp's length; getOrNull gives an empty
                // string for any box past the last digit.
                repeat(6) { index ->
                    val char = otp.getOrNull(index)?.toString() ?: ""
                    // The border is bright only where index == otp.length, which is the next box
                    // to fill. With "123", box 3 is bright. With six digits no index matches, so
                    // every border is faded.
                    Box(
                        modifier = Modifier
                            .size(45.dp)
                            .border(
                                1.dp,
                                if (index == otp.length) Color.White else Color.White.copy(alpha = 0.3f),
                                RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = char, color = Color.White, fontSize = 20.sp)
                    }
                }
            }
        }
    )
}
