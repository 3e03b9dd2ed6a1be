/*
 * Declares a contract for staging share content (referral text, a bitmap or image URI, activity
 * metadata) on a mutable sendIntent, and for generating an activity deeplink as a suspend call.
 */
package level.game.level_core.data

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

interface DeeplinkGenerator {

    fun setReferralText(extraText: String)
    var sendIntent: Intent

    fun shareImage()
    fun shareOnlyImage()
    fun setIntentBitmap(bitmap: Bitmap)
    fun setIntentImageUri(imageUri: Uri)

    fun setActivityMetaData(messageTitle: String, messageDescription: String, imageUrl: String)
    suspend fun generateActivityDeeplink(deeplinkType: String, activityText: String, referralCode: String)
}
