package level.game.feature_music.presentation

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R

/**
 * The "continue playing" bar under the music category list: the music last played, tap to open
 * its player, with back / play-pause / forward and close. Hidden once the bottom player is hidden
 * or nothing has been played.
 */
@Composable
fun ContinuePlayingBar(
    state: MusicScreenState,
    typography: Typography,
    navigateToContinuePlaying: (Context, ActivityResponse?, Any?) -> Unit,
    onReverse: () -> Unit,
    onForward: () -> Unit,
    onPlayPause: () -> Unit,
    onClose: () -> Unit,
) {
    val music = state.currentPlayedMusic ?: return
    if (state.isBottomPlayerHidden) return
    val context = LocalContext.current
    // The play-pause icon follows the activity's shared player.
    val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
    val playerState by audioViewModel.playerStatesFlow.collectAsState()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(LevelTheme.colors.backgroundSecondary, RectangleShape)
            .bounceClick { navigateToContinuePlaying(context, music, state.playerImFrom) }
            .padding(8.dp)
    ) {
        AsyncImage(
            model = music.thumbnailSmUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f)
        ) {
            Text(
                text = music.name.orEmpty(),
                style = typography.titleSmall,
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = music.coachName.orEmpty(),
                style = typography.bodySmall,
                color = Color.White.copy(alpha = 0.7f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        BarIcon(R.drawable.ic_previous_track, "previous", onReverse)
        Spacer(modifier = Modifier.width(12.dp))
        BarIcon(
            if (playerState.isPlaying) R.drawable.ic_player_pause_small else R.drawable.ic_player_play_small,
            if (playerState.isPlaying) "pause" else "play",
            onPlayPause
        )
        Spacer(modifier = Modifier.width(12.dp))
        BarIcon(R.drawable.ic_next_track, "next", onForward)
        Spacer(modifier = Modifier.width(12.dp))
        BarIcon(R.drawable.close_icon, "close", onClose)
    }
}

@Composable
private fun BarIcon(icon: Int, description: String, onClick: () -> Unit) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = description,
        tint = Color.White,
        modifier = Modifier
            .size(20.dp)
            .bounceClick { onClick() }
    )
}
