/*
 * Binds one inbox message into the item layout's title, message and date views, and shades the row
 * by whether the message has been clicked.
 */
package com.moengage.inbox.ui.internal.adapter

import android.view.View
import android.widget.TextView
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.R
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import com.moengage.inbox.ui.internal.MODULE_TAG
import com.moengage.inbox.ui.internal.getDate

internal class BasicViewHolder(val view: View) : ViewHolder(view) {

    private val tag = MODULE_TAG + "BasicViewHolder"

    /**
     * All three views are looked up once, at construction. The inflated layout must contain these
     * ids, because a missing one fails when assigned to a non-null TextView.
     */
    private val messageView: TextView = view.findViewById(R.id.moeMessage)

    private val dateView: TextView = view.findViewById(R.id.moeDate)

    private val titleView: TextView = view.findViewById(R.id.moeTitle)

    /**
     * Each bind sets the background in one of two branches, so a reused view never keeps the
     * previous message's colour.
     */
    fun onBind(position: Int, inboxMessage: InboxMessage, inboxListAdapter: InboxListAdapter) {
        try {
            Logger.print { "$tag onBind() : " }
            if (inboxMessage.isClicked) {
                view.setBackgroundColor(view.context.getColor(R.color.moe_inbox_item_clicked))
            } else {
                view.setBackgroundColor(view.context.getColor(R.color.moe_inbox_item_unclicked))
            }
            titleView.text = inboxMessage.textContent.title
            messageView.text = inboxMessage.textContent.message
            dateView.text = getDate(inboxMessage.receivedTime)
            // The listener captures the position and message given to this bind. It recolours the
            // row at once rather than waiting for a rebind.
            view.setOnClickListener {
                inboxListAdapter.onItemClicked(position, inboxMessage)
                view.setBackgroundColor(
                    view.context.getColor(
                        R.color.moe_inbox_item_clicked
                    )
                )
            }
        } catch (t: Exception) {
            Logger.print(LogLevel.ERROR, t) { "$tag onBind() : " }
        }
    }


}
