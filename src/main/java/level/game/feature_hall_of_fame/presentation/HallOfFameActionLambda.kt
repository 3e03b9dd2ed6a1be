/*
 * Packs the arguments of three different composable calls into one object that Compose can invoke
 * as a plain content lambda. Each secondary constructor fixes [kind] and stores its arguments in
 * the shared positional fields. invoke reads [kind] and casts those fields back to their real
 * types before making the matching call. The field order differs for each constructor, so the
 * mapping written in each constructor must agree with the casts in invoke.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.DownloadIconBackground
import level.game.level_core.ui.DownloadedIconTint
import level.game.level_core.ui.FavoriteIconTint
import level.game.ui.dialogs.NotificationPermissionDialog

// Holds one of three composable bodies, chosen by [kind]: the hall of fame screen (0),
// a download / favorite / share action icon (1) or a custom dialog (any other value).
internal class HallOfFameActionLambda private constructor(
    private val kind: Int,
    private val text: String,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val onClick: () -> Unit,
    private val fourthArg: Any?,
    private val flag: Boolean,
) : @Composable () -> Unit {

    constructor(
        title: String,
        description: String,
        positiveText: String,
        negativeText: String,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
        flag: Boolean,
        changed: Int,
    ) : this(2, title, description, positiveText, negativeText, onPositiveClick, onNegativeClick, flag)

    /**
     * Action icon form: the arguments are stored in a different order than they are given.
     * downloadProgress lands in firstArg, animationState in secondArg, onDownloadedClick in
     * thirdArg, onDownloadClick in onClick, composition in fourthArg and isFavorite in flag.
     */
    constructor(
        label: String,
        downloadProgress: DownloadProgress,
        onDownloadClick: () -> Unit,
        animationState: LottieAnimationState,
        onDownloadedClick: () -> Unit,
        isFavorite: Boolean,
        composition: LottieCompositionResult,
    ) : this(1, label, downloadProgress, animationState, onDownloadedClick, onDownloadClick, composition, isFavorite)

    /**
     * Screen form: currentUserId is stored in text and isVisible in flag. onEntryClick,
     * onEntrySelect, state and onEntryAction fill the four Any fields in that order, and
     * onBackClick becomes onClick.
     */
    constructor(
        isVisible: Boolean,
        onBackClick: () -> Unit,
        onEntryClick: (Any?, Any?, Any?, Any?, Any?) -> Unit,
        onEntrySelect: (Any?) -> Unit,
        state: HallOfFameState,
        onEntryAction: (Any?, Any?) -> Unit,
        currentUserId: String,
        changed: Int,
    ) : this(0, currentUserId, onEntryClick, onEntrySelect, state, onBackClick, onEntryAction, isVisible)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Each cast below throws ClassCastException if the field holds another type, so kind and
        // the field contents must come from the same constructor. Any kind other than 0 or 1 falls
        // through to the dialog.
        when (kind) {
            // Arguments are passed positionally in the order the screen expects, which is not the
            // order they are stored in.
            0 -> HallOfFameMainScreen(
                flag,
                onClick,
                firstArg as (Any?, Any?, Any?, Any?, Any?) -> Unit,
                secondArg as (Any?) -> Unit,
                thirdArg as HallOfFameState,
                fourthArg as (Any?, Any?) -> Unit,
                text
            )
            1 -> {
                val downloadProgress = firstArg as DownloadProgress
                val animationState = secondArg as LottieAnimationState
                val onDownloadedClick = thirdArg as () -> Unit
                val composition = fourthArg as LottieCompositionResult
                // A 35dp circular badge; the 10dp padding on each side leaves 15dp for the icon
                // inside it.
                Box(
                    modifier = Modifier
                        .size(35.dp)
                        .clip(CircleShape)
                        .background(DownloadIconBackground, RectangleShape)
                        .padding(10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label picks the icon by exact string match. "Download" gives the
                    // progress-driven icon, "Added to favorites" gives the heart, and any other
                    // text gives the share image.
                    if (text == "Download") {
                        // Branches on the enum's position, not its name, so reordering the
                        // DownloadProgress constants changes which icon shows. Ordinal 0 plays the
                        // animation and 1 shows the downloaded icon. Every other ordinal shows a
                        // white icon that starts the download through onClick.
                        when (downloadProgress.ordinal) {
                            // Progress is passed as a lambda, so the current value of
                            // animationState is read whenever Lottie asks for it rather than
                            // captured once here.
                            0 -> LottieAnimation(
                                composition = composition.value,
                                progress = { animationState.progress },
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .graphicsLayer {
                                        // The animation is drawn at twice the 15dp padded area and
                                        // spills into the padding; graphicsLayer scaling changes
                                        // only drawing, not layout size.
                                        scaleX = 2f
                                        scaleY = 2f
                                    }
                            )
                            // Once the download is done, the icon uses bounceClick and calls
                            // onDownloadedClick instead of onClick.
                            1 -> Icon(
                                painter = painterResource(2131231078),
                                contentDescription = "Downloaded Icon",
                                modifier = Modifier.bounceClick { onDownloadedClick() },
                                tint = DownloadedIconTint
                            )
                            3 -> Icon(
                                painter = painterResource(2131231078),
                                contentDescription = "Click to download Icon",
                                modifier = Modifier.clickable { onClick() },
                                tint = Color.White
                            )
                            else -> Icon(
                                painter = painterResource(2131231078),
                                contentDescription = "Click to download icon",
                                modifier = Modifier.clickable { onClick() },
                                tint = Color.White
                            )
                        }
                    } else if (text == "Added to favorites") {
                        // flag holds isFavorite: true shows a filled heart in FavoriteIconTint,
                        // false a white outline. This icon sets no click handler of its own.
                        Icon(
                            imageVector = if (flag) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = "Add to favorites icon",
                            tint = if (flag) FavoriteIconTint else Color.White
                        )
                    } else {
                        Image(
                            painter = painterResource(2131232099),
                            contentDescription = "Share icon"
                        )
                    }
                }
            }
            else -> NotificationPermissionDialog(
                text,
                firstArg as String,
                secondArg as String,
                thirdArg as String,
                onClick,
                fourthArg as () -> Unit,
                flag
            )
        }
    }
}
