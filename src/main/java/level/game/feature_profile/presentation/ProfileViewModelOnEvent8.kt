/*
 * Handles a picked profile image: copies the content URI into ProfilePicture/profile.jpg, reports
 * oversized images through the event's failure callback, and otherwise records the URI in state.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.extensions.getImageSize
import level.game.level_core.extensions.saveContentUriInternally

internal suspend fun handleImagePicked(event:ProfileEvents,profileViewModel: ProfileViewModel) {
    // Any other event type makes this cast throw.
    val event = event as ProfileEvents.ImagePicked
    val context = event.context
    val uri = event.uri
    if (uri == null) return
    saveContentUriInternally(
        context = context,
        uri = uri,
        directoryName = "ProfilePicture",
        fileName = "profile.jpg"
    )
    if (getImageSize(context, uri) > 1024 * 1024 * 10) { //10mb
        event.onFailure("Image size should be less than 1MB")
        return
    }
    // Both fields change in one update, so observers never see the new URI without the changed
    // flag.
    profileViewModel.stateFlow.update { it.copy(changedProfilePictureUri = uri, isProfilePhotoChanged = true) }
}
