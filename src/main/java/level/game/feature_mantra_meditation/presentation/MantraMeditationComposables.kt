/*
 * Holds reusable Compose slot lambdas and callbacks for the mantra meditation and related screens:
 * fixed titles, icons, placeholders, a badge and no-op handlers. Each value is a single top-level
 * instance, so passing it as a parameter hands over the same object on every recomposition. Themed
 * items read LevelTheme.colors.contentColor when they are invoked inside a composition. The others
 * use fixed white or gray tones. None of them holds state, and the callbacks ignore their
 * arguments.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.game.feature_media_player.audio.presentation.playerIconSize
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.LyricLine
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.gradientEndColor
import level.game.level_core.ui.hintTextColor
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.hintTextStyle
import level.game.level_resources.theme.titleTextStyle

/**
 * Title drawn in the theme's content color, so it follows the current color scheme rather than a
 * fixed color.
 */
val digiMalaInsightsTitle: @Composable () -> Unit = {
    Text(
        "Digi Mala Insights",
        Modifier,
        color = LevelTheme.colors.contentColor,
        style = titleTextStyle
    )
}

val chooseYourMantraTitle: @Composable () -> Unit = {
    Text(
        "Choose Your Mantra",
        Modifier,
        color = LevelTheme.colors.contentColor,
        style = titleTextStyle
    )
}

/**
 * Shown at 18 dp with a null content description, so accessibility services skip it.
 * shareIconFaded uses the same drawable with a "Share" label and white at alpha 0.5.
 */
val shareIcon: @Composable () -> Unit = {
    Icon(
        painterResource(2131232099),
        null,
        Modifier.size(18.dp),
        LevelTheme.colors.contentColor
    )
}

/**
 * Renders nothing, for slots that require content.
 */
val emptyContent: @Composable () -> Unit = {}

val audioIcon: @Composable () -> Unit = {
    Icon(
        painterResource(2131231613),
        "audio",
        Modifier.size(25.dp),
        Color.White
    )
}

/**
 * Player controls take playerIconSize from the media player package, so they match its other
 * buttons. noRepeatIcon draws white at alpha 0.8, while autoplay and repeat are fully opaque.
 */
val autoplayIcon: @Composable () -> Unit = {
    Icon(
        painterResource(2131230878),
        "autoplay",
        Modifier.size(playerIconSize),
        Color.White
    )
}

val repeatIcon: @Composable () -> Unit = {
    Icon(
        painterResource(2131232061),
        "repeat",
        Modifier.size(playerIconSize),
        Color.White
    )
}

val noRepeatIcon: @Composable () -> Unit = {
    Icon(
        painterResource(2131231880),
        "no_repeat",
        Modifier.size(playerIconSize),
        Color.White.copy(alpha = 0.8f)
    )
}

val shareIconFaded: @Composable () -> Unit = {
    Icon(
        painterResource(2131232099),
        "Share",
        Modifier.size(18.dp),
        Color.White.copy(alpha = 0.5f)
    )
}

/**
 * The auto-mirrored icon flips in right-to-left layouts. It uses the same 18 dp size and alpha 0.5
 * white as shareIconFaded.
 */
val addToPlaylistIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.PlaylistAdd,
        "Add to Playlist",
        Modifier.size(18.dp),
        Color.White.copy(alpha = 0.5f)
    )
}

val emptyTrailingContent: @Composable () -> Unit = {}

/**
 * The info and share buttons use 25 dp icons in the theme content color, the same size as
 * audioIcon.
 */
val infoButtonIcon: @Composable () -> Unit = {
    Icon(
        painterResource(2131231086),
        "info_button",
        Modifier.size(25.dp),
        LevelTheme.colors.contentColor
    )
}

val shareButtonIcon: @Composable () -> Unit = {
    Icon(
        painterResource(2131231067),
        "share_button",
        Modifier.size(25.dp),
        LevelTheme.colors.contentColor
    )
}

/**
 * No-op handlers for parameters that must receive a callback. Every argument is discarded.
 */
val ignoreBooleanPair: (Boolean, Boolean) -> Unit = { _, _ -> }

val ignoreActivityToggle: (ActivityResponse, Boolean) -> Unit = { _, _ -> }

val ignoreActivitySelection: (ActivityResponse, Boolean) -> Unit = { _, _ -> }

// List key for a lyric line: its index plus its start time.
val lyricLineKey: (Int, LyricLine) -> String = { index, line -> "$index-${line.startMs}" }

val topicsTitle: @Composable () -> Unit = {
    Text(
        "Topics",
        Modifier,
        color = Color.White,
        style = titleTextStyle
    )
}

/**
 * The gradient background is clipped to CircleShape, and the 25 dp padding applies inside it. With
 * a 75 dp image, the circle is 75 + 2 × 25 = 125 dp across.
 */
val unlockPlaylistBadge: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(
                Brush.verticalGradient(listOf(Color(4290155007), gradientEndColor)),
                CircleShape
            )
            .padding(25.dp)
    ) {
        // FillBounds stretches the drawable to exactly 75 × 75 dp, ignoring its aspect ratio.
        Image(
            painter = painterResource(2131231967),
            contentDescription = "Unlock Playlist",
            modifier = Modifier.size(75.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * The three cancel-subscription texts render the same label in the same style, but each is a
 * separate lambda instance.
 */
val cancelSubscriptionText: @Composable () -> Unit = {
    Text(
        "Cancel Subscription",
        color = LevelTheme.colors.contentColor,
        style = buttonTextStyle
    )
}

val cancelSubscriptionOfferText: @Composable () -> Unit = {
    Text(
        "Cancel Subscription",
        color = LevelTheme.colors.contentColor,
        style = buttonTextStyle
    )
}

val cancelSubscriptionConfirmText: @Composable () -> Unit = {
    Text(
        "Cancel Subscription",
        color = LevelTheme.colors.contentColor,
        style = buttonTextStyle
    )
}

/**
 * The text comes from a string resource, so it is resolved for the current locale. It is shown in
 * gray at alpha 0.5.
 */
val resourceHintText: @Composable () -> Unit = {
    Text(
        stringResource(2132018780),
        color = Color.Gray.copy(alpha = 0.5f),
        style = hintTextStyle
    )
}

/**
 * The placeholders wrap their text in a Row and draw hintTextColor at alpha 0.8.
 */
val emailPlaceholder: @Composable () -> Unit = {
    Row {
        Text(
            "Enter your email",
            color = hintTextColor.copy(alpha = 0.8f),
            style = hintTextStyle
        )
    }
}

val phoneNumberPlaceholder: @Composable () -> Unit = {
    Row {
        Text(
            "Enter your phone number",
            color = hintTextColor.copy(alpha = 0.8f),
            style = hintTextStyle
        )
    }
}
