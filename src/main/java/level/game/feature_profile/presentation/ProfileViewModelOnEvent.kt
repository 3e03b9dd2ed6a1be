/*
 * Handles a profile update in two stages that share the view model's state flow. First, if the
 * photo changed and a saved picture file exists, it uploads the image and writes the returned URL
 * into the state's user data. Then it signs the current name, email, country code, contact number,
 * gender and image URL into a JWT and sends the profile update. Either stage failing calls
 * onFailure and returns early; only when both pass are user details refreshed and onSuccess
 * called. onEvent must be a ProfileEvents.UpdateProfile, since it is cast to that type.
 */
package level.game.feature_profile.presentation

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.domain.User
import level.game.level_core.networking.Status
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun CoroutineScope.handleUpdateProfileEvent(
        viewModel: ProfileViewModel,
        onEvent: ProfileEvents,
        loggedOut: Boolean,
        verified: Boolean,
        verifyType: String,
    ) {
        viewModel.stateFlow.apply {
            // The async block is awaited at once, so it runs to completion before the profile
            // update; returning false from it makes the awaited value false and ends the whole
            // handler.
            async {
                // Upload the image
                if (value.isProfilePhotoChanged) {
                    // The picture is read from ProfilePicture/profile.jpg under the app's files
                    // directory; if it is absent the upload is skipped and the update still
                    // proceeds.
                    val accessFile = File(
                        (onEvent as ProfileEvents.UpdateProfile).context.filesDir,
                        "ProfilePicture/profile.jpg"
                    )
                    if (accessFile.exists()) {
                        val getProfileFileToUpload =
                            accessFile.asRequestBody()
                        val setProfilePictureToUpload = MultipartBody.Part.createFormData(
                            "image",
                            "Profile_Pic",
                            getProfileFileToUpload
                        )
                        //before upload generate dummy token as no params required
                        val dummyToken = viewModel.jwtBuilder.createJwt(mapOf())
                        viewModel.profileRepository.updateProfileImage(
                            dummyToken,
                            setProfilePictureToUpload
                        )
                            .also {
                                // A failed upload reports onFailure and the profile update does
                                // not run.
                                when (it.status) {
                                    Status.SUCCESS -> {
                                        // A SUCCESS status with a null or zero id counts as
                                        // failure, and the profile update below does not run.
                                        if ((it.data?.id ?: 0) == 0) {
                                            onEvent.onFailure((it.data?.message ?: "Please check your details").toString())
                                            return@async false
                                        }
                                        // Only image_url changes; if userDetails or userData is
                                        // null, the copy chain leaves it null and the token below
                                        // sends an empty image URL.
                                        update { state ->
                                            state.copy(
                                                userDetails = state.userDetails?.copy(
                                                    userData = state.userDetails?.userData?.copy(
                                                        image_url = it.data?.imgUrl
                                                    )
                                                )
                                            )
                                        }
                                    }

                                    else -> {
                                        //error state
                                        onEvent.onFailure((it.data?.message ?: "Please check your details").toString())
                                        return@async false
                                    }
                                }

                            }
                    }
                }
                // Reached when the photo is unchanged, the file is missing or the upload
                // succeeded.
                true
            }.await().let { if (!it) return }
        }.also {
            // Here it is the state flow itself, and value is read after the upload, so a new image
            // URL is included; each null field is sent as an empty string.
            val token = viewModel.jwtBuilder.createJwt(mapOf(
                "name" to (it.value.userDetails?.userData?.name ?: ""),
                "email" to (it.value.userDetails?.userData?.email ?: ""),
                "country_code" to (it.value.userDetails?.userData?.country_code ?: ""),
                "contact_number" to (it.value.userDetails?.userData?.contact_number ?: ""),
                "gender" to (it.value.userDetails?.userData?.gender ?: ""),
                "image_url" to (it.value.userDetails?.userData?.image_url ?: "")
            ))

            viewModel.profileRepository.updateProfile(token)
                .also {
                    // Any non-SUCCESS status reports onFailure and returns, so updateUserDetails
                    // and onSuccess are never called.
                    when (it.status) {
                        Status.SUCCESS -> {
                            // This id is compared as the string "0", so a null id is treated as
                            // success, unlike the numeric check on the upload.
                            if (it.data?.id == "0") {
                                (onEvent as ProfileEvents.UpdateProfile).onFailure((it.data?.message ?: "Please check your details").toString())
                                return
                            }
                            // Only the logout, verification and verify-type fields change;
                            // userDetails stays as set above.
                            viewModel.stateFlow.update { state ->
                                state.copy(
                                    loggedOut = loggedOut,
                                    onContactVerified = verified,
                                    verifyType = verifyType,
                                )
                            }
                            val data = viewModel.stateFlow.value.userDetails?.userData
                            // Null fields are stored as empty strings, so a null contact_number
                            // becomes "", while country_code is copied as is; with no userData at
                            // all an empty User is stored.
                            viewModel.userDataRepository.updateData(
                                user = data?.copy(

                                    country_code = data.country_code,
                                    contact_number = data.contact_number?:"",
                                    email = data.email?:"",
                                    gender = data.gender?:"",
                                    image_url =data.image_url?:"",
                                    name = data.name?:""
                                ) ?: User()
                            )
                        }

                        else -> {
                            (onEvent as ProfileEvents.UpdateProfile).onFailure((it.data?.message ?: "Please check your details").toString())
                            return
                        }
                    }

                }
        }
        // Runs only when neither stage returned early.
        viewModel.eventHelper.updateUserDetails(updateAll = true)
        (onEvent as ProfileEvents.UpdateProfile).onSuccess()
    }
