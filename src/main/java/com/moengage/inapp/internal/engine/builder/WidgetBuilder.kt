/*
 * Turns one in-app widget into an Android view. It chooses a widget class by the widget's view
 * type, then gives every result the same setup: an offset id, clickability, focus navigation,
 * focusability, actions and screen-reader focus. The updateStartFocusView callback goes only to
 * text and button widgets. Rating widgets get the in-app view, and image and video widgets get the
 * primary container. Focusability must be set before actions are attached, because
 * addActionToWidget reads isFocusable to decide whether to add a focus listener.
 */
package com.moengage.inapp.internal.engine.builder

import android.view.View
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.addAction
import com.moengage.inapp.internal.engine.addNextFocusToTheView
import com.moengage.inapp.internal.engine.setOnKeyListener
import com.moengage.inapp.internal.engine.updateTextSizeOnFocusChange
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.CloseButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget
import com.moengage.inapp.internal.engine.builder.widgets.TextWidget
import com.moengage.inapp.internal.engine.builder.widgets.VideoWidget
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.setScreenReaderFocusable
import java.io.IOException

/**
 * One WidgetBuilderMeta supplies the context, SDK instance, payload and logger for every widget
 * built here.
 */
internal class WidgetBuilder(private val widgetBuilderMeta: WidgetBuilderMeta) {

    private val tag = "InApp_9.4.0_WidgetBuilder"

    @Throws(
        ImageNotFoundException::class,
        CouldNotCreateViewException::class,
        VideoNotFoundException::class,
        IOException::class
    )
    /**
     * Exceptions thrown by the widget classes' create calls are not caught here and pass straight
     * to the caller.
     */
    fun build(
        widget: InAppWidget,
        parentOrientation: Orientation,
        primaryContainer: RelativeLayout,
        toExclude: ViewDimension,
        inAppView: View,
        updateStartFocusView: (View) -> Unit
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createWidget() : Creating widget:$widget" }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createWidget() : toExclude: $toExclude" }
        // With no else branch, this when expression must cover every ViewType value, so each new
        // value needs its own branch here.
        val inAppWidgetView = when (widget.viewType) {
            ViewType.TEXT, ViewType.FEEDBACK_TEXT -> TextWidget(widgetBuilderMeta, updateStartFocusView)
                .create(widget, parentOrientation, toExclude)

            ViewType.IMAGE -> ImageWidget(widgetBuilderMeta, primaryContainer)
                .create(widget, parentOrientation, toExclude)

            ViewType.BUTTON -> ButtonWidget(widgetBuilderMeta, updateStartFocusView)
                .create(widget, parentOrientation, toExclude)
            ViewType.RATING ->
                RatingWidget(widgetBuilderMeta, ViewType.RATING, inAppView)
                    .create(widget, parentOrientation, toExclude)

            ViewType.VIDEO -> VideoWidget(widgetBuilderMeta, primaryContainer)
                .create(widget, parentOrientation, toExclude)

            ViewType.CUSTOM_RATING ->
                RatingWidget(widgetBuilderMeta, ViewType.CUSTOM_RATING, inAppView)
                    .create(widget, parentOrientation, toExclude)

            ViewType.CLOSE_BUTTON ->
                CloseButtonWidget(widgetBuilderMeta)
                    .create(widget, parentOrientation, toExclude)

        }
        // Widget id 5 becomes view id 30005. Code that looks up these views by id has to apply the
        // same 30000 offset.
        inAppWidgetView.id = widget.id + 30000
        inAppWidgetView.isClickable = true
        addNextFocusToTheView(widgetBuilderMeta.sdkInstance, inAppWidgetView, widget.nextFocusNavigation)
        // Both focus flags come from the component style, and addActionToWidget below relies on
        // them already being set.
        inAppWidgetView.isFocusable = widget.component.style.isFocusable
        inAppWidgetView.isFocusableInTouchMode = widget.component.style.isFocusable
        addActionToWidget(inAppWidgetView, widget, inAppView)
        inAppWidgetView.setScreenReaderFocusable()
        return inAppWidgetView
    }

    /**
     * First attaches the widget's actions through addAction, together with the in-app view and
     * payload. Only for focusable views does it then add a focus listener, which adds the key
     * handling and the text-size change.
     */
    private fun addActionToWidget(widgetView: View, inAppWidget: InAppWidget, inAppView: View) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding action to inAppWidget:$inAppWidget" }
        addAction(
            widgetBuilderMeta.sdkInstance, widgetView, inAppWidget.actions, inAppView, widgetBuilderMeta.payload
        )

        if (widgetView.isFocusable) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding focus change listener" }
            // Any Throwable raised inside this framework callback is logged rather than thrown, so
            // a failing focus change does not escape the listener.
            widgetView.setOnFocusChangeListener { view, hasFocus ->
                try {
                    widgetBuilderMeta.sdkInstance.logger.log { "$tag onFocusChange() : hasFocus: $hasFocus" }
                    // The key listener is installed only when focus is gained. The text-size
                    // update below runs on both gaining and losing focus.
                    if (hasFocus) {
                        setOnKeyListener(
                            widgetBuilderMeta.context,
                            widgetBuilderMeta.sdkInstance,
                            view,
                            inAppView,
                            widgetBuilderMeta.payload
                        )
                    }
                    updateTextSizeOnFocusChange(widgetBuilderMeta.sdkInstance, view, inAppWidget, hasFocus)
                } catch (e: Throwable) {
                    widgetBuilderMeta.sdkInstance.logger.log(1, e) { "$tag onFocusChange() :" }
                }
            }
        }
    }
}
