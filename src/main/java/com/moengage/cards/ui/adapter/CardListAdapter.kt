/*
 * Backs a RecyclerView of cards by holding the card list and handing view type, view creation and
 * binding to the supplied CardAdapter, which receives this adapter on each bind. Every bind also
 * reports the card as shown. setCardList swaps in a whole new list and redraws. deleteItem removes
 * one card in place, animates the removal and reports the deletion.
 */
package com.moengage.cards.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.enums.CardStaticImageType

internal class CardListAdapter(
    private val context: Context,
    private val cardAdapter: CardAdapter
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * setCardList assigns the caller's list rather than copying it, so deleteItem's removals also
     * change the caller's list.
     */
    private var cardList: MutableList<Card> = ArrayList()
    internal var staticImageAccessibilityData: Map<CardStaticImageType, AccessibilityData> =
        emptyMap()

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun getItemViewType(position: Int): Int {
        val card = cardList[position]
        return cardAdapter.getItemViewType(position, card)
    }

    fun setCardList(
        cardList: MutableList<Card>,
        staticImagesAccessibilityData: Map<CardStaticImageType, AccessibilityData>
    ) {
        this.cardList = cardList
        this.staticImageAccessibilityData = staticImagesAccessibilityData
        // This is a full refresh, because the new list may differ from the old one in any way.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val card = cardList[position]
        cardAdapter.onBindViewHolder(viewHolder, position, card, this)
        // This runs on every bind, so a card that scrolls back into view is reported as shown
        // again.
        MoECardHelper.cardShown(context, card)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return cardAdapter.onCreateViewHolder(viewGroup, viewType)
    }

    fun deleteItem(position: Int, card: Card) {
        cardList.removeAt(position)
        notifyItemRemoved(position)
        // Items from the removed position onward are rebound, so the positions they pass to
        // cardAdapter move down by one.
        notifyItemRangeChanged(position, cardList.size)

        MoECardHelper.deleteCard(context, card)
    }
}
