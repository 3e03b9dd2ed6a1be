/*
 * Builds share links through a campaign repository and opens the Android share chooser with text,
 * an image, or both. One send intent is kept for the object's whole life. The setter methods store
 * text or an image stream on it, and generateActivityDeeplink, shareImage or shareOnlyImage then
 * launch a chooser around it. Extras stay on the intent between calls, so call setReferralText
 * before generating a link.
 */
package level.game.level_deeplinks

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.zalvivio.sdk.ZalviVioEvent
import com.zalvivio.sdk.ZalviVioSDK
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.build_configs.BuildConfigFieldsProvider
import level.game.level_core.data.DeeplinkGenerator
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.DeeplinkRepo
import level.game.level_core.domain.User
import level.game.level_core.extensions.saveBitmapInCache

class TrackierDeeplinkGenerator(
    private val context: Context,
    private val userDataRepository: UserDataRepository,
    private val deeplinkRepo: DeeplinkRepo,
    jwtBuilder: JwtBuilder,
    private val fenbeLorDeeplinkRepo: FenbeLorDeeplinkRepo,
    private val buildConfigFieldsProvider: BuildConfigFieldsProvider,
    coroutineScope: CoroutineScope,
) : DeeplinkGenerator {
    private val userState = MutableStateFlow(User())
    private var referralText: String = ""
    /**
     * Reused by every share. putExtra overwrites an extra with the same key, so EXTRA_TEXT and
     * EXTRA_STREAM hold whatever was set last.
     */
    override var sendIntent: Intent = Intent()

    init {
        // Runs asynchronously, so a call made right after construction may still see the default
        // User.
        coroutineScope.launch {
            sendIntent.type = "text/plain"
            userState.update { userDataRepository.data.first() }
        }
    }

    override suspend fun generateActivityDeeplink(deeplinkType: String, deeplinkValue: String, title: String) {
        // Each part is URI-encoded so that spaces or ampersands in a title cannot split it into
        // extra parameters. An empty title leaves out sub2 entirely.
        val deepLinkFields = buildString {
            append("deep_link_value=")
            append(Uri.encode(deeplinkType))
            append("&deep_link_sub1=")
            append(Uri.encode(deeplinkValue))
            if (title.isNotEmpty()) {
                append("&deep_link_sub2=")
                append(Uri.encode(title))
            }
        }

        buildConfigFieldsProvider.get()
        // Example: type "activity" with value "42" gives display id "a_42" and name
        // "share_activity_42". Any other type except page gets prefix r.
        val prefix = when (deeplinkType) {
            "activity" -> "a"
            "page" -> "p"
            else -> "r"
        }
        val campaignRequest = FenbeLorCampaignRequest(
            name = "share_${deeplinkType}_" + deeplinkValue,
            deeplink = "https://app.example/?$deepLinkFields",
            customDisplayId = "${prefix}_$deeplinkValue"
        )
        campaignRequest.toString()
        val distinctResult = fenbeLorDeeplinkRepo.createCampaign(campaignRequest)
        val response = distinctResult.data
        // A missing response or link becomes empty, which sends control to the logging branch
        // instead of the chooser.
        val shareLink = response?.link ?: ""

        if (shareLink.isNotEmpty()) {
            if (referralText.contains("LEVELGIFT", ignoreCase = true)) {
                // Gift texts drop the placeholder line and get the store links appended instead
                val lines = referralText.lines().toMutableList()
                // Only a line that is just the placeholder after trimming counts. A placeholder
                // inside other text stays in this branch.
                val placeholderIndex = lines.indexOfFirst { it.trim() == "{shareLink}" }

                if (placeholderIndex != -1 && referralText.contains("{shareLink}", ignoreCase = true)) {
                    lines.removeAt(placeholderIndex)
                    // Blank lines right after it are dropped too. Example: "Gift!", "{shareLink}",
                    // "", "Enjoy" becomes "Gift!\nEnjoy" before the store links are added.
                    while (placeholderIndex < lines.size && lines[placeholderIndex].isBlank()) {
                        lines.removeAt(placeholderIndex)
                    }
                }
                // Rewrites referralText itself, so a later shareImage sends the text without that
                // line.
                referralText = lines.joinToString("\n")
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    referralText + "\nAndroid : " + shareLink + "\n\niOS : " + "https://gift.example/"
                )
            } else {
                // Replaces every occurrence. Text without a placeholder is shared with no link.
                val shareText = referralText.replace("{shareLink}", shareLink)
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            }
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.setType("text/plain")
            val shareIntent: Intent = Intent.createChooser(sendIntent, null)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK is needed because startActivity is called on a plain Context, which may not
            // be an Activity.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(shareIntent)
            ZalviVioSDK.trackEvent(
                ZalviVioEvent("deep_link_shared").apply {
                    param1 = "activity_share"
                }
            )
        } else {
            // The message prefers the API's own message over the wrapper's.
            val status = distinctResult.status
            val apiStatus = distinctResult.data?.status
            val msg = distinctResult.data?.message ?: distinctResult.message
            Log.d("FenbeLor", "Link not received. resourceStatus=$status apiStatus=$apiStatus msg=$msg")
        }
    }

    override fun setActivityMetaData(
        messageTitle: String,
        messageDescription: String,
        imageUrl: String
    ) {
    }

    override fun setIntentBitmap(bitmap: Bitmap) {
        saveBitmapInCache(context, bitmap, "image.png")
        val imagePath = File(context.cacheDir, "images")
        val newFile = File(imagePath, "image.png")
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val contentUri = FileProvider.getUriForFile(context, "level.game.provider", newFile)
        sendIntent.type = "image/*"
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
    }

    override fun setIntentImageUri(uri: Uri) {
        sendIntent.type = "image/*"
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
    }

    override fun setReferralText(extraText: String) {
        referralText = extraText
    }

    override fun shareImage() {
        // Sends the stored text as it is, with no link substitution.
        sendIntent.putExtra(Intent.EXTRA_TEXT, referralText)
        sendIntent.setAction(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        val shareIntent: Intent = Intent.createChooser(sendIntent, null)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }

    override fun shareOnlyImage() {
        // Keeps the type and stream left by the image setters, so one of them should run first.
        sendIntent.setAction(Intent.ACTION_SEND)
        val dd = Intent.createChooser(sendIntent, null)
        dd.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        dd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(dd)
    }
}
