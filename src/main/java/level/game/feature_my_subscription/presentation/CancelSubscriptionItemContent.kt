/*
 * Supplies the body of one lazy-list item on the cancel-subscription screen, in one of two layouts
 * picked by kind: a greeting column, or a text field for the user's reason. The constructor's
 * payload and extra hold different types for each kind, and the content lambda casts them back
 * when it composes. invoke passes the lazy list's item scope, composer and changed flags straight
 * into that lambda, so the item composes inside the list's own composition.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import level.game.feature_astro.presentation.KeyboardHideAction
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.domain.User
import level.game.level_core.extensions.clearFocusOnKeyboardDismiss
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall

/**
 * kind 0 expects payload to be a User and extra a LevelColors; any other kind expects payload to
 * be a String and extra a (String) -> Unit. A mismatched pair throws ClassCastException when the
 * item first composes.
 */
@OptIn(ExperimentalFoundationApi::class)
class CancelSubscriptionItemContent(
    private val kind: Int,
    private val payload: Any,
    private val extra: Any,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // Item content, run with the composer handed in by the lazy list
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable LazyItemScope.() -> Unit = {
        when (kind) {
            0 -> {
                val user = payload as User
                val colors = extra as LevelColors
                Column(
                    modifier = Modifier.padding(start = 15.dp, top = 50.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null user.name falls back to "Buddy", so the first line reads "Hey Buddy,"
                    // followed by a line break.
                    Text(
                        text = "Hey ${user.name ?: "Buddy"},\nYou have been doing great!",
                        color = colors.textColor,
                        fontSize = 22.sp,
                        style = bodyLarge
                    )
                    SmallSpacer2()
                    Text(
                        text = "Do not quit now. Let's improve together",
                        color = colors.textColor,
                        style = bodyLarge
                    )
                    SmallSpacer2()
                    Text(
                        text = "Here are some of your achievements",
                        color = colors.textColor,
                        style = bodyLarge
                    )
                }
            }

            else -> {
                // The String and function are unpacked here because, in this branch, extra carries
                // the change callback rather than colours. The field colours are therefore read
                // from LevelTheme instead.
                val message = payload as String
                // At runtime this cast only checks that extra is a one-argument function. Its
                // parameter type is erased, so a function of the wrong type fails only when the
                // field calls it.
                val onMessageChange = extra as (String) -> Unit
                // The controller is nullable when no software keyboard controller is provided, and
                // it is passed to KeyboardHideAction as is.
                val keyboardController = LocalSoftwareKeyboardController.current
                // The scope belongs to this item's composition, so a pending bring-into-view
                // launch is cancelled if the item leaves the list.
                val coroutineScope = rememberCoroutineScope()
                // remember keeps one requester across recompositions. The modifier and the focus
                // callback then act on the same instance, and a request goes to the requester that
                // is actually attached.
                val bringIntoViewRequester = remember { BringIntoViewRequester() }
                // The field is controlled: it shows only message, so typed text appears only after
                // onMessageChange leads the caller to pass the new string back in. Transparent
                // indicator colours remove the underline in both focus states.
                TextField(
                    value = message,
                    onValueChange = onMessageChange,
                    modifier = Modifier
                        .clearFocusOnKeyboardDismiss()
                        .imePadding()
                        .height(150.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusChanged {
                            // Keeps the field visible above the keyboard once it gains focus
                            if (it.isFocused) {
                                // bringIntoView is a suspend function, so it has to run in a
                                // coroutine rather than directly inside the focus callback.
                                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                            }
                        },
                    textStyle = bodySmall,
                    placeholder = { Text(text = "Type your reason here", style = bodySmall) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = KeyboardHideAction(keyboardController, 2)),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = LevelTheme.colors.textColor,
                        unfocusedTextColor = LevelTheme.colors.textColor,
                        focusedContainerColor = LevelTheme.colors.surfaceColor,
                        unfocusedContainerColor = LevelTheme.colors.surfaceColor,
                        cursorColor = LevelTheme.colors.textColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            }
        }
    }

    /**
     * The lazy list supplies the scope, composer and changed flags, and all three are forwarded
     * unchanged. The content lambda must be a ComposableLambda at runtime for this cast to
     * succeed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, p2: Int) {
        (content as ComposableLambda).invoke(scope, composer, p2)
    }
}
