/*
 * Holds no state of its own. Every field shows a value from uiState.userDetails.userData and every
 * keystroke is sent out as a ProfileEvents event, so the screen changes only after the event
 * handler writes back into ProfileState. The events for image picking and saving carry the
 * context, showError and, for Save, onNavigateRestoreState, so the handler can show a toast or
 * close the screen when its work finishes. Save is enabled only while the name is valid; an
 * invalid e-mail marks its field but does not block Save.
 */
package level.game.feature_profile.presentation

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.LevelButton
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme

/**
 * Edit profile: photo (picked from the gallery), name, e-mail, phone with its country code
 * (navigateToAddCountry opens the picker), gender, and Save; Verify beside the e-mail and the phone
 * opens the code screen. Save sends UpdateProfile; on success
 * the screen closes through onNavigateRestoreState, a failure message is shown as a toast. Back
 * closes the screen unchanged.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileEditScreen(
    uiState: ProfileState,
    navigateToAddCountry: () -> Any?,
    onEvent: (ProfileEvents) -> Unit,
    onNavigateRestoreState: () -> Unit,
    onNavigate: (Any) -> Unit,
) {
    val context = LocalContext.current
    val colors = LevelTheme.colors
    // Stays null until profile details have loaded. Until then every field shows "", and typing
    // still sends change events.
    val user = uiState.userDetails?.userData
    // Null or empty messages are ignored, so a handler can call this without checking the message
    // first.
    val showError: (String?) -> Unit = { message ->
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    // Cancelling the picker gives a null uri, and nothing is sent. The context goes along so the
    // handler can read the picked image.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) onEvent(ProfileEvents.ImagePicked(uri, context, showError))
    }
    // System back and the ← arrow both call onNavigateRestoreState, which leaves the screen
    // without sending UpdateProfile.
    BackHandler { onNavigateRestoreState() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        // padding(20.dp) and then padding(bottom = 80.dp) add up to 100 dp at the bottom. This
        // lets the last field scroll clear of the Save button laid over the Box.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(20.dp)
                .padding(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "←",
                    color = colors.textPrimary,
                    fontSize = 22.sp,
                    modifier = Modifier.bounceClick { onNavigateRestoreState() }
                )
                Spacer(Modifier.size(12.dp))
                Text(text = "Edit Profile", color = colors.textPrimary, fontSize = 20.sp)
            }
            // A newly picked uri is shown before the stored image_url, so the new photo appears
            // before it is saved. While both are null, only the surface-coloured circle is drawn.
            AsyncImage(
                model = uiState.changedProfilePictureUri ?: user?.image_url,
                contentDescription = "Profile photo",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(100.dp)
                    .clip(CircleShape)
                    .background(colors.surface)
                    .bounceClick {
                        // ImageOnly limits the system picker to images, which is the only kind of
                        // media this screen asks for.
                        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
            )
            // The field shows whatever name the state holds. Its error outline follows the same
            // isNameValid flag that enables Save.
            OutlinedTextField(
                value = user?.name ?: "",
                onValueChange = { onEvent(ProfileEvents.OnNameChanged(it)) },
                label = { Text("Name") },
                isError = !uiState.isNameValid,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Each tap on the trailing "Verify" builds a ProfileVerificationAction with kind 1 and
            // calls it at once. The phone field's Verify passes 0 instead.
            OutlinedTextField(
                value = user?.email ?: "",
                onValueChange = { onEvent(ProfileEvents.OnEmailChanged(it)) },
                label = { Text("E-mail") },
                isError = !uiState.isEmailValid,
                singleLine = true,
                trailingIcon = { Text("Verify", Modifier.bounceClick { ProfileVerificationAction(onEvent, onNavigate, 1).invoke() }) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the code from selectedCountryData. A tap calls navigateToAddCountry and
                // ignores what it returns.
                Text(
                    text = uiState.selectedCountryData.countryPhoneCode,
                    color = colors.textPrimary,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .bounceClick { navigateToAddCountry() }
                )
                // weight(1f) gives the phone field all the row's width left after the country
                // code. This field has no isError, so nothing marks an invalid number.
                OutlinedTextField(
                    value = user?.contact_number ?: "",
                    onValueChange = { onEvent(ProfileEvents.OnPhoneChanged(it)) },
                    label = { Text("Phone") },
                    singleLine = true,
                    trailingIcon = { Text("Verify", Modifier.bounceClick { ProfileVerificationAction(onEvent, onNavigate, 0).invoke() }) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    modifier = Modifier.weight(1f)
                )
            }
            Text(text = "Gender", color = colors.textSecondary)
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                // When userDetails is null, a default-constructed ProfileAnalyticsResponse is
                // passed, so the chips still draw before the details load. A pick is sent as
                // OnGenderChanged.
                GenderChipRow(
                    options = listOf("Man", "Woman", "Non-binary", "Prefer not to say"),
                    analytics = uiState.userDetails ?: ProfileAnalyticsResponse(),
                    themeSelected = { onEvent(ProfileEvents.OnGenderChanged(it)) },
                    colors = colors
                )
            }
        }
        // isLoading shows the button's progress state while the save runs. The click hands
        // showError and onNavigateRestoreState to the handler, which reports a failure or closes
        // the screen.
        LevelButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(20.dp),
            onClick = { onEvent(ProfileEvents.UpdateProfile(context, showError, onNavigateRestoreState)) },
            text = "Save",
            isLoading = uiState.isLoading,
            enabled = uiState.isNameValid
        )
    }
}
