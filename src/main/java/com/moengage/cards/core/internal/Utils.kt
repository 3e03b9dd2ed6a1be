/*
 * Translates accessibility descriptions for a card's static images between JSON and a map keyed by
 * image type, and copies a card's category and metadata into event properties. Both JSON functions
 * take each image type's key from STATIC_IMAGES_KEYS_MAP, so a type missing there is neither read
 * nor written.
 */
package com.moengage.cards.core.internal

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.internal.repository.STATIC_IMAGES_KEYS_MAP
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.enums.CardStaticImageType
import com.moengage.core.Properties
import org.json.JSONObject

internal fun accessibilityDataFromJson(accessibilityJson: JSONObject): Map<CardStaticImageType, AccessibilityData> {
    return buildMap {
        // An entry is added only when the key's object exists and its "text" is non-blank;
        // optString gives an empty string for a missing field, which takeIf then drops.
        CardStaticImageType.entries.forEach { imageType ->
            STATIC_IMAGES_KEYS_MAP[imageType]?.let { key ->
                accessibilityJson.optJSONObject(key)?.optString("text")?.takeIf { it.isNotBlank() }?.let { contentDesc ->
                    put(imageType, AccessibilityData(contentDescription = contentDesc))
                }
            }
        }
    }
}

internal fun accessibilityDataToJson(map: Map<CardStaticImageType, AccessibilityData>): JSONObject {
    val json = JSONObject()
    map.forEach { (imageType, accessibilityData) ->
        STATIC_IMAGES_KEYS_MAP[imageType]?.let { key ->
            val jsonObject = JSONObject()
            // Writes {key: {"text": description}}, the shape accessibilityDataFromJson reads, but
            // a blank description written here is dropped when read back.
            jsonObject.put("text", accessibilityData.contentDescription)
            json.put(key, jsonObject)
        }
    }
    return json
}

internal fun addMetaToEventProperties(card: Card, properties: Properties) {
    addMetaToEventProperties(card.metaData.metaData, card.category, properties)
}

internal fun addMetaToEventProperties(
    metadata: Map<String, Any>,
    category: String,
    properties: Properties
) {
    // The category is added before the metadata entries, each of which is copied under its own
    // key.
    properties.addAttribute("moe_card_category", category)
    metadata.forEach { (key, value) ->
        properties.addAttribute(key, value)
    }
}
