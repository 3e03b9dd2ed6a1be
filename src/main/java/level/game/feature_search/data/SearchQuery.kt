/*
 * Describes a saved search query as an AppSearch document with an id, namespace, score, creation
 * time, query text and numeric activity type.
 */
package level.game.feature_search.data

import androidx.appsearch.annotation.Document

@Document
data class SearchQuery(
    @Document.Id
    val id:String,
    @Document.Namespace
    val namespace:String,
    @Document.Score
    val score:Int,
    @Document.CreationTimestampMillis
    val timestamp:Long,
    @Document.StringProperty
    val query:String,
    @Document.DoubleProperty
    val activityType:Double
)
