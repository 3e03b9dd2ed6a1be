package level.game.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.feature_journey.presentation.JourneyViewModel
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.components.CoachOfferScreen
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack
import level.game.navigateToPayment
import level.game.ui.JourneyEndPostData
import level.game.ui.JourneyEndPostScreen

/**
 * Destination content of the app's navigation graphs. [index] picks the route whose content is
 * composed when the graph invokes this object with (scope, back stack entry, composer, changed);
 * the graphs built with the two-argument constructor call the destination methods below instead.
 */
class ComposableDestinations(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val index: Int = -1,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /** Same fields, for the graph entries that pass the event helper first. */
    constructor(eventHelper: EventHelper, navController: NavHostController, index: Int) :
        this(navController, eventHelper, index)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p1 is the AnimatedContentScope, p2 the NavBackStackEntry and p3 the Composer.
        val entry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        when (index) {
            7 -> composeWith(composer) { CoachOfferContent(entry) }
            8 -> Unit // SeeAllScreen: its screen (utils/see_all SeeAllUI) is not in the build yet
            9 -> Unit // PaginatedSeeAllScreen: level_core/components PaginatedSeeAllScreen is not in the build yet
            10 -> Unit // JourneyRatingPage: its screen (feature_journey JourneyRatingContent) is not in the build yet
            11 -> Unit // HistoryScreen: feature_history HistoryScreen is not in the build yet
            12 -> Unit // WebViewScreen: level_core/screens WebViewScreen is not in the build yet
            13 -> Unit // ReferralScreen: level_core/screens/referral ReferralScreen is not in the build yet
            14 -> composeWith(composer) { JourneyEndPostContent(entry) }
            15 -> Unit // CashRewardScreen: no cash reward screen composable is in the tree
            16 -> Unit // ReferralPaymentHistory: level_core/screens/referral ReferralPaymentHistoryScreen is not in the build yet
            17 -> Unit // FavoritesScreen: no favourites screen composable is in the tree
            18 -> Unit // MusicPlayerScreen: no music player screen composable is in the tree
            19 -> Unit // XpRewardScreen: no XP reward screen composable is in the tree
            20 -> Unit // HallOfFameProfileScreen: no hall-of-fame profile screen composable is in the tree
            21 -> Unit // SelfMeditation: feature_self_meditation SelfMeditationSelectionScreen is not in the build yet
            22 -> Unit // MantraList: feature_mantra_meditation MantraListScreen is not in the build yet
            23 -> Unit // PlaylistPlayer: no playlist player screen composable is in the tree
            24 -> Unit // MantraInsights: feature_mantra_meditation MantraInsightScreen is not in the build yet
            28 -> Unit // MusicSmallPlayer: no small music player composable is in the tree
            29 -> Unit // JourneyIntroScreen: its content (unnamed/JourneyIntroLambda) is not in the build yet
            else -> Unit
        }
        return Unit
    }

    @Composable
    fun BreathWorkList(entry: NavBackStackEntry) {
        // BreathworkListScreen: feature_breathwork BreathWorkListScreen is not in the build yet
    }

    @Composable
    fun BreathSeriesPlayer(entry: NavBackStackEntry) {
        // BreathworkPlayer: no breathwork player screen composable is in the tree
    }

    @Composable
    fun SelfMeditationGuideScreen() {
        // SelfMeditationGuide: no self-meditation guide screen composable is in the tree
    }

    @Composable
    fun SeriesAudioPlayer(entry: NavBackStackEntry) {
        // SeriesAudioPlayer: feature_media_player SelfMeditationPlayerScreen is not in the build yet
    }

    @Composable
    fun AudioPlayerScreen(entry: NavBackStackEntry) {
        // AudioPlayerScreen: no meditation audio player screen composable is in the tree
    }

    @Composable
    fun DownloadsScreen() {
        // DownloadsScreen: no downloads screen composable is in the tree
    }

    @Composable
    fun OfflineAudioMeditationPlayer(entry: NavBackStackEntry) {
        // OfflineAudioMeditationPlayer: no offline audio player screen composable is in the tree
    }

    @Composable
    fun OfflineMusicPlayer(entry: NavBackStackEntry) {
        // OfflineMusicPlayer: no offline music player screen composable is in the tree
    }

    @Composable
    fun OfflineWorkoutDetailsScreen(entry: NavBackStackEntry) {
        // OfflineWorkoutDetailsScreen: no offline workout details screen composable is in the tree
    }

    @Composable
    fun OfflineSleepPlayer(entry: NavBackStackEntry) {
        // OfflineSleepPlayer: no offline sleep player screen composable is in the tree
    }

    /** Coach offer: the coach's image over the discounted annual plan, loaded once on entry. */
    @Composable
    private fun CoachOfferContent(entry: NavBackStackEntry) {
        val route = remember(entry) { entry.toRoute<Screens.CoachOfferScreen>() }
        val paymentsViewModel = hiltViewModel<PaymentsViewModel>()
        val pageState = paymentsViewModel.paymentPageState.collectAsState()
        LaunchedEffect(Unit) {
            paymentsViewModel.onEvent(PaymentPageEvents.GetDiscountedProductData())
        }
        CoachOfferScreen(
            imageUrl = route.coachImage,
            product = pageState.value.discountedProductData,
            onBack = { navController.safePopBackStack() },
            navigateToPaymentPage = {
                navigateToPayment("Coach Offer", pageState.value.discountedProductData?.offerId, 13, navController)
            },
        )
    }

    /** Journey completion: share sends the achievement card, continue leaves the screen. */
    @Composable
    private fun JourneyEndPostContent(entry: NavBackStackEntry) {
        val journeyViewModel = hiltViewModel<JourneyViewModel>()
        val data = remember { JourneyEndPostData() }
        JourneyEndPostScreen(
            data = data,
            onContinueClick = {
                eventHelper.buttonClickedEvent("Continue", "Journey Completion", "Journey")
                navController.safePopBackStack()
            },
            onShareClick = {
                eventHelper.buttonClickedEvent("Share", "Journey Completion")
                journeyViewModel.shareJourneyAchievement(data.journeyTitle, data.subtitle, data.iconUrl)
            },
        )
    }

    // Runs composable content against the composer handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
