package com.moengage.inapp.model

import com.moengage.core.model.AccountMeta

/**
 * Self-handled in-app campaigns data.
 *
 * Contains the account metadata of the account the campaigns belong to
 *
 * Has [SelfHandledCampaignData] each for every campaign
 *
 * */

data class SelfHandledCampaignsData(
    val accountMeta: AccountMeta,
    val campaigns: List<SelfHandledCampaignData>
)
