/*
 * Builds and fills list items for cards, choosing between a basic and an illustration layout by
 * each card's template type. getItemViewType turns the template type into a number,
 * onCreateViewHolder inflates the matching layout and holder for that number, and onBindViewHolder
 * checks the template type again and hands the card to that holder. The numbers in the first two
 * methods must match, and each card must be bound to a holder made for its own type. Every bound
 * card shares one image loader.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.enums.TemplateType
import com.moengage.cards.ui.R
import com.moengage.cards.ui.adapter.CardAdapter
import com.moengage.cards.ui.adapter.CardListAdapter
import com.moengage.cards.ui.adapter.ViewHolder
import com.moengage.cards.ui.internal.ImageLoader
import com.moengage.core.internal.model.SdkInstance

internal class DefaultCardAdapter(
    private val activity: Activity,
    private val sdkInstance: SdkInstance
) : CardAdapter() {

    private val tag = "CardsUI_3.1.3_DefaultCardAdapter"
    /**
     * Created once per adapter and passed to each holder on bind.
     */
    private val imageLoader = ImageLoader(sdkInstance)

    // 1001 = basic card, 1002 = illustration card
    override fun getItemViewType(position: Int, card: Card): Int =
        when (card.template.templateType) {
            TemplateType.BASIC -> 1001
            TemplateType.ILLUSTRATION -> 1002
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            1001 -> {
                val itemView: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.moe_basic_card, viewGroup, false)
                return BasicViewHolder(itemView, sdkInstance)
            }
            1002 -> {
                val itemView: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.moe_illustration_card, viewGroup, false)
                return IllustrationViewHolder(itemView, sdkInstance)
            }
            else -> throw IllegalStateException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
        card: Card,
        cardListAdapter: CardListAdapter
    ) {
        // Binding errors are logged, not rethrown. This includes a failed cast when the holder's
        // layout does not match the card's type.
        try {
            if (card.template.templateType == TemplateType.BASIC) {
                (viewHolder as BasicViewHolder).onBind(
                    activity,
                    card,
                    imageLoader,
                    position,
                    cardListAdapter
                )
                return
            }
            if (card.template.templateType == TemplateType.ILLUSTRATION) {
                (viewHolder as IllustrationViewHolder).onBind(
                    activity,
                    card,
                    imageLoader,
                    position,
                    cardListAdapter
                )
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag onBindViewHolder() : " }
        }
    }
}
