/*
 * Builds the settings screen in Compose: a profile card, a list of settings rows, legal links, a
 * delete-account row, the app version and a log out button pinned to the bottom. SettingsScreen
 * owns two remembered states: whether an update is available, and a download progress number. It
 * passes the progress to every row, and only the update row reacts to it. A tap on a row comes
 * back to SettingsScreen as a title matched in a when block, which navigates through the
 * NavHostController, starts the update through updateStart, or opens the app's store page.
 * ProfileHeader works out a completion fraction from the user's fields and sends every tap to one
 * profile callback.
 */
package level.game.feature_settings.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.IconTextSpacer
import level.game.level_core.components.LevelBackgroundTextButton
import level.game.level_core.components.LevelHeaderWithArrow
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.domain.NavigationItem
import level.game.level_core.domain.User
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.buttonStyle
import level.game.level_resources.theme.captionStyle
import level.game.level_resources.theme.titleStyle
import level.game.utils.InAppUpdateHelper

/**
 * Draws the user card with avatar, name and an arrow. Each clickable part calls onClick with the
 * same "profile" string, so the caller cannot tell which part was tapped.
 */
@Composable
fun ProfileHeader(
    typography: Typography,
    size: Float,
    user: User,
    onClick: (String) -> Unit,
) {
    // The value is held in remembered state but is overwritten from the current user on each
    // recomposition, so it follows the latest fields rather than keeping an old score.
    val profileCompletion = remember { mutableFloatStateOf(0f) }
    // Profile completeness: name 10, email 5 (10 if verified), phone 5 (10 if verified), out of 30
    var score = if (user.name.isNullOrEmpty()) 0 else 10
    if (!user.email.isNullOrEmpty()) {
        // email_checked is compared with the string "true", so any other value, null included,
        // counts as unverified and adds only 5.
        score += if (user.email_checked == "true") 10 else 5
    }
    if (!user.contact_number.isNullOrEmpty()) {
        // phone_verified must be exactly 1 to add the full 10; any other value adds 5 for a
        // non-empty number.
        score += if (user.phone_verified == 1) 10 else 5
    }
    // Worked example: name set, email unverified and phone verified give 10 + 5 + 10 = 25, and 25
    // / 30 is about 0.83. Dividing by 30f keeps the result a float from 0 (nothing filled) to 1
    // (all three set and verified).
    profileCompletion.floatValue = score / 30f

    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .background(LevelTheme.colors.surface, RoundedCornerShape(15.dp))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar box is a fixed size.dp square, aligned by baseline with the name column
            // in the same row.
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .alignByBaseline()
                    .clickable { onClick("profile") }
            ) {
                // A null or empty image_url falls back to a bundled placeholder drawable.
                // Otherwise the URL is loaded through the loadImageForThisUrl extension and
                // clipped to a circle.
                if (user.image_url.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(2131231883),
                        contentDescription = "",
                        modifier = Modifier
                            .size(size.dp)
                            .clickable { onClick("profile") }
                    )
                } else {
                    // size and size - 1.5f are passed as two dimensions, so the 50 that
                    // SettingsScreen passes gives 50 and 48.5.
                    user.image_url?.let { imageUrl ->
                        imageUrl.loadImageForThisUrl(
                            Modifier.clip(CircleShape),
                            size.dp,
                            (size - 1.5f).dp,
                            { onClick("profile") }
                        )
                    }
                }
            }

            HorizontalSpacer()

            // weight(1f, true) lets the name column take the width left over after the avatar and
            // the arrow. A long name is then cut off by the single-line ellipsis instead of
            // pushing the arrow out of the row.
            Column(
                modifier = Modifier
                    .height(size.dp)
                    .weight(1f, true)
                    .fillMaxWidth()
                    .bounceClick { onClick("profile") }
            ) {
                // Only a null name shows "Buddy"; an empty string is shown as it is, unlike the
                // avatar check, which treats empty as missing.
                Text(
                    text = user.name ?: "Buddy",
                    color = LevelTheme.colors.text,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Edit Profile",
                    color = LevelTheme.colors.textSecondary,
                    style = captionStyle
                )
            }

            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                Icon(
                    painter = painterResource(2131231303),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .clickable { onClick("profile") },
                    tint = LevelTheme.colors.text
                )
            }
        }
    }
}

/**
 * Renders one settings row. Its styling and update behavior depend on comparing item.title with
 * literal strings, so renaming a title in SettingsScreen's lists also changes how the row looks
 * here.
 */
