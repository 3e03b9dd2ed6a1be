/*
 * Supplies the default list rows. Every message gets the same view type and a BasicViewHolder
 * inflated from moe_inbox_item_view, and binding hands the work to that holder.
 */
package com.moengage.inbox.ui.internal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.R
import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.adapter.InboxListAdapter
import com.moengage.inbox.ui.adapter.ViewHolder
import com.moengage.inbox.ui.internal.ITEM_TYPE_BASIC_INBOX
import com.moengage.inbox.ui.internal.MODULE_TAG

internal class DefaultInboxAdapter(private val sdkInstance: SdkInstance) : InboxAdapter() {

    private val tag = MODULE_TAG + "DefaultInboxAdapter"

    /**
     * Ids are just positions, so they change when items shift and cannot identify a message.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int {
        return ITEM_TYPE_BASIC_INBOX
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    ) {
        // The cast below holds only because onCreateViewHolder always returns a BasicViewHolder. A
        // holder of another type would throw ClassCastException.
        sdkInstance.logger.log(message = {
            "$tag onBindViewHolder() : "
        })
        (viewHolder as BasicViewHolder).onBind(position, inboxMessage, inboxListAdapter)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        sdkInstance.logger.log(message = {
            "$tag onCreateViewHolder() : "
        })
        // The parent is passed for layout params but the view is not attached to it, which leaves
        // attachment to the list.
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.moe_inbox_item_view, viewGroup, false)
        return BasicViewHolder(view)
    }
}
