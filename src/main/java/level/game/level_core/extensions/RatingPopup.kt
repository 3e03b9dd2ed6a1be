package level.game.level_core.extensions

import android.app.Activity
import level.game.level_core.data.WebViewInterface

/** Opens the store's in-app review flow over [activity] (the same flow the web pages ask for). */
fun showRatingPopUp(activity: Activity) = WebViewInterface(activity).showRatingPopUp()