@Composable
fun SettingsItem(
    item: NavigationItem,
    size: Float,
    typography: Typography,
    onClick: () -> Unit,
    progress: Int,
) {
    // The transition runs in every row, but the dot count only affects the text while the update
    // row shows download progress.
    val transition = rememberInfiniteTransition(label = "Dots Transition")
    // Steps an integer dot count up from 0 toward 4 over 3000 ms with linear easing, then starts
    // again from 0.
    val visibleDots by transition.animateValue(
        initialValue = 0,
        targetValue = 4,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Visible Dots Count"
    )

    // clickable is applied before the border and the padding, so the whole padded row, border area
    // included, responds to taps.
    val baseModifier = Modifier
        .clickable { onClick() }
        .fillMaxWidth()
    Row(
        modifier = baseModifier
            .then(
                if (item.title == "Update the App") {
                    Modifier.border(1.5.dp, LevelBrand.secondary, RoundedCornerShape(10.dp))
                } else {
                    Modifier
                }
            )
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Once progress is above 0, the update row swaps its icon for a progress ring. progress is
        // read as a percent, so 40 fills 0.4 of the circle.
        if (item.title == "Update the App" && progress > 0) {
            CircularProgressIndicator(
                progress = { progress / 100f },
                modifier = Modifier.size(size.dp),
                color = LevelBrand.primary,
                strokeWidth = 3.dp,
                trackColor = LevelBrand.primary.copy(alpha = 0.2f),
                strokeCap = StrokeCap.Round
            )
        } else {
            // Update and delete rows get brand colors; every other row uses the theme text color.
            val tint = when (item.title) {
                "Update the App" -> LevelBrand.primary
                "Delete Account" -> LevelBrand.warning
                else -> LevelTheme.colors.text
            }
            Icon(
                painter = painterResource(item.iconId),
                contentDescription = "",
                modifier = Modifier.size(size.dp),
                tint = tint
            )
        }

        IconTextSpacer()

        // For example, at progress 30 with two visible dots the label reads "Downloading..". At
        // progress 0 it shows the plain title again.
        val label = if (item.title == "Update the App") {
            if (progress > 0) "Downloading" + ".".repeat(visibleDots) else item.title
        } else {
            item.title
        }
        // The text color repeats the icon tint mapping, so the icon and label of a row always
        // match.
        val textColor = when (item.title) {
            "Update the App" -> LevelBrand.primary
            "Delete Account" -> LevelBrand.warning
            else -> LevelTheme.colors.text
        }
        Text(
            text = label,
            color = textColor,
            style = bodyStyle
        )
    }
}

/**
 * Hosts the whole screen. size sets the icon size of the list rows, while the profile header gets
 * its own fixed 50. user, version and isInDarkModeAlready are read as passed, with no loading of
 * their own.
 */
