/*
 * Shows a full-screen list of past coach conversations under a header that holds the "New chat"
 * and "Close" actions. Every tap goes out through one of the three callbacks, and the composable
 * keeps no state of its own. The body shows exactly one of three views, checked in order: the
 * spinner while loading, then an empty-list message, then the list. A caller that sets isLoading
 * while still holding an older list therefore sees only the spinner.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.feature_personal_coach.data.models.CoachConversation
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.captionTextStyle
import level.game.level_resources.theme.headerTextStyle

/**
 * The coach's earlier conversations, newest as the server sends them: a tap reopens one, "New chat"
 * starts over, "Close" goes back. A spinner shows while the list loads.
 */
@Composable
fun ChatHistorySheet(
    conversations: List<CoachConversation>,
    isLoading: Boolean,
    colors: LevelColors,
    bottomPadding: Dp,
    onNewChat: () -> Unit,
    onClose: () -> Unit,
    onConversationClick: (CoachConversation) -> Unit,
) {
    // The status-bar inset is applied before the side and bottom padding, so the header never sits
    // under the status bar. The caller's bottomPadding sets where the list ends above whatever the
    // caller draws beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding()
            .padding(start = 16.dp, end = 16.dp, bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // SpaceBetween puts the title on the left and both actions on the right, and centres them
        // vertically against each other.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Chat history", color = colors.textPrimary, style = headerTextStyle)
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text("New chat", modifier = Modifier.bounceClick { onNewChat() }, color = LevelBrand.primary, style = captionTextStyle)
                Text("Close", modifier = Modifier.bounceClick { onClose() }, color = colors.textPrimary, style = captionTextStyle)
            }
        }
        when {
            // isLoading is checked first, so a non-empty list stays hidden until loading ends.
            isLoading -> Box(Modifier.fillMaxWidth().padding(top = 40.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = LevelBrand.primary)
            }
            // This branch is reached only when loading has finished and the list is empty.
            conversations.isEmpty() -> Text("No conversations yet.", color = colors.textSecondary, style = captionTextStyle)
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // Keying by id keeps each row's item state with its own conversation when the list
                // changes order. Ids must be unique within the list, because LazyColumn rejects
                // duplicate keys.
                items(conversations, key = { it.id }) { conversation ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, colors.border, RoundedCornerShape(16.dp))
                            .bounceClick { onConversationClick(conversation) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // ifEmpty falls back only for an exactly empty title. A title of spaces is
                        // shown as it is.
                        Text(
                            conversation.title.ifEmpty { "Conversation" },
                            color = colors.textPrimary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = captionTextStyle
                        )
                        // When there is no last message the preview line is left out, so that row
                        // is a single line tall.
                        if (conversation.lastMessage.isNotEmpty()) {
                            Text(
                                conversation.lastMessage,
                                color = colors.textSecondary,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                style = captionTextStyle
                            )
                        }
                    }
                }
            }
        }
    }
}
