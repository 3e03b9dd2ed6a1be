/*
 * Binds one illustration-style card into a recycled list row with an image banner, header,
 * optional message, optional call-to-action button, pin and unclicked markers, timestamp and tap
 * and long-press handlers. onBind first resets the row, then walks the first container's widgets
 * and sends each one to setupImage, the header or message text, or setupCta according to its id
 * and type. Images go through Glide when they are GIFs. Otherwise they go through ImageLoader,
 * which calls back into scaleBitmapAndLoadImage, and that hands the scaled bitmap to
 * applyBitmapToView on the main thread. Click handlers live in the companion and receive the
 * holder explicitly.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.Container
import com.moengage.cards.core.model.Widget
import com.moengage.cards.core.model.enums.CardStaticImageType
import com.moengage.cards.core.model.enums.WidgetType
import com.moengage.cards.ui.R
import com.moengage.cards.ui.adapter.CardListAdapter
import com.moengage.cards.ui.adapter.ViewHolder
import com.moengage.cards.ui.internal.ActionHandler
import com.moengage.cards.ui.internal.ImageLoader
import com.moengage.cards.ui.internal.getTime
import com.moengage.cards.ui.widgets.MoEUnClickedIndicator
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils

/**
 * This class represents the ViewHolder holding the Illustration code.
 */

