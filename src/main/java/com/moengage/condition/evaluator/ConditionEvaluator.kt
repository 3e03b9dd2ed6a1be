/*
 * Decides whether tracked event attributes satisfy a campaign filter condition given as JSON.
 * evaluate walks the condition's filters array and combines their results with the condition's
 * filter_operator. A plain filter is decoded into an AttributeFilter and checked by
 * FilterConditionEvaluator. A nested filter that has its own filter_operator goes through
 * evaluateFilters, which recurses into evaluate, testing each value of the named attribute
 * separately when the filter names a data_type. The Map overload only converts both maps to
 * JsonObject, and any throwable during evaluation yields false.
 */
package com.moengage.condition.evaluator

import com.moengage.condition.evaluator.internal.FilterConditionEvaluator
import com.moengage.condition.evaluator.internal.decodeJsonElement
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedFilterOperator
import com.moengage.condition.evaluator.internal.toJsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Evaluates campaign filter conditions against tracked event attributes.
 * The condition's filter_operator decides whether its filters are combined with AND or OR.
 */
internal class ConditionEvaluator {

    private val tag = "ConditionEvaluator_ConditionEvaluator"

    /**
     * Evaluates a filter that carries a filter_operator.
     * With a data_type, every value of the named tracked attribute is evaluated on its own
     * and a single match is a success; without one, the filter is evaluated as a condition.
     */
    private fun evaluateFilters(
        campaignFilter: JsonObject,
        trackedEventAttribute: JsonObject
    ): Boolean {
        LoggerHandler.log {
            "$tag evaluateFilters(): campaignFilter = $campaignFilter, trackedEventAttribute = $trackedEventAttribute"
        }

        if (campaignFilter.containsKey("data_type")) {
            val dataType = campaignFilter["data_type"]?.jsonPrimitive?.content
            val attributeName = campaignFilter["name"]?.jsonPrimitive?.content

            // Starting empty means that a tracked attribute missing from the event runs the loop
            // zero times, so the filter fails.
            var trackedEventAttributeElement: JsonArray = JsonArray(emptyList())

            if (trackedEventAttribute.containsKey(attributeName)) {
                trackedEventAttribute[attributeName]?.also { attributeElement ->
                    trackedEventAttributeElement = if (dataType == "object") {
                        JsonArray(trackedEventAttributeElement + attributeElement.jsonObject)
                    } else {
                        attributeElement.jsonArray
                    }
                }
            }

            // Each entry is evaluated as an attribute object; one matching entry is enough.
            val trackedEventAttributesList = trackedEventAttributeElement.toList()
            val trackedEventAttributeArray = JsonArray(trackedEventAttributesList)

            for (item in trackedEventAttributeArray) {
                // Each item is used as the whole attribute set for the nested filter's own
                // filters, so every inner filter must be satisfied by that one item.
                if (evaluate(campaignFilter, item.jsonObject)) {
                    LoggerHandler.log {
                        "$tag evaluateFilters(): success"
                    }
                    return true
                }
            }

            LoggerHandler.log {
                "$tag evaluateFilters(): failed, no matching attribute"
            }

            return false
        }
        // Without a data_type, the nested filter is evaluated as a sub-condition against the same
        // attributes.
        return evaluate(campaignFilter, trackedEventAttribute)
    }

    fun evaluate(
        campaignFilterCondition: Map<String, Any>,
        trackedEventAttributes: Map<String, Any>
    ): Boolean {
        LoggerHandler.log {
            "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes"
        }
        return evaluate(
            campaignFilterCondition.toJsonObject(),
            trackedEventAttributes.toJsonObject()
        )
    }

    fun evaluate(
        campaignFilterCondition: JsonObject,
        trackedEventAttributes: JsonObject
    ): Boolean {
        LoggerHandler.log {
            "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes"
        }
        return try {
            // A missing filters key makes the whole condition pass; a value that is not an array
            // throws and ends in false.
            val filters = campaignFilterCondition["filters"]?.jsonArray

            filters?.run {
                // This holds only the latest filter's result. With an operator that is neither OR
                // nor AND, the answer is simply the last filter's outcome.
                var evaluationResult = false
                forEach { element ->
                    val filtersObject = element.jsonObject
                    evaluationResult = if (filtersObject.containsKey("filter_operator")) {
                        evaluateFilters(filtersObject, trackedEventAttributes)
                    } else {
                        decodeJsonElement(AttributeFilter.serializer(), filtersObject).let {
                            FilterConditionEvaluator(it)
                                .evaluate(trackedEventAttributes)
                        }
                    }
                    val operator = campaignFilterCondition["filter_operator"]?.jsonPrimitive?.content
                    // Each filter may end the loop early: OR with results [false, true, false]
                    // returns true at the second filter, and AND with [true, false, true] returns
                    // false at the second.
                    if (operator == SupportedFilterOperator.OR.value && evaluationResult) {
                        LoggerHandler.log {
                            "$tag evaluate(): success for OR condition"
                        }
                        return true
                    } else if (operator == SupportedFilterOperator.AND.value &&
                        !evaluationResult
                    ) {
                        LoggerHandler.log {
                            "$tag evaluate(): Failure for AND condition"
                        }
                        return false
                    }
                }
                LoggerHandler.log {
                    "$tag evaluate(): evaluation success? ${this.isEmpty() || evaluationResult}"
                }
                // An empty array passes. Otherwise no early return happened, so AND gives true
                // because all filters were true, and OR gives false because all were false.
                return this.isEmpty() || evaluationResult
            }
                ?: run {
                    LoggerHandler.log {
                        "$tag evaluate(): no campaign filter available"
                    }
                    return true
                }
        } catch (throwable: Throwable) {
            LoggerHandler.log(LogLevel.ERROR, throwable) {
                "$tag evaluate(): "
            }
            // Decoding failures of malformed filters also land here, so a broken condition never
            // matches.
            false
        }
    }
}
