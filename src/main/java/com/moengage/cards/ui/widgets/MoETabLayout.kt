package com.moengage.cards.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.moengage.core.internal.logger.Logger

/**
 * TabLayout that gives every tab an equal minimum width: the screen width divided by the tab count.
 */
internal class MoETabLayout : TabLayout {

    private val tag = "CardsUI_3.1.3_MoETabLayout"

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            // The first child is taken to be the tab strip. A failed cast is caught and logged
            // below.
            val tabStrip = getChildAt(0) as ViewGroup
            val count = tabStrip.childCount
            // With no tabs the loop is skipped, which avoids dividing by zero.
            if (count != 0) {
                val width = context.resources.displayMetrics.widthPixels
                // Integer division drops the remainder: a 1080 px wide screen with 4 tabs gives
                // each tab 270 px.
                val minWidth = width / count
                for (i in 0 until count) {
                    tabStrip.getChildAt(i).minimumWidth = minWidth
                }
            }
        } catch (e: Exception) {
            // The super class implementation below still measures the view.
            Logger.print(1, e) { "$tag onMeasure() : " }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
