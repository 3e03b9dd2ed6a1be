/*
 * Loads card images off the calling thread, using a five-thread pool that each ImageLoader creates
 * for itself. Each request becomes an AsyncImageLoader task. The task tries the instance's
 * in-memory image cache, then its file cache keyed by card id, then a download, and caches
 * whatever it downloads. It hands the first bitmap it finds to the caller's scaler. A failed
 * download ends the task silently, and any throwable is logged rather than passed on.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.moengage.cards.core.model.Widget
import com.moengage.core.internal.executor.ExecutorServiceType
import com.moengage.core.internal.executor.getThreadFactoryForInstance
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ImageLoader(private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_3.1.3_ImageLoader"

    /**
     * type is fixed to RESTRICTED_POOL_SIZE, so only the fixed five-thread branch is taken, using
     * threads from the instance's thread factory.
     */
    private val executorService: ExecutorService = run {
        val type = ExecutorServiceType.RESTRICTED_POOL_SIZE
        val threadFactory = getThreadFactoryForInstance("CardUI-ImageLoad", sdkInstance)
        when (type) {
            ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> Executors.newCachedThreadPool(threadFactory)
            ExecutorServiceType.RESTRICTED_POOL_SIZE -> Executors.newFixedThreadPool(5, threadFactory)
            ExecutorServiceType.SCHEDULED_POOL -> Executors.newScheduledThreadPool(5, threadFactory)
        } as ExecutorService
    }

    /**
     * This is an inner class so it can use the enclosing loader's sdkInstance to reach the
     * per-instance image cache.
     */
    inner class AsyncImageLoader(
        private val context: Context,
        private val imageUrl: String,
        private val imageView: ImageView,
        private val viewDimension: ViewDimension,
        private val cardId: String,
        private val widget: Widget,
        private val scaler: (
            imageView: ImageView,
            bitmap: Bitmap,
            dimension: ViewDimension,
            widget: Widget
        ) -> Unit
    ) : Runnable {

        private val tag = "CardsUI_3.1.3_AsyncImageLoader"

        override fun run() {
            try {
                // Look for the image in-memory cache first.
                val imageCache = CardUiInstanceProvider.getImageCacheForInstance(
                    context, sdkInstance
                )
                var bitmap = imageCache.getImageFromInMemoryCache(imageUrl)

                if (bitmap != null) {
                    // scaler is called on the pool thread, not the main thread, whichever source
                    // supplied the bitmap.
                    scaler(imageView, bitmap, viewDimension, widget)
                    return
                }
                // Retrieve the image from file cache.
                bitmap = imageCache.getImageFromFileCache(cardId, imageUrl)

                if (bitmap != null) {
                    scaler(imageView, bitmap, viewDimension, widget)
                    return
                }
                // Download the image since it wasn't available in the given caches.
                bitmap = CoreUtils.downloadImageBitmap(imageUrl)

                // The image could not be downloaded, return back.
                if (bitmap == null) {
                    // Nothing is cached and scaler is never called, so the view keeps whatever it
                    // showed before.
                    return
                }

                // Cache the downloaded image
                imageCache.cacheImage(imageUrl, bitmap, cardId)

                // Notify scaler
                scaler(imageView, bitmap, viewDimension, widget)
            } catch (e: Throwable) {
                // Catching Throwable also covers errors such as running out of memory while
                // decoding a large bitmap.
                Logger.print(Logger.ERROR, e) { "$tag run() : " }
            }
        }
    }

    fun loadImage(
        context: Context,
        imageUrl: String,
        imageView: ImageView,
        viewDimension: ViewDimension,
        cardId: String,
        widget: Widget,
        scaler: (
            imageView: ImageView,
            bitmap: Bitmap,
            dimension: ViewDimension,
            widget: Widget
        ) -> Unit
    ) {
        // This returns at once; the image arrives later, or not at all if every source fails.
        executorService.execute(
            AsyncImageLoader(
                context = context,
                imageUrl = imageUrl,
                imageView = imageView,
                viewDimension = viewDimension,
                cardId = cardId,
                widget = widget,
                scaler = scaler
            )
        )
    }
}
