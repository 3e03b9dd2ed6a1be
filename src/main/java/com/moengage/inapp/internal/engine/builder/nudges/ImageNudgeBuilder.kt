/*
 * Builds a resizable image nudge. The given ImageView is wrapped in a FrameLayout together with a
 * controller overlay, and the inherited attachDisplaySizeControllers fills that overlay with
 * display-size controls. When a display-size change ends in FULLSCREEN and a GIF file is present,
 * the GIF is reloaded into the same ImageView with the style's border and the density scale. The
 * shouldReloadGif flag limits this reload to once per builder. createView records the current
 * display size before building the controller, so the overlay reflects the state in place at
 * creation time.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.loadGifOnMainThread
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ImageStyle
import java.io.File

internal class ImageNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val imageView: ImageView,
    private val gifFile: File?,
    private val style: ImageStyle
) : ResizeableNudgeBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.4.0_ImageNudgeBuilder"

    /**
     * Starts true and is cleared by the first fullscreen reload. After that, later fullscreen
     * transitions leave the loaded GIF as it is.
     */
    private var shouldReloadGif = true

    /**
     * The overlay fills its parent, sits at the bottom and starts GONE. createView then hands it
     * to showMediaController.
     */
    private fun getImageController(
        primaryContainer: RelativeLayout,
        imageContainer: FrameLayout,
        imageDimension: ViewDimension,
        displaySize: DisplaySize,
        imageView: ImageView
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageController(): Will create the image/gif controller" }
        val imageController = FrameLayout(widgetBuilderMeta.context)
        attachDisplaySizeControllers(
            primaryContainer,
            imageContainer,
            imageDimension,
            displaySize,
            imageController,
            imageView
        )
        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        layoutParams.gravity = Gravity.BOTTOM
        imageController.layoutParams = layoutParams
        imageController.visibility = View.GONE
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageController(): Will create the image/gif controller" }
        return imageController
    }

    override fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
        super.onDisplaySizeChangeStart(displaySize)
    }

    override fun onDisplaySizeChangeEnd(displaySize: DisplaySize) {
        super.onDisplaySizeChangeEnd(displaySize)
        widgetBuilderMeta.sdkInstance.logger.log { "$tag onDisplaySizeChangeEnd(): " }
        // All three conditions must hold. Going fullscreen twice reloads once, and a nudge with no
        // GIF file never reloads.
        if (shouldReloadGif && displaySize == DisplaySize.FULLSCREEN && gifFile != null) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag onDisplaySizeChangeEnd(): reloading gif " }
            // The flag is cleared before loading starts, so the reload is tried at most once
            // whatever the load does.
            shouldReloadGif = false
            loadGifOnMainThread(
                widgetBuilderMeta.sdkInstance,
                widgetBuilderMeta.context,
                imageView,
                gifFile,
                style.border,
                widgetBuilderMeta.densityScale
            )
        }
    }

    @Throws(CouldNotCreateViewException::class)
    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView() : will create image view" }
        val frameLayout = FrameLayout(widgetBuilderMeta.context)
        frameLayout.addView(imageView)
        currentDisplaySize = displaySize
        val imageController = getImageController(
            primaryContainerLayout,
            frameLayout,
            ViewDimension(imageView.layoutParams.width, imageView.layoutParams.height),
            currentDisplaySize,
            imageView
        )
        // The controller is added after the ImageView, so the FrameLayout draws it on top of the
        // image.
        frameLayout.addView(imageController)
        // Each tap on the frame calls showMediaController again for the same overlay.
        frameLayout.setOnClickListener {
            showMediaController(imageController, true)
        }
        showMediaController(imageController, true)
        val layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        )
        // The 0.9 weight only takes effect when the parent is a LinearLayout, which is why these
        // params are LinearLayout params.
        layoutParams.weight = .9f
        frameLayout.layoutParams = layoutParams
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView() : completed" }
        return frameLayout
    }
}
