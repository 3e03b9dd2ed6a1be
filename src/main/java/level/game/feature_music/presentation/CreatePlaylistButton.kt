/*
 * Draws a floating action control in the bottom-end corner of the enclosing Box, and the
 * constructor's mode picks how it looks. Mode 0 builds a pill with an add icon and the label
 * "Create Playlist", and tapping it calls onClick. Every other mode passes extraPadding, onClick
 * and the modifier to FloatingButton. Because invoke is an extension on BoxScope, it can only be
 * called from inside a Box content lambda, for example with(button) { invoke(Modifier) }.
 */
package level.game.feature_music.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import level.game.level_core.extensions.FloatingButton
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.ButtonTextStyle

class CreatePlaylistButton(
    private val extraPadding: Float,
    private val mode: Int,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke(modifier: Modifier){
        when(mode){
            0-> {
                Box(
                    modifier = modifier
                        .align(Alignment.BottomEnd)
                        .navigationBarsPadding()
                        .padding(end = 20.dp, bottom = (30 + extraPadding).dp)
                        .background(LevelTheme.colors.primary, CircleShape)
                        .clickable{ onClick() }
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        modifier = Modifier.padding(15.dp,10.dp)
                    ) {
                        Icon(
                            painter = painterResource(level.game.level_resources.R.drawable.add),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(3.dp)
                                .size(15.dp)
                                .offset(y = (-2).dp),
                            tint = LevelTheme.colors.background
                        )
                        Text(
                            text = "Create Playlist",
                            style = ButtonTextStyle,
                            color = LevelTheme.colors.background,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
            else-> FloatingButton(extraPadding,onClick,modifier)
        }
    }

}
