/*
 * Builds share texts and page identifiers for app content and hands them to the injected
 * deeplinkGenerator. Most share methods follow one order: optionally set a bitmap, set a referral
 * text containing the literal token {shareLink}, sometimes set title/description/image metadata,
 * and only then call generateActivityDeeplink. That call gets a kind ("page" or "activity"), a
 * page name, usually a number prefix joined to ids with underscores, and a referral code,
 * sometimes empty. Several methods first decode a bundled drawable or download an image into the
 * app cache directory. Most catch and print exceptions, but shareActivityLink, shareCoachLink and
 * shareIAPLink let them reach the caller.
 */
package level.game.level_core.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.net.Uri
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import level.game.level_core.R
import level.game.level_core.data.DeeplinkGenerator
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService

/**
 * Holds no mutable state of its own; every share goes through the single deeplinkGenerator
 * instance it is given, which is internal so same-module code can reach it directly.
 */
class UrlShareHelper @Inject constructor(
    private val newCommonApiService: NewCommonApiService,
    @ApplicationContext private val context: Context,
    private val jwtBuilder: JwtBuilder,
    internal val deeplinkGenerator: DeeplinkGenerator
) {


    /**
     * Rasterises a Picture into an ARGB_8888 bitmap of the picture's own size; a picture with zero
     * width or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    fun createBitmapFromPicture(picture: Picture): Bitmap {
        val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fills with black first, so any transparent area of the picture comes out black rather
        // than transparent in the result.
        canvas.drawColor(Color.BLACK)
        canvas.drawPicture(picture)
        return bitmap
    }

    suspend fun generateGroupMeditationLink(
        context: Context,
        title: String,
        roomId: String,
        userId: String,
        referralCode: String,
    )
    {
        try {
            // The leading newline separates the title from whatever precedes it in the final text.
            val shareLink = "\n$title"
            val share = Intent(Intent.ACTION_SEND)
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, shareLink)
            deeplinkGenerator.setActivityMetaData("Join me for a Group Meditation on Swa:aha!",
                "Hey! Science proves that people who meditate together, grow together. I'd really like you to accompany me for this group session",
            "https://cdn.example/referredImages/group_meditation.png")
            // {shareLink} here lacks a $, so it stays as literal text, while $shareLink
            // interpolates the local "\n<title>" string after it.
            deeplinkGenerator.setReferralText("{shareLink}\n\n$shareLink")

            // Page name is the prefix 21 plus room and user ids, e.g. roomId "r1" and userId "u9"
            // give "21_r1_u9".
            val text = "21_${roomId}_$userId"
            deeplinkGenerator.generateActivityDeeplink("page", text, referralCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    suspend fun generateReferralLink(
        referralCode: String,
        context: Context,
        linkGenerated: (String) -> Unit
    ) {
        try {
            // Uses the fixed page name "18" with the caller's referral code; any exception is
            // swallowed without being logged.
            deeplinkGenerator.generateActivityDeeplink("page","18",referralCode)
        } catch (e: Exception) {
            e.toString()
        }
    }

    suspend fun shareActivityImage(
        category: String,
        activityName: String,
        activityText: String,
        activityId: String,
        bitmap: Bitmap,
    ) {
        try {
            // The bitmap is set before generation so it is available when generateActivityDeeplink
            // runs.
            deeplinkGenerator.setIntentBitmap(bitmap)
            val shareLink = "Loving this $category ‘$activityName’ on Swa:aha! 💙 \n\nGive it a try here: {shareLink}\n\n"
            deeplinkGenerator.setReferralText(shareLink)
            // E.g. activityText "Mind" and activityId "42" give the page name "Mind_42"; no
            // referral code is passed.
            val pageName = "${activityText}_${activityId}"
            deeplinkGenerator.generateActivityDeeplink("activity", pageName, "")
          } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun shareActivityLink(
        activityType: Int,
        category: String,
        activityId: String,
        isSeries : Boolean = false,
        activityName: String,
        referralCode : String,
        imageUrl: String = ""
    ) {
        var title =""
        var description = ""
        var image = ""
        var activityReadableName = ""
        // Each known type sets all four fields; any other value leaves them all empty, so the
        // title, description and image sent as metadata are blank.
        when (activityType) {
            1 -> {
                activityReadableName = "Body"
                description = "${activityName} Workout"
                title = "Hey! Try this workout on Swa:aha!"
                image = "https://cdn.example/referredImages/workout.png"
            }
            2 -> {
                activityReadableName = "Mind"
                description = "${activityName} Meditation"
                title = "Hey! Try this meditation on Swa:aha!"
                image = "https://cdn.example/referredImages/meditation.png"
            }
            3 -> {
                activityReadableName = "Music"
                description = "${activityName} Music"
                title = "Hey! Try this music on Swa:aha!"
                image = "https://cdn.example/referredImages/music.png"
            }
            4 -> {
                activityReadableName = "Breath"
                description = "${activityName} Breath Workout"
                title = "Hey! Try this breath-work on Swa:aha!"
                image = "https://cdn.example/referredImages/meditation.png"
            }
            5 -> {
                activityReadableName = "Sleep"
                description = "${activityName} Sleep"
                title = "Hey! Try this sleep on Swa:aha!"
                image = "https://cdn.example/referredImages/sleep.png"
            }
            21 -> {
                activityReadableName = "Mind"
                description = "${activityName} Wisdom"
                title = "Hey! Try this wisdom on Swa:aha!"
                image = "https://cdn.example/referredImages/meditation.png"
            }
            24 -> {
                activityReadableName = "DigiMala"
                description = "${activityName} Digi Mala"
                title = "Hey! Try this mantra on Swa:aha!"
                // Only type 24 takes the caller's imageUrl, which defaults to "", so omitting it
                // sends an empty image.
                image = imageUrl
            }
            26 -> {
                activityReadableName = "Self Guided"
                description = "${activityName} Self Guide Meditation"
                title = "Hey! Try this self-guided meditation on Swa:aha!"
                image = "https://cdn.example/referredImages/meditation.png"
            }
        }

        var typeName = category

        // Only an exactly empty category is replaced; a blank one like " " is kept. E.g. type 2
        // with category "" gives "Mind Series", and an unknown type gives " Series".
        if(category == ""){
            if(activityType == 1){
                typeName = "Workout Series"
            }
            else{
                typeName = "$activityReadableName Series"
            }
        }

        // isSeries changes only the page name, not the visible typeName, e.g. "Mind" becomes
        // "MindSeries".
        if(isSeries)
        {
            activityReadableName = "${activityReadableName}Series"
        }

       // The literal {shareLink} token sits mid-sentence, after "Give it a try here:".
       val shareLink = "Loving this $typeName ‘$activityName’ on Swa:aha! 💙 \n\nGive it a try here: {shareLink}\n\n"

        deeplinkGenerator.setReferralText(shareLink)
        deeplinkGenerator.setActivityMetaData(title,description,image)

        // E.g. type 2, isSeries true and activityId "42" give "MindSeries_42"; an unknown type
        // gives "_42". There is no try/catch, so failures reach the caller.
        deeplinkGenerator.generateActivityDeeplink("activity", "${activityReadableName}_${activityId}", referralCode)
    }


    suspend fun shareAppreciationMessage(
        context: Context,
        shareText: String,
        referralCode : String
    ) {
        try {
            val appreciationText ="\n"+shareText
            val bitmap =
                BitmapFactory.decodeResource(context.resources, R.drawable.internet_connection)
            // The file name passed here matches the one the URI is built for below,
            // cacheDir/images/image.png.
            saveBitmapInCache(context, bitmap, "image.png")
            val imagePath = File(context.cacheDir, "images")
            val newFile = File(imagePath, "image.png")
            val contentUri: Uri? =
                FileProvider.getUriForFile(context, "level.game.provider", newFile)
            val share = Intent(Intent.ACTION_SEND)
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, appreciationText)
            if (contentUri != null) {
                deeplinkGenerator.setReferralText("{shareLink}\n\n$appreciationText")
                // Page "3" is generated only after the cached image resolves to a content URI.
                deeplinkGenerator.generateActivityDeeplink("page", "3",referralCode)
               }
         } catch (e: Exception) {

            e.printStackTrace()
        }
    }


    suspend fun shareBitmap(
        bitmap: Bitmap,
        text: String,
     ) {
        try {
            deeplinkGenerator.setIntentBitmap(bitmap)
            // Only the bitmap is set, and shareOnlyImage is called instead of
            // generateActivityDeeplink, so no referral text is set here; any exception is
            // discarded silently.
            deeplinkGenerator.shareOnlyImage()
         } catch (e: Exception) {
          }
    }

    suspend fun shareBlogLink(blogUrl: String,
                              blogText: String,
                              blogThumbnail:String,
                              referralCode : String,
                              blogId : String
    )
    {
        try {
            val bitmap = BitmapFactory.decodeResource(context.resources,
                R.drawable.internet_connection)
            // Decoding and caching run on the caller's dispatcher; only the block below is moved
            // to Dispatchers.IO.
            saveBitmapInCache(context, bitmap, "blog_image.png")

            withContext(Dispatchers.IO){
            deeplinkGenerator.setReferralText("{shareLink}")
            deeplinkGenerator.setActivityMetaData("Explore our blogs packed with tips and tricks to boost your mental fitness and overall well-being!",
                    "Improve focus, manage stress, explore mindfulness and meditations at it's best.",
                    "https://cdn.example/images-data/blog_banner.png")
                  // Parts are joined with "###", e.g. blogId "7", blogText "Calm" and blogUrl "u"
                  // give "15_7###Calm###u".
                  val pageName = StringBuilder().append("15_").append(blogId).append("###").append(blogText).append("###").append(blogUrl).toString()
            deeplinkGenerator.generateActivityDeeplink("page", pageName,referralCode)
            }
        }
        catch (e:Exception){
            e.message
            e.printStackTrace()
        }
    }

    suspend fun shareCoachLink(coachId: String, referralCode: String)
    {
        // Embeds the referral code in the visible text and also passes it to generation below.
        val shareLink="\n\nUse my referral code $referralCode when you sign up. \n\n\uD83D\uDEA8 It is valid only for 3 hours so you better hurry up"

        deeplinkGenerator.setReferralText("{shareLink}\n\n$shareLink")
        // No try/catch, so exceptions propagate to the caller.
        deeplinkGenerator.generateActivityDeeplink("page", "14_$coachId", referralCode)
    }

    suspend fun shareCommunityPost(postTitle: String,
                                   postDescription: String,
                                   postId: String
     ) {
        try {
            deeplinkGenerator.setReferralText("{shareLink} \n\n Trust me, this is a game-changer! It's REALLY good- else I wouldn't have shared it with you 😉\n\nJoin the Swa:aha Community where we grow, support, and inspire each other every day!")
            // Page name is prefix 23 plus the post id, with an empty referral code; postTitle and
            // postDescription are not used, and errors are dropped silently.
            deeplinkGenerator.generateActivityDeeplink("page", "23_${postId}","")
        } catch (e: Exception) {
          }
    }

    suspend fun shareIAPLink(iapId: String, referralCode: String)
    {
        deeplinkGenerator.setReferralText("{shareLink}")
        // The text is only the {shareLink} token, so the shared message has no extra wording;
        // exceptions propagate.
        deeplinkGenerator.generateActivityDeeplink("page", "12_$iapId", referralCode)
    }

     suspend fun shareImageUsingUrl(imageUrl: String, context: Context, text: String,pageName: String) {
        withContext(Dispatchers.IO) {
            try {
                // A blank URL skips the download entirely and shares the link text only.
                if (imageUrl.isNotBlank()) {
                    val connection = URL(imageUrl).openConnection()
                    // If decodeStream returns null, assigning it to the non-null Bitmap throws,
                    // which lands in the catch and falls back to the text-only share.
                    val bitmap: Bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                    val cachePath = File(context.cacheDir, "shared_images")
                    // mkdirs is safe to repeat; each share overwrites the same shared_image.png.
                    cachePath.mkdirs()

                    val file = File(cachePath, "shared_image.png")
                    val fileOutputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.close()

                    // The bitmap is set only after a successful download and write, so a failed
                    // download never leaves a partial image set by this call.
                    deeplinkGenerator.setIntentBitmap(bitmap)
                }
                deeplinkGenerator.setReferralText("{shareLink}\n\n$text")
                deeplinkGenerator.generateActivityDeeplink("page", pageName,"")
            } catch (e: Exception) {
                e.printStackTrace()
                // Share the link without the image
                try {
                    // The fallback repeats the same text and page, so a failure in generation
                    // itself is tried twice; a second failure is swallowed.
                    deeplinkGenerator.setReferralText("{shareLink}\n\n$text")
                    deeplinkGenerator.generateActivityDeeplink("page", pageName,"")
                } catch (e: Exception) {
                }
            }
        }
    }


    suspend fun shareReferralLink(
        context: Context,
        referralTextToShare: String,
        onSuccess: () -> Unit,
        shareOnWhatsapp : Boolean,
        shortLink : String
    ) {
        try {
            val bitmap =
                BitmapFactory.decodeResource(context.resources, R.drawable.internet_connection)
            // Reuses the same cache file name as shareAppreciationMessage and shareStreak, so
            // these methods overwrite each other's image.
            saveBitmapInCache(context, bitmap, "image.png")
            val imagePath = File(context.cacheDir, "images")
            val newFile = File(imagePath, "image.png")
            val contentUri: Uri? =
                FileProvider.getUriForFile(context, "level.game.provider", newFile)
            val share = Intent(Intent.ACTION_SEND)
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, referralTextToShare)
            if (contentUri != null) {
                // The caller's text is used unchanged, so no {shareLink} token is added here.
                deeplinkGenerator.setReferralText(referralTextToShare)
                // Always page "18" with an empty referral code; onSuccess, shareOnWhatsapp and
                // shortLink are not used by this body.
                deeplinkGenerator.generateActivityDeeplink("page", "18","")
             }
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

     suspend fun shareStreak(
        context: Context,
        shareText: String,
        referralCode:String
    ) {
        try {
            // The leading newline keeps the streak text below the token once it is prefixed with
            // "{shareLink}\n\n".
            val streakText = "\n" + shareText
            val bitmap =
                BitmapFactory.decodeResource(context.resources, R.drawable.internet_connection)
            saveBitmapInCache(context, bitmap, "image.png")
            val imagePath = File(context.cacheDir, "images")
            val newFile = File(imagePath, "image.png")
            val contentUri =
                FileProvider.getUriForFile(context, "level.game.provider", newFile)
            val share = Intent(Intent.ACTION_SEND)
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_TEXT, streakText)
            if (contentUri != null) {
                deeplinkGenerator.setReferralText("{shareLink}\n\n$streakText")
                // Page "6" with the caller's referral code, generated only after the cached image
                // resolves to a URI.
                deeplinkGenerator.generateActivityDeeplink("page", "6",referralCode)
             }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

     suspend fun shareTextWithBitmap(
        text:String,
        context: Context,
        bitmap: Bitmap,
        pageName: String,
        referralCode: String,
        shareLinkAdded: Boolean = false
    ) {
        try {
            deeplinkGenerator.setIntentBitmap(bitmap)
            // With shareLinkAdded false the token is appended after a blank line, e.g. "Hi"
            // becomes "Hi\n\n{shareLink}"; with true the text is used unchanged and no token is
            // added.
            val shareText = if(!shareLinkAdded) "$text\n\n{shareLink}" else text
            deeplinkGenerator.setReferralText(shareText)
            // pageName is passed through exactly as given, so the caller builds any prefix and ids
            // itself.
            deeplinkGenerator.generateActivityDeeplink("page", pageName,referralCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