@Composable
fun SettingsScreen(
    eventHelper: EventHelper,
    navController: NavHostController,
    onBackPressed: () -> Unit,
    size:Float = 25F,
    typography:Typography = MaterialTheme.typography,
    version:String,
    user: User,
    isInDarkModeAlready:Boolean,
    updateStart:()->Unit,
    logout:()->Unit,
) {
    val context = LocalContext.current
    // Both states are remembered across recompositions and handed to callbacks that write them.
    // Changing progress recomposes every row that reads progress.value.
    val updateAvailable = remember { mutableStateOf(false) }
    val progress = remember { mutableIntStateOf(0) }
    // The helper is created once per time this screen enters composition. Each value it reports is
    // forwarded to a ProgressChangeListener that holds both state objects.
    val updateHelper = remember {
        val listener = ProgressChangeListener(updateAvailable, progress)
        InAppUpdateHelper(eventHelper, context) { listener.invoke(it) }
    }

    // Keyed on Unit, so the update check starts once when the screen enters composition, not on
    // each recomposition. It runs on the IO dispatcher, and its callback result is written into
    // updateAvailable.
    LaunchedEffect(Unit, block = {
        CoroutineScope(Dispatchers.IO).launch {
            updateHelper.checkForUpdate {
                updateAvailable.value = it
            }
        }
    })

    val haptic = LocalHapticFeedback.current
    val theme = LevelTheme.colors

    // List order is display order. Each title must match a branch of the click handler's when and,
    // for the update row, the string checks in SettingsItem.
    val profileItems = listOf(
        NavigationItem("Update the App", 2131232161),
        NavigationItem("Manage Subscription", 2131232089),
        NavigationItem("Refer and Earn", 2131232093),
        NavigationItem("Notifications", 2131232090),
        NavigationItem("Contact Customer Support", 2131232095),
        NavigationItem("Set A Reminder", 2131232094),
        NavigationItem("Add Widget", 2131232087),
        NavigationItem("Rate Us", 2131232092),
    )
    // Legal rows use the same SettingsItem styling and are matched by title in their own click
    // handler.
    val legalStuffItems = listOf(
        NavigationItem("Terms & Conditions", 2131232096),
        NavigationItem("Privacy Policy", 2131232091),
    )

    // The list state is created here and passed to the header component, which lays out the lazy
    // content.
    val lazyListState = rememberLazyListState()

    Box {
        LevelHeaderWithArrow(
            showShadow = false,
            backgroundColor = theme.background,
            title = { Text(text = "Settings", color = theme.text) },
            contentColor = theme.text,
            headerColor = theme.background,
            onBackPressed = onBackPressed,
            content = {
                item {
                    // The avatar, the text column and the arrow icon all open the profile.
                    ProfileHeader(
                        typography = typography,
                        size = 50F,
                        user = user,
                        onClick = { navController.safeNavigate(Screens.ProfileParent) }
                    )
                }

                items(profileItems) { item ->
                    SettingsItem(
                        item = item,
                        size = size,
                        typography = typography,
                        onClick = {
                            when (item.title) {
                                "Update the App" -> updateStart()
                                "Manage Subscription" -> navController.safeNavigate(Screens.MySubscriptionParent)
                                "Refer and Earn" -> navController.safeNavigate(Screens.ReferralScreen())
                                "Notifications" -> navController.safeNavigate(Screens.NotificationPreferences)
                                "Contact Customer Support" -> navController.safeNavigate(Screens.SupportNavigation())
                                "Set A Reminder" -> {}
                                "Add Widget" -> navController.safeNavigate(Screens.WidgetInfoScreen)
                                "Rate Us" -> context.apply {
                                    // The store app's URI for this package is tried first.
                                    try {
                                        val uri = Uri.parse("market://details?id=${context.packageName}")
                                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                                    } catch (e: ActivityNotFoundException) {
                                        // If no activity can handle the store URI, the caught
                                        // ActivityNotFoundException leads to a second attempt with
                                        // a web address for the same package name.
                                        val uri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                                    }
                                }
                            }
                        },
                        progress = progress.value
                    )
                }

                items(legalStuffItems) { item ->
                    SettingsItem(
                        item = item,
                        size = size,
                        typography = typography,
                        onClick = {
                            when (item.title) {
                                "Terms & Conditions" -> navController.safeNavigate(Screens.WebViewScreen("https://legal.example/terms-and-conditions?source=levelapp", item.title))
                                "Privacy Policy" -> navController.safeNavigate(Screens.WebViewScreen("https://legal.example/privacy-policy?source=levelapp", item.title))
                            }
                        },
                        progress = progress.value
                    )
                }

                item {
                    // The delete row gets the same size, typography and progress as the other
                    // rows, and tapping it navigates to the profile delete screen.
                    DeleteAccountItem(size, typography, { navController.safeNavigate(Screens.ProfileDeleteScreen) }, progress.value).invoke(this, currentComposer, 0)
                }

                item {
                    // The version label picks white or black from isInDarkModeAlready instead of
                    // from the theme colors used elsewhere on the screen.
                    Text(
                        "Version : $version",
                        color = if (isInDarkModeAlready) Color.White else Color.Black,
                        style = typography.bodyMedium
                    )
                }
            },
            lazyListState = lazyListState,
            elevation = 0.dp
        )

        // Fades the list out behind the log out button
        Box(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(brush = Brush.verticalGradient(
            listOf(
                Color.Transparent,
                theme.background,
                theme.background,
                theme.background
            )
        ))) {
            // A short haptic tick acknowledges the tap before logout runs.
            LevelBackgroundTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .navigationBarsPadding(),
                shape = RoundedCornerShape(20.dp),
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    logout()
                },
                backgroundColor = theme.surface,
                elevation = 8.dp,
                text = "Log out",
                textStyle = buttonStyle.copy(fontSize = 14.sp),
                border = BorderStroke(0.dp, Color.Transparent)
            )
        }
    }
}
