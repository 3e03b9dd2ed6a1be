/*
 * Lists the two weight units, kilograms and pounds, in that order.
 */
package level.game.feature_body.data

enum class WeightType(){
    KG, LBS
}
