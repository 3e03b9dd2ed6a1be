/*
 * Wraps one value and one callback so that the same object can draw either of two post-activity
 * pieces. The overload is chosen by the scope passed in. With an AnimatedVisibilityScope, it
 * treats value as the current text and draws a free-text field with a length counter. With a
 * ColumnScope, it treats value as an ActivityResponse and draws a recommendation item. In both
 * cases, user actions flow back out through callback, either as new text or as the tapped
 * response.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.postActivityTextColor
import level.game.level_core.ui.postActivityMutedTextColor
import level.game.level_resources.theme.baseTextStyle

class PostActivityContent2(
    private val mode: Int,
    private val callback: (Any) -> Unit,
    private val value: Any,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // This overload requires value to be a String; any other type makes the cast throw
        // ClassCastException at composition time.
        val customTextField = value as String
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(14.dp))


            // Box stacks the counter on top of the text field so that it can be aligned to the
            // field's bottom-end corner. For example, with the text "hello" it reads 5/250.
            Box {
                // The field shows exactly the wrapped string and passes each edit straight to
                // callback. Typed text appears only after the owner of callback builds this object
                // again with the new string as value.
                OutlinedTextField(
                    value = customTextField,
                    onValueChange = callback,
                    modifier = Modifier.fillMaxWidth(fraction = 1f).height(100.dp),
                    placeholder = { Text("Write here...") },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = postActivityTextColor,
                        unfocusedTextColor = postActivityTextColor,
                        focusedBorderColor = Color.Black.copy(0.2f),
                        unfocusedBorderColor = Color.Black.copy(0.2f),
                        focusedLabelColor = postActivityMutedTextColor,
                        unfocusedLabelColor = postActivityMutedTextColor,
                        focusedPlaceholderColor = postActivityMutedTextColor,
                        unfocusedPlaceholderColor = postActivityMutedTextColor,
                    ),
                )

                // Character counter in the bottom-end corner of the text field
                Text(
                    "${customTextField.length}/250",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = 12.dp,
                            bottom = 8.dp,
                        ),
                    color = postActivityMutedTextColor,
                    style = baseTextStyle, fontSize = 10.sp
                )
            }


            Spacer(modifier = Modifier.height(8.dp))
            Text(
                "120 PEOPLE LIKED THESE",
                color = postActivityMutedTextColor,
                style = baseTextStyle,
                fontSize = 10.sp
            )
        }
    }

    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ){
        // This overload requires value to be an ActivityResponse; a String or any other type makes
        // the cast throw ClassCastException.
        val res = value as ActivityResponse
        // A tap sends the same response object back through callback. The receiver of callback
        // therefore gets a String from the text overload or an ActivityResponse from this one, and
        // must tell them apart by type.
        PostRecommendationItem(res) {
            callback(res)
        }
    }
}
