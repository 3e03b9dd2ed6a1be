/*
 * Renders the notification settings screen as switch rows: one for email and, above Android Q, one
 * for device notifications. Each row's checked value comes from the SettingsViewModel state, which
 * is loaded on first composition and reloaded on every resume, so changes made in system settings
 * appear on return. A switch passes its row title back, and that title decides which toggle runs.
 * Turning the device switch on also starts the notification permission request.
 */
package level.game.feature_settings

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import level.game.level_core.components.LevelRowSpacer
import level.game.level_core.components.LevelScreen
import level.game.level_core.data.EventHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.domain.NavigationItem
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import unnamed.LocalLevelContext

/**
 * Draws one row with the icon and title on the left and a switch on the right. The switch only
 * reports changes; the caller owns the checked value.
 */
@Composable
fun NotificationPreferenceItem(
    title: String,
    onToggle: (String, Boolean) -> Unit,
    iconRes: Int,
    typography: Typography,
    checked: Boolean,
) {
    val colors = LevelTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = colors.text
            )
            LevelRowSpacer()
            Text(text = title, color = colors.text, style = bodySmall)
        }
        // onToggle receives the title along with the new value, so one callback can serve every
        // row and tell them apart by title.
        Switch(
            checked = checked,
            onCheckedChange = { enabled -> onToggle(title, enabled) },
            thumbContent = {
                if (checked) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize)
                    )
                }
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = LevelBrand.primary,
                uncheckedTrackColor = Color.Gray.copy(alpha = 0.7f)
            )
        )
    }
}

/**
 * Builds the list of rows and binds each one to a ViewModel flag and toggle.
 */
@Composable
fun NotificationPreferences(eventHelper: EventHelper, onBack: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // This list state is handed to LevelScreen, which renders the rows.
    var items = rememberLazyListState()

    // Initialize ViewModel and collect settings state

    val viewModel: SettingsViewModel = hiltViewModel()
    val settingsState by viewModel.uiState.collectAsState()

    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getData(context)
    }

    // The observer reloads settings on each ON_RESUME. Adding it to a lifecycle that is already
    // resumed replays events up to the current state, so getData can run again right after the
    // initial call.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.getData(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, stops reloads from a
        // screen that has left composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }


    // POST_NOTIFICATIONS exists only from Android 13 (TIRAMISU), so on older versions the list
    // stays empty.
    val permissionList = mutableListOf<String>()
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    // A grant or a refusal is read back by getData on the next resume.
    val permissionRequest = rememberPermissionHelper (
        permissions = permissionList,
        onPermissionGranted = {
        }, onPermissionDenied = {
        }, onShouldShowRationale = {
        }
    )
    val levelContext = LocalLevelContext.current
    val colors = LevelTheme.colors
    val typography = MaterialTheme.typography
    // The email row is always present and is listed first.
    var states = mutableListOf<NavigationItem>(
        NavigationItem(
            "Email",
            R.drawable.event
        )         )

        // Strictly greater than Q, so the device row appears from Android 11 (R) onward and not on
        // Android 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            states.add(
                NavigationItem(
                    "Your Device",
                    R.drawable.device_notification
                )
            )
        }
LevelScreen(
        topBarColor = colors.background,
        title = {
            Text(text = "Notifications", color = colors.text)
        },
        contentColor = colors.text,
        backgroundColor = colors.background,
        onBack = onBack,
        items = items,
        horizontalPadding = 0.dp,
        ) { _ ->
        for (navigationItem in states) {
            // Each entry becomes its own lazy item, in list order.
            item {
                NotificationPreferenceItem(
                    title = navigationItem.title,
                    onToggle = { title, enabled ->
                        if (title == "Email") {
                            viewModel.toggleEmailNotification()
                        } else {
                            viewModel.toggleDeviceNotification()
                            // The permission request runs only when switching on. Switching off
                            // just updates the flag.
                            if (enabled) {
                                permissionRequest.requestPermissions()
                            }
                        }
                    },
                    iconRes = navigationItem.iconId,
                    typography = typography,
                    checked = if (navigationItem.title == "Email") {
                        settingsState.isEmailNotificationEnabled
                    } else {
                        settingsState.isDeviceNotificationEnabled
                    }
                )
            }
        }
    }
}
