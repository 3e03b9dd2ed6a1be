/*
 * Bundles an integer tag with a receiver and one argument so a call can be built now and run later
 * as a no-argument function. invoke maps the tag to a method reached through the receiver's class
 * and passes both values to it, returning that method's result. The object holds only its three
 * constructor values, so invoking it again repeats the same call with the same values.
 */
package app.actions

import android.os.Bundle
import android.view.KeyEvent
import com.moengage.core.internal.data.device.DeviceAddHandler
import com.moengage.core.internal.data.reports.BatchHelper
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.data.reports.SyncHandler
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.model.database.entity.AttributeEntity
import com.moengage.core.internal.model.network.data.DeviceAddResponse
import com.moengage.core.internal.model.reports.SyncMeta
import com.moengage.core.internal.remoteconfig.RemoteConfigHandler
import com.moengage.core.internal.repository.CoreRepository
import com.moengage.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.engine.builder.WidgetBuilder
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget
import com.moengage.inapp.internal.engine.builder.widgets.TextWidget
import com.moengage.inapp.internal.html.InAppWebView
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.CampaignsPayload
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.style.ButtonStyle
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener
import com.moengage.richnotification.internal.IntentActionHandler
import com.moengage.richnotification.internal.MoERichPushIntentService
import com.moengage.richnotification.internal.RichNotificationHandlerImpl
import com.moengage.richnotification.internal.builder.CarouselBuilder
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Produces a value from one of several deferred calls, chosen by [directionIndex].
 */
class SwitchFunction0(@JvmField val directionIndex: Int, @JvmField val firstParam: Any?, @JvmField val secondParam: Any?) :
    Function0<Any?> {

    /**
     * Each branch casts firstParam to the receiver type and secondParam to the argument type it
     * expects, so a mismatched tag and value pair passes construction and fails with
     * ClassCastException only here. Any tag outside 0 to 28, for example -1 or 29, falls to the
     * else branch and is handled as a CarouselBuilder call.
     */
    override fun invoke(): Any? = when (directionIndex) {
        // The Ref.ObjectRef holder itself is passed, not its element, so the callee works with the
        // holder's element as it stands when invoke runs rather than when this object was built.
        0 -> ViewBuilder.y(firstParam as ViewBuilder, secondParam as Ref.ObjectRef<*>)
        1 -> ViewBuilder.t(firstParam as ViewBuilder, secondParam as CampaignPayload)
        2 -> ViewBuilder.X(firstParam as ViewBuilder, secondParam as CampaignsPayload)
        // Only List is checked at runtime; element types are not verified, so a list holding the
        // wrong elements gets past this cast.
        3 -> ViewHandler.D(firstParam as ViewHandler, secondParam as List<*>)
        4 -> ViewHandler.j(firstParam as ViewHandler, secondParam as InAppCampaign)
        5 -> DeviceAddHandler.c(firstParam as DeviceAddHandler, secondParam as DeviceAddResponse)
        6 -> RemoteConfigHandler.i(firstParam as RemoteConfigHandler, secondParam as String)
        7 -> RemoteConfigHandler.d(firstParam as RemoteConfigHandler, secondParam as JSONObject)
        8 -> WidgetBuilder.g(firstParam as WidgetBuilder, secondParam as ViewDimension)
        9 -> PushMessageListener.g(firstParam as PushMessageListener, secondParam as NotificationPayload)
        10 -> PushMessageListener.b(firstParam as PushMessageListener, secondParam as Bundle)
        11 -> PushMessageListener.f(firstParam as PushMessageListener, secondParam as String)
        12 -> CoreRepository.g(firstParam as CoreRepository, secondParam as String)
        13 -> ButtonWidget.d(firstParam as ButtonWidget, secondParam as InAppWidget)
        14 -> ButtonWidget.f(firstParam as ButtonWidget, secondParam as ButtonStyle)
        15 -> ButtonWidget.a(firstParam as ButtonWidget, secondParam as Spacing)
        16 -> ImageWidget.j(firstParam as ImageWidget, secondParam as ImageStyle)
        17 -> RatingWidget.d(firstParam as RatingWidget, secondParam as ViewDimension)
        18 -> TextWidget.f(firstParam as TextWidget, secondParam as Spacing)
        19 -> IntentActionHandler.h(firstParam as IntentActionHandler, secondParam as Bundle)
        // As in branch 0, a mutable Ref.IntRef holder is passed, so this call and the code that
        // created the holder read and write through the same object.
        20 -> MoERichPushIntentService.b(firstParam as MoERichPushIntentService, secondParam as Ref.IntRef)
        21 -> RichNotificationHandlerImpl.a(firstParam as RichNotificationHandlerImpl, secondParam as Bundle)
        22 -> BatchHelper.e(firstParam as BatchHelper, secondParam as String)
        // Only the raw ArrayList type is checked, and Kotlin's ArrayList alias maps to the same
        // java.util.ArrayList class imported here.
        23 -> ReportsHandler.t(firstParam as ReportsHandler, secondParam as ArrayList<*>)
        24 -> SyncHandler.a(firstParam as SyncHandler, secondParam as SyncMeta)
        25 -> LocalRepositoryImpl.K(firstParam as LocalRepositoryImpl, secondParam as AttributeEntity)
        26 -> LocalRepositoryImpl.X(firstParam as LocalRepositoryImpl, secondParam as DeviceAttribute)
        27 -> InAppWebView.b(firstParam as InAppWebView, secondParam as KeyEvent)
        // IntArray is a primitive int array, so a boxed Array<Int> passed here fails the cast.
        28 -> CarouselBuilder.b(firstParam as CarouselBuilder, secondParam as IntArray)
        else -> CarouselBuilder.q(firstParam as CarouselBuilder, secondParam as JSONObject)
    }
}