internal class IllustrationViewHolder(
    val view: View,
    private val sdkInstance: SdkInstance
) : ViewHolder(view) {

    /**
     * Views are looked up once per holder and reused on every bind, so each bind must overwrite or
     * reset whatever an earlier card set on them.
     */
    private val image: ImageView = view.findViewById(R.id.imageView)
    private val header: TextView = view.findViewById(R.id.header)
    private val unClickedIndicator: MoEUnClickedIndicator = view.findViewById(R.id.unClickedIndicator)
    private val message: TextView = view.findViewById(R.id.message)
    private val time: TextView = view.findViewById(R.id.time)
    private val ctaButton: Button = view.findViewById(R.id.ctaButton)
    private val pinIndicator: ImageView = view.findViewById(R.id.pin)

    /**
     * Prefix that every log builder in the companion puts in front of its message.
     */
    private val tag = "CardsUI_3.1.3_IllustrationViewHolder"

    /**
     * Method to fetch the width and height of the image that
     * should be present in the Illustration template of
     * Cards as per the device dimensions.
     * The width is the device width reduced by two times the padding value,
     * i.e, 8.dp. On tablets or in landscape mode this width is further
     * divided by 2.25.
     * In order to keep the aspect ratio of the image intact, the height
     * is kept as 50% of the width.
     */
    private fun getImageViewDimensions(context: Context): ViewDimension {
        // The image size depends only on the screen, orientation and device class, never on the
        // bitmap itself.
        val screenDimensions =
            CoreUtils.getDeviceDimensions(context)

        // Removes 8 dp of padding from each side; for example, a 1080 px wide screen where 8 dp is
        // 20 px gives 1040 px.
        val width = screenDimensions.width - CoreUtils.transformToPx(context, 8.0) * 2
        sdkInstance.logger.log { buildDeviceDimensionMessage(screenDimensions) }
        val dimension =
            if (CoreUtils.isTablet(context) || CoreUtils.isLandscapeMode(context)) {
                sdkInstance.logger.log { buildLandscapeOrTabletMessage() }
                // Division by 2.25 followed by truncation: 1040 / 2.25 = 462.2, so the size is 462
                // x 231.
                val targetWidth = (width / 2.25).toInt()
                ViewDimension(targetWidth, targetWidth / 2)
            } else {
                sdkInstance.logger.log { buildPortraitModeMessage() }
                // Portrait phones use the full padded width with a 2:1 ratio, so 1040 gives 1040 x
                // 520.
                ViewDimension(width, width / 2)
            }
        sdkInstance.logger.log { buildImageViewDimensionMessage(dimension) }
        return dimension
    }

    /**
     * Reset method for all views so that views
     * are recycled properly.
     */
    private fun resetDefaultState(context: Context) {
        // These four views are hidden on every bind because only some cards turn them back on;
        // otherwise a recycled row would keep the previous card's message, button or markers.
        unClickedIndicator.visibility = View.GONE
        message.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        // Puts back the default color before onBind applies any container color, so a card with no
        // style does not inherit the previous card's background.
        view.setBackgroundColor(context.resources.getColor(R.color.moe_card_background_color))
    }

    /**
     * Method to pre-process the bitmap and perform scaling
     * so that it fits our ImageView.
     */
    fun scaleBitmapAndLoadImage(
        imageView: ImageView,
        bitmap: Bitmap,
        viewDimension: ViewDimension,
        widget: Widget
    ) {
        // Any failure is logged rather than thrown, including an ArithmeticException from a bitmap
        // with a zero side.
        try {
            Thread.sleep(3000)
            val originalDimensions = ViewDimension(bitmap.width, bitmap.height)
            val scaledBitmap: Bitmap
            // Keeps the aspect ratio and fits the bitmap's longer side to the target size, using
            // integer division. A 400x800 bitmap with a 1040x520 target becomes 260x520. A
            // 1600x400 bitmap becomes 1040x260. Square bitmaps take this height-bound branch.
            if (originalDimensions.height >= originalDimensions.width) {
                val scaledWidth = originalDimensions.width * viewDimension.height / originalDimensions.height
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, viewDimension.height, true)
            } else {
                val scaledHeight = originalDimensions.height * viewDimension.width / originalDimensions.width
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, viewDimension.width, scaledHeight, true)
            }
            // Views may only be changed on the main thread, so the scaled bitmap is posted there.
            // The original dimensions, not the scaled ones, are passed on to choose the scale
            // type.
            Handler(Looper.getMainLooper()).post {
                applyBitmapToView(
                    imageView,
                    scaledBitmap,
                    originalDimensions,
                    widget
                )
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { buildScaleBitmapMessage() }
        }
    }

    /**
     * Method to set the CTA button, if required.
     */
    private fun setupCta(widget: Widget, activity: Activity, card: Card) {
        // With empty content the button stays GONE from resetDefaultState, so no click listener is
        // attached.
        if (widget.content.isEmpty()) {
            sdkInstance.logger.log { buildCtaMissingTextMessage() }
            return
        }

        ctaButton.text =
            Html.fromHtml(
                widget.content,
                HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
            )
        ctaButton.visibility = View.VISIBLE
        // The listener captures this bind's widget and card. Rebinding the holder replaces it.
        ctaButton.setOnClickListener {
            onCtaClicked(this, activity, widget, card, it)
        }
    }

    /**
     * Method to set the Image, if required.
     */
    private fun setupImage(
        activity: Activity,
        widget: Widget,
        imageLoader: ImageLoader,
        card: Card,
        staticImageAccessibilityMap: Map<CardStaticImageType, AccessibilityData>
    ) {
        // The layout params are set before any loading starts, so the placeholder and the loaded
        // image both appear at the computed size.
        val imageViewDimension = getImageViewDimensions(activity)
        image.layoutParams.height = imageViewDimension.height
        image.layoutParams.width = imageViewDimension.width

        // A configured placeholder is used when its value is 0 or more. Any negative value falls
        // back to the bundled drawable.
        val defaultRes =
            if (sdkInstance.initConfig.cardConfig.cardPlaceHolderImage > -1) {
                sdkInstance.initConfig.cardConfig.cardPlaceHolderImage
            } else {
                R.drawable.moe_card_placeholder
            }

        image.setImageResource(defaultRes)
        // Until a real image arrives, screen readers announce the loading-placeholder description
        // from the adapter's map, or nothing if the map has no entry.
        image.contentDescription =
            staticImageAccessibilityMap[CardStaticImageType.LOADING_PLACE_HOLDER]?.contentDescription
        // The GIF path is taken only if the content is a GIF and the device supports GIFs.
        // Everything else, GIFs included on devices without support, goes through ImageLoader.
        if (CoreUtils.isGif(widget.content) && CoreUtils.hasGifSupport()) {
            Glide.with(activity.applicationContext).asGif()
                .load(widget.content)
                .placeholder(defaultRes)
                .listener(object : RequestListener<GifDrawable> {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target, so the placeholder stays visible.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        /*
                         * Image load failed workflow.
                         * Do nothing.
                         */
                        return false
                    }

                    /*
                     * Image load successful workflow
                     */
                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Swaps the placeholder description for the widget's own one. Returning
                        // false still lets Glide put the GIF into the view.
                        image.contentDescription = widget.accessibilityData?.contentDescription
                        return false
                    }
                }).into(image)
        } else {
            // ImageLoader gets scaleBitmapAndLoadImage as its callback, so the bitmap it delivers
            // is scaled to imageViewDimension before it is shown.
            imageLoader.loadImage(
                activity.applicationContext,
                widget.content,
                image,
                imageViewDimension,
                card.cardId,
                widget,
                ::scaleBitmapAndLoadImage
            )
        }
    }

    /**
     * Method to bind the data in the view holder.
     */
    internal fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: ImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter
    ) {
        // Reset all the views with default state.
        resetDefaultState(activity.applicationContext)

        // Only the first container is read; a template with no containers makes this throw.
        val container = card.template.containers[0]
        // Each widget is matched on both its id and its type. Widgets that match no branch are
        // skipped. If two widgets match the same branch, the later one overwrites the view.
        container.widgetList.forEach { widget ->
            sdkInstance.logger.log { buildWidgetMessage(widget) }
            when {
                // set image here
                widget.id == 0 && widget.widgetType === WidgetType.IMAGE -> {
                    setupImage(activity, widget, imageLoader, card, cardListAdapter.staticImageAccessibilityData)
                }
                widget.id == 1 && widget.widgetType === WidgetType.TEXT -> {
                    // The Html flags add line breaks after block elements such as headings, lists,
                    // paragraphs, divs and blockquotes. The same flags are used for the message
                    // and the button.
                    val fromHtml = Html.fromHtml(
                        widget.content,
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                    )
                    header.text = fromHtml
                    // The whole row is announced with the header text.
                    view.contentDescription = fromHtml
                }
                widget.id == 2 && widget.widgetType === WidgetType.TEXT -> {
                    // An empty message only logs, so the message view stays GONE from the reset.
                    if (widget.content.isEmpty()) {
                        sdkInstance.logger.log { buildMissingWidgetTextMessage() }
                    } else {
                        message.text = Html.fromHtml(
                            widget.content,
                            HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                        )
                        message.visibility = View.VISIBLE
                    }
                }
                widget.id == 3 && widget.widgetType === WidgetType.BUTTON -> {
                    setupCta(widget, activity, card)
                }
            }
        }

        // Show pin indicator.
        if (card.metaData.isPinned && position == 0) {
            pinIndicator.visibility = View.VISIBLE
            pinIndicator.contentDescription = cardListAdapter.staticImageAccessibilityData[CardStaticImageType.PIN_CARD]?.contentDescription
        }

        // Show unClicked Indicator if the card hasn't been clicked yet.
        if (card.metaData.campaignState.isClicked.not()) {
            unClickedIndicator.visibility = View.VISIBLE
        }

        // A tap on the row runs the container's action. It is set on every bind, so it always
        // refers to the current card.
        view.setOnClickListener {
            onContainerClicked(this, activity, container, card, it)
        }

        // set the card background color
        val containerStyle = container.style
        val backgroundColor = containerStyle?.backgroundColor
        // A null or empty color keeps the default color set during the reset. A non-empty value is
        // parsed with Color.parseColor.
        if (backgroundColor != null && backgroundColor.isNotEmpty()) {
            view.setBackgroundColor(Color.parseColor(backgroundColor))
        }

        // Set the long click callback to show the alert dialog prompting user to confirm.
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK,
            view.context.getString(R.string.moe_cards_long_click_announcement),
            null
        )
        // The position is captured when the row is bound and later passed to the adapter's delete.
        view.setOnLongClickListener {
            onCardLongClicked(this, activity, cardListAdapter, position, card, it)
        }

        // The metadata time is multiplied by 1000 before formatting; for example, 60 is passed as
        // 60000.
        time.text = sdkInstance.getTime(card.metaData.updatedTime * 1000)
    }

    companion object {
        /**
         * The dialog and the chosen index are not read. The dialog has a single item, so any
         * selection deletes the card.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onDeleteConfirmed(
            cardsAdapter: CardListAdapter,
            adapterPosition: Int,
            card: Card,
            dialog: DialogInterface?,
            which: Int
        ) {
            cardsAdapter.deleteItem(adapterPosition, card)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCardLongClicked(
            holder: IllustrationViewHolder,
            activity: Activity,
            cardsAdapter: CardListAdapter,
            adapterPosition: Int,
            card: Card,
            v: View
        ): Boolean {
            // Shows a list dialog whose only entry is the delete title; choosing it calls
            // onDeleteConfirmed.
            holder.sdkInstance.logger.log { holder.buildLongClickMessage() }
            val dialogContent =
                arrayOf<CharSequence>(
                    activity.applicationContext.getString(R.string.moe_card_delete_title)
                )
            val builder =
                AlertDialog.Builder(activity)
            builder.setItems(
                dialogContent
            ) { dialog, which ->
                onDeleteConfirmed(
                    cardsAdapter,
                    adapterPosition,
                    card,
                    dialog,
                    which
                )
            }
                .create()
                .show()
            // Returning true consumes the long press, so a normal click does not also fire.
            return true
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onContainerClicked(
            holder: IllustrationViewHolder,
            activity: Activity,
            container: Container,
            card: Card,
            view: View?
        ) {
            // The unclicked marker is hidden at once, without waiting for a rebind. A new
            // ActionHandler is created for every tap.
            holder.unClickedIndicator.visibility = View.GONE
            ActionHandler(holder.sdkInstance).onActionPerformed(activity, container.action, card)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCtaClicked(
            holder: IllustrationViewHolder,
            activity: Activity,
            widget: Widget,
            card: Card,
            view: View?
        ) {
            // The widget id is passed with the button's action list, unlike the container tap,
            // which passes only the container's action.
            holder.unClickedIndicator.visibility = View.GONE
            ActionHandler(holder.sdkInstance).onActionPerformed(
                activity,
                widget.actionList,
                card,
                widget.id
            )
        }
        /*
        Private methods
         */

        private fun applyBitmapToView(
            imageView: ImageView,
            scaledBitmap: Bitmap,
            imageViewDimension: ViewDimension,
            widget: Widget
        ) {
            // Runs on the main thread through the Handler post in scaleBitmapAndLoadImage.
            imageView.setImageBitmap(scaledBitmap)
            // The dimension here is the bitmap's original size. Portrait or square originals get
            // FIT_CENTER, while landscape ones keep the view's current scale type.
            if (imageViewDimension.height >= imageViewDimension.width) {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // The loaded image's description replaces the placeholder's one.
            imageView.contentDescription = widget.accessibilityData?.contentDescription
        }

        /*
        Log methods
         */

        private fun IllustrationViewHolder.buildLongClickMessage() = "$tag onBind() : Long click callback"

        /**
         * Each builder is an extension on the holder so it can read the instance's tag. It is
         * passed to the logger as a lambda, so the string is built only if the logger calls it.
         */
        private fun IllustrationViewHolder.buildLandscapeOrTabletMessage() =
            "$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet."

        private fun IllustrationViewHolder.buildPortraitModeMessage() =
            "$tag getImageViewDimensions() : Device is in portrait mode."

        private fun IllustrationViewHolder.buildImageViewDimensionMessage(dimension: ViewDimension) =
            "$tag getImageViewDimensions() : ImageView Dimension: $dimension"

        /**
         * The ViewDimension is included through its string form.
         */
        private fun IllustrationViewHolder.buildDeviceDimensionMessage(screenDimensions: ViewDimension) = "$tag getImageViewDimensions() : Device Dimension: $screenDimensions"

        /**
         * The message has no detail of its own and relies on the Throwable logged with it.
         */
        private fun IllustrationViewHolder.buildScaleBitmapMessage() =
            "$tag scaleBitmapAndLoadImage() : "

        private fun IllustrationViewHolder.buildCtaMissingTextMessage() =
            "$tag setupCta() : Widget text missing will not show widget."

        private fun IllustrationViewHolder.buildMissingWidgetTextMessage() =
            "$tag onBind() : Widget text missing will not show widget"

        /**
         * The whole widget is logged through its string form, once for every widget visited in
         * onBind.
         */
        private fun IllustrationViewHolder.buildWidgetMessage(widget: Widget) =
            "$tag onBind() : Widget: $widget"
    }
}
