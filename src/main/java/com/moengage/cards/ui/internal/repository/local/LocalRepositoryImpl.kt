/*
 * Serves card data to the cards UI by delegating to MoECardHelper with this SDK instance's id, and
 * turns the asynchronous card refresh into a LiveData that reports whether updates arrived.
 */
package com.moengage.cards.ui.internal.repository.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.model.CardData
import com.moengage.cards.core.model.SyncCompleteData
import com.moengage.core.internal.model.SdkInstance

internal class LocalRepositoryImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    /**
     * Every refreshCards call returns this same object, so a new observer first receives the
     * result of an earlier refresh.
     */
    private val refreshLiveData = MutableLiveData<Boolean>()

    override fun getCardsForCategory(category: String): CardData {
        return MoECardHelper.getCardsForCategory(
            context,
            category,
            sdkInstance.instanceMeta.instanceId
        )
    }

    override fun refreshCards(): LiveData<Boolean> {
        MoECardHelper.refreshCards(context, sdkInstance.instanceMeta.instanceId) { it: SyncCompleteData? ->
            if (it == null) {
                // A null sync result is reported as false, the same as a sync with no updates.
                refreshLiveData.postValue(false)
            } else {
                refreshLiveData.postValue(it.hasUpdates)
            }
        }
        return refreshLiveData
    }
}
