/*
 * Supplies the media notification's click intent, title, artist line and large icon from the
 * player's current metadata, for the platform notification manager to query on each refresh.
 * Artwork loads asynchronously through Glide and is remembered per artwork uri in three fields. A
 * repeat query for the same uri returns the stored bitmap at once, while a new uri cancels the
 * previous load and starts another.
 */
package level.game.feature_media_player.audio.data

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.ui.PlayerNotificationManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Supplies notification text and artwork. The title and artist fall back to empty text, and
 * artwork arrives later through the callback, then is returned directly for the same uri.
 */
class LevelNotificationAdapter(
    private val context: Context,
    private val pendingIntent: PendingIntent?
) : PlayerNotificationManager.MediaDescriptionAdapter {
    
    /**
     * Uri of the artwork last requested; it is reset to null on a failed load so the next query
     * for that uri tries again.
     */
    private var currentArtworkUri: Uri? = null
    /**
     * Glide target of the load in flight, kept so a later uri change can clear it.
     */
    private var currentArtworkTarget: CustomTarget<Bitmap>? = null
    /**
     * Null while a load is pending, after it fails or after Glide clears it.
     */
    private var currentArtworkBitmap: Bitmap? = null
    
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return pendingIntent
    }
    
    override fun getCurrentContentTitle(player: Player): CharSequence {
        val metadata = player.mediaMetadata
        val title = metadata.title
        val displayTitle = metadata.displayTitle
        val mediaId = player.currentMediaItem?.mediaId
        
        Log.d("LevelNotificationAdapter", "getCurrentContentTitle - title: '$title', displayTitle: '$displayTitle', mediaId: '$mediaId'")
        
        // Picks title first, then displayTitle, then empty text, e.g. null title and displayTitle
        // "Calm" gives "Calm", and both null gives "".
        return title ?: displayTitle ?: ""
    }
    
    override fun getCurrentContentText(player: Player): CharSequence? {
        // A missing artist and the literal text "null" both show as empty text.
        return player.mediaMetadata.artist?.takeIf { it != "null" } ?: ""
    }
    
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val artworkUri = player.mediaMetadata.artworkUri
        val currentTitle = player.mediaMetadata.title ?: player.mediaMetadata.displayTitle
        
        // Avoid reloading the same artwork
        if (artworkUri == currentArtworkUri) {
            // With no artwork uri on a fresh adapter, both uris are null, so this returns null and
            // no load is started.
            return currentArtworkBitmap
        }
        
        Log.d("LevelNotificationAdapter", "Loading artwork for: $currentTitle, uri: $artworkUri")
        
        // Cancel previous artwork loading
        currentArtworkTarget?.let { Glide.with(context).clear(it) }
        // Reset before loading so same-uri queries during the load return null rather than the
        // previous item's picture.
        currentArtworkBitmap = null
        currentArtworkUri = artworkUri
        
        currentArtworkTarget = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Log.d("LevelNotificationAdapter", "✓ Artwork loaded for: $currentTitle")
                // Stored so later queries for this uri get the bitmap synchronously, and the
                // callback pushes it into the already shown notification.
                currentArtworkBitmap = resource
                resource?.let { callback.onBitmap(it) }
            }
            
            override fun onLoadFailed(errorDrawable: Drawable?) {
                Log.d("LevelNotificationAdapter", "✗ Failed to load artwork for: $currentTitle, uri: $artworkUri")
                currentArtworkUri = null
            }
            
            override fun onLoadCleared(placeholder: Drawable?) {
                Log.d("LevelNotificationAdapter", "Artwork cleared for: $currentTitle")
                // The uri stays set, so same-uri queries return null after a clear until the uri
                // changes.
                currentArtworkBitmap = null
            }
        }
        
        Glide.with(context)
            .asBitmap()
            .load(artworkUri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(currentArtworkTarget!!)
        
        // No icon yet; the notification updates once the callback delivers the bitmap.
        return null
    }
    
    override fun getCurrentSubText(player: Player): CharSequence? {
        return null
    }
}
