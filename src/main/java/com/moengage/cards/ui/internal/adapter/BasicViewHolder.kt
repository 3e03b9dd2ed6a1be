/*
 * Binds one card to a list row. onBind first hides the optional views, then walks the widgets of
 * the card's first container and sends each one, by its id and type, to the image, header, message
 * or CTA setup. setUpImage sizes its view through getImageViewDimensions before Glide loads the
 * picture. The CTA and the whole row both hand clicks to a new ActionHandler, and a long click
 * offers deletion through CardListAdapter. The unclicked indicator is shared state: onBind shows
 * it for unclicked cards, and either click listener hides it.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.Card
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
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils

/**
 * Suppressing deprecation covers Resources.getColor(Int) in resetDefaultState, which is deprecated
 * on newer API levels.
 */
@Suppress("DEPRECATION")
internal class BasicViewHolder(
    val view: View,
    private val sdkInstance: SdkInstance
) : ViewHolder(view) {

    private val tag = "CardsUI_3.1.3_BasicViewHolder"
    /**
     * Each view is looked up once per holder. If the layout lacks one of these ids, the null
     * result fails the non-null property at construction.
     */
    private val image: ImageView = view.findViewById(R.id.imageView)
    private val header: TextView = view.findViewById(R.id.header)
    private val unClickedIndicator: MoEUnClickedIndicator = view.findViewById(R.id.unClickedIndicator)
    private val message: TextView = view.findViewById(R.id.message)
    private val time: TextView = view.findViewById(R.id.time)
    private val ctaButton: Button = view.findViewById(R.id.ctaButton)
    private val pinIndicator: ImageView = view.findViewById(R.id.pin)

    /**
     * Returns the square dimension of the image view, derived from the device width.
     */
    private fun getImageViewDimensions(context: Context): ViewDimension {

        val screenDimensions = CoreUtils.getDeviceDimensions(context)
        // Twice the value that transformToPx returns for 8.0 is taken off the device width. For
        // example, with a width of 1080 and a value of 22, availableWidth is 1036.
        val availableWidth = screenDimensions.width -
                (CoreUtils.transformToPx(context, 8.0) * 2)

        sdkInstance.logger.log {
            "$tag getImageViewDimensions() : Device Dimension: $screenDimensions"
        }

        // Tablets and landscape screens use a tenth of availableWidth, and portrait phones use a
        // sixth. With 1036, that gives 103 and 172, because toInt truncates 103.6 and 172.67.
        return if (CoreUtils.isTablet(context) || CoreUtils.isLandscapeMode(context)) {
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet."
            }
            // landscape mode or tablet
            val imageSize = (availableWidth.toDouble() / 10.0).toInt()
            // Width and height are equal, so the image is always square.
            val viewDimension = ViewDimension(imageSize, imageSize)
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : ImageView Demension: $viewDimension"
            }
            viewDimension
        } else {
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : Device is in portrait mode."
            }
            // portrait mode

            // for mobile phone
            val imageSize = (availableWidth.toDouble()/6.0).toInt()
            val viewDimension = ViewDimension(imageSize, imageSize)

            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : ImageView Dimension: $viewDimension"
            }

            viewDimension
        }
    }

    /**
     * Reset all the views to base state.
     */
    private fun resetDefaultState(context: Context) {
        image.visibility = View.GONE
        unClickedIndicator.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        message.visibility = View.GONE
        // onBind only sets a background when the container has a color, so the default must be
        // restored here to avoid keeping a recycled row's color.
        view.setBackgroundColor(context.resources.getColor(R.color.moe_card_background_color))
    }

    /**
     * Sets up Image to the card.
     */
    private fun setUpImage(
        activity: Activity,
        widget: Widget,
        staticImageAccessibilityData: Map<CardStaticImageType, AccessibilityData>
    ) {
        val viewDimensions = getImageViewDimensions(activity)

        // Empty content returns before the view is made visible, so it stays GONE from
        // resetDefaultState.
        if (widget.content.isEmpty())
            return

        image.layoutParams.height = viewDimensions.height
        image.layoutParams.width = viewDimensions.width

        image.visibility = View.VISIBLE

        // Any configured value above -1 is used as the placeholder drawable id; otherwise the
        // bundled placeholder is used.
        val placeholderImage: Int =
            if (sdkInstance.initConfig.cardConfig.cardPlaceHolderImage > -1) {
                sdkInstance.initConfig.cardConfig.cardPlaceHolderImage
            } else {
                R.drawable.moe_card_placeholder
            }

        // The placeholder's description is what is announced until onResourceReady replaces it.
        image.contentDescription =
            staticImageAccessibilityData[CardStaticImageType.LOADING_PLACE_HOLDER]?.contentDescription

        // A GIF URL is only loaded as an animated GifDrawable when the device also has GIF
        // support; otherwise it goes through the static Drawable path.
        if (CoreUtils.isGif(widget.content) && CoreUtils.hasGifSupport()) {

            Glide
                .with(activity.applicationContext)
                .`as`(GifDrawable::class.java)
                .apply(RequestManager.v)
                .load(widget.content)
                .k(placeholderImage)
                .E(object : RequestListener<GifDrawable> {
                    // Returning false leaves failure handling to Glide's own default.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // After a successful load, the description switches to the widget's own,
                        // or to null when the widget has no accessibility data.
                        image.contentDescription = widget.accessibilityData?.contentDescription
                        return false
                    }
                })
                .into(image)
        } else {

            Glide.with(activity.applicationContext)
                .`as`(Drawable::class.java)
                .load(widget.content)
                .v(DownsampleStrategy.c, CenterCrop())
                .k(placeholderImage)
                .E(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide still place the resource into the ImageView
                        // after the description is set.
                        image.contentDescription = widget.accessibilityData?.contentDescription
                        return false
                    }
                })
                .into(image)
        }
    }

    /**
     * setup a cta.
     */
    private fun setupCta(widget: Widget, activity: Activity, card: Card) {

        // With no text the button keeps the GONE state from resetDefaultState.
        if (widget.content.isEmpty()) {
            sdkInstance.logger.log{
                "$tag setupCta() : Widget text missing will not show widget."
            }
            return
        }

        ctaButton.text =
            Html.fromHtml(widget.content, Html.FROM_HTML_MODE_COMPACT)
        ctaButton.visibility = View.VISIBLE

        // The listener is reassigned on every bind so it captures the current card and widget, not
        // those of a recycled row. The indicator is hidden on screen at once, before the action
        // runs.
        ctaButton.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            // Unlike the row click, the CTA passes its widget id along with the button's own
            // action list.
            ActionHandler(sdkInstance).onActionPerformed(activity, widget.actionList, card, widget.id)
        }
    }

    /**
     * Binds one card. position is used both for the pin rule and for deletion from the adapter.
     */
    internal fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: ImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter
    ) {
        // Holders are recycled, so the image, message, CTA, pin, unclicked indicator and background are
        // reset first. Otherwise a previous card's state would stay visible.
        resetDefaultState(activity.applicationContext)

        // Only the first container is read; an empty container list throws
        // IndexOutOfBoundsException here.
        val container = card.template.containers[0]

        for (widget in container.widgetList) {

            sdkInstance.logger.log {
                "$tag onBind() : Widget: $widget"
            }

            when {
                // Widgets are matched by fixed ids 0 to 3 plus the expected type. Any other id or
                // type pairing is skipped without effect.
                widget.id == 0 && widget.widgetType == WidgetType.IMAGE -> {
                    setUpImage(activity, widget, cardListAdapter.staticImageAccessibilityData)
                }
                widget.id == 1 && widget.widgetType == WidgetType.TEXT -> {
                    val headerText =
                        Html.fromHtml(widget.content, Html.FROM_HTML_MODE_COMPACT)
                    header.text = headerText
                    // The header text also becomes the row's description, so accessibility
                    // services read the title for the whole card.
                    view.contentDescription = headerText
                }
                widget.id == 2 && widget.widgetType == WidgetType.TEXT -> {
                    if (widget.content.isEmpty()) {
                        sdkInstance.logger.log (LogLevel.ERROR) {
                            "$tag onBind() : Widget text missing will not show widget."
                        }
                        // continue moves on to the next widget and leaves the message GONE.
                        continue
                    }
                    message.text =
                        Html.fromHtml(widget.content, Html.FROM_HTML_MODE_COMPACT)
                    message.visibility = View.VISIBLE
                }
                widget.id == 3 && widget.widgetType == WidgetType.BUTTON -> {
                    setupCta(widget, activity, card)
                }
            }
        }

        // A pinned card shows the pin only when it sits at position 0; pinned cards lower in the
        // list do not.
        if (card.metaData.isPinned && position == 0) {
            pinIndicator.visibility = View.VISIBLE
            pinIndicator.contentDescription =
                cardListAdapter.staticImageAccessibilityData[CardStaticImageType.PIN_CARD]?.contentDescription
        }

        if (card.metaData.campaignState.isClicked.not()) {
            unClickedIndicator.visibility = View.VISIBLE
        }

        // A row click sends the container's action without a widget id.
        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            ActionHandler(sdkInstance).onActionPerformed(activity, container.action, card)
        }

        val containerStyle = container.style
        val backgroundColor = containerStyle?.backgroundColor

        // Null or empty keeps the default color. Otherwise Color.parseColor expects #RRGGBB,
        // #AARRGGBB or a color name it recognizes.
        if (!backgroundColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(backgroundColor))
        }

        // The announcement text labels the given accessibility action on the row. The null command
        // leaves performing it to the view's own listeners.
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.h,
            view.context.getString(R.string.moe_cards_long_click_announcement),
            null
        )
        view.setOnLongClickListener {
            sdkInstance.logger.log{
                "$tag onBind() : Long click callback"
            }
            // The dialog has a single delete item. Choosing it passes deleteItem the position
            // captured when this row was bound.
            AlertDialog.Builder(activity).setItems(
                arrayOf(activity.applicationContext.getString(R.string.moe_card_delete_title))
            ) { _, _ ->
                cardListAdapter.deleteItem(position, card)
            }.create().show()

            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            true
        }

        // updatedTime is multiplied by 1000 because Date takes milliseconds. For example,
        // 1,000,000 becomes 1,000,000,000 ms before getTime formats it.
        time.text = getTime(
            sdkInstance,
            card.metaData.updatedTime * 1000
        )
    }
}
