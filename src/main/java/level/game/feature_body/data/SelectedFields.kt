/*
 * Pairs onboarding pages with user details; pages is non-null while userDetails may be null.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class SelectedFields(@SerializedName("pages")
                          val pages: List<OnboardingPage>,
                          @SerializedName("user_details")
                          val userDetails: UserDetails?)
