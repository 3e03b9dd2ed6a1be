/*
 * Holds a full privacy-policy URL, a relative path, a timestamp key name and a full offer URL with
 * a query.
 */
package level.game.level_core.constants

object LevelUrlConstants {

     const val BASE_URL_DEBUG = "https://qa.acme.example/privacy_policy"
     const val APP_PRIVACY_POLICY_PATH="/privacy_policy"
     const val APP_TERMS_CONDITION_PATH= "termsConditionsTimeStamp"
     const val APP_PREVIOUS_SUBSCRIPTION_FLOW ="https://acme.example/fizen-dashain-offer/?show_quiz=true"
}
