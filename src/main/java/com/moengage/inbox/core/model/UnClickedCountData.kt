package com.moengage.inbox.core.model

import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

/**
 *
 * Inbox unClicked count data.
 *
 * Contains the account meta/context of the account the inbox messages belong to
 * */

class UnClickedCountData(accountMeta: AccountMeta, val count: Long) : BaseData(accountMeta) {

    /**
     * This is not a data class, so without this override only the class name and hash would be
     * printed.
     */
    override fun toString(): String {
        return "UnClickedCountData(accountMeta=$accountMeta, count=$count)"
    }
}
