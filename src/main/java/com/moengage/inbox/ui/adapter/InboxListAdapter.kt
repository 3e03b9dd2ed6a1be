/*
 * Bridges a RecyclerView to a caller-supplied InboxAdapter, which handles view creation, binding,
 * view types and item ids, while this class owns the message list and the item count. The count
 * stays zero until setInboxList supplies a list. Deleting an item removes it from the list and
 * from storage through the instance's repository. Clicking an item runs the click action and then
 * marks that message clicked.
 */
package com.moengage.inbox.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.core.model.InboxMessage
import com.moengage.inbox.ui.internal.ActionHandler
import com.moengage.inbox.ui.internal.InboxUiInstanceProvider

internal class InboxListAdapter(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val inboxAdapter: InboxAdapter
) : RecyclerView.Adapter<ViewHolder>() {

    private var inboxMessages: MutableList<InboxMessage> = mutableListOf()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return inboxAdapter.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes this adapter along so the bound view can reach deleteItem and onItemClicked.
        inboxAdapter.onBindViewHolder(holder, position, inboxMessages[position], this)
    }

    override fun getItemViewType(position: Int): Int {
        return inboxAdapter.getItemViewType(position, inboxMessages[position])
    }

    override fun getItemId(position: Int): Long {
        return inboxAdapter.getItemId(position)
    }

    override fun getItemCount(): Int {
        return inboxMessages.size
    }

    fun deleteItem(position: Int, inboxMessage: InboxMessage) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, inboxMessages.size)
        inboxMessages.removeAt(position)
        val dataAccessor = InboxUiInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        dataAccessor.deleteMessage(inboxMessage)
    }

    fun onItemClicked(position: Int, inboxMessage: InboxMessage) {
        Logger.print { "$tag onItemClicked() : $inboxMessage" }
        val action = ActionHandler(sdkInstance)
        action.handleInboxMessageClick(context, inboxMessage)
        inboxMessages[position].isClicked = true
    }

    fun setInboxList(inboxMessages: MutableList<InboxMessage>) {
        Logger.print { "$tag setInboxList() : ${inboxMessages.size}" }
        // The caller's list is kept by reference, not copied, so later removals and isClicked
        // updates change that same list.
        this.inboxMessages = inboxMessages
        notifyDataSetChanged()
    }

    private val tag = "InboxUi_4.1.0_InboxListAdapter"
}
