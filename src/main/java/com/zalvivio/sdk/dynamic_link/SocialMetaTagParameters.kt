package com.zalvivio.sdk.dynamic_link

/** Title, description and image of a link's social preview. */
class SocialMetaTagParameters(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null
)
