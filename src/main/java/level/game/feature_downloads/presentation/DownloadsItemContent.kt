/*
 * Builds the body of one lazy-list item on the downloads screen, picking one of seven layouts by
 * the index given at construction. The class stands in for the item lambda: the lazy list calls
 * invoke with its item scope and composer, invoke runs the private Content composable against that
 * composer, and Content switches on index. Indexes 0 to 5 each map to a fixed section, such as the
 * empty-downloads message, quotes, the empty-history view, the benefits list, or the purchase
 * terms text with the footer. Every other index shows the empty-search view.
 */
package level.game.feature_downloads.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_hall_of_fame.presentation.meditationQuote
import level.game.feature_history.presentation.EmptyHistoryContent
import level.game.feature_payments.presentation.BenefitsSection
import level.game.feature_search.presentaion.EmptySearchComposable
import level.game.level_core.components.LevelFooter
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.ui.linkColor
import level.game.level_resources.theme.bodySmall

import unnamed.LocalLevelContext

/** Lazy list item content, selected by [index]. */
class DownloadsItemContent(val typography: Typography, val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

	// The lazy item lambda's lowered form: (item scope, composer, changed). The content composes
	// against the given composer.
	@Suppress("UNCHECKED_CAST")
	override fun invoke(receiver: LazyItemScope, composer: Composer, changed: Int) {
		// A composable lambda takes a Composer and a changed mask at runtime, so the cast lets it
		// run on the composer passed in. It is given 0 for the mask rather than the incoming
		// changed value.
		val content: @Composable () -> Unit = { Content() }
		(content as (Composer, Int) -> Unit).invoke(composer, 0)
	}

	@Composable
	private fun Content() = when(index) {
		
		// The box is 70% of the banner height from LocalLevelContext, so a maxBannerHeight of 200
		// gives a box 140 tall, with the message centred in it.
		0 -> Box(modifier = Modifier.height(LocalLevelContext.current.maxBannerHeight * 0.7f).fillMaxWidth(), contentAlignment = Alignment.Center) {
			EmptyDownloadsMessage(typography)
		}
		// Index 1 is the same quote as index 2, with a medium spacer added above it.
		1 -> {
			Column {
				MediumSpacer()
				meditationQuote(typography = typography)
			}
		}
		2 -> meditationQuote(typography = typography)
		3 -> Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
			Column(modifier = Modifier.align(Alignment.Center)) {
				LargeSpacer()
				EmptyHistoryContent(typography = typography)
			}
		}
		4 -> BenefitsSection(typography = typography)
		5 -> {
			
			// trimMargin strips the indentation up to the bar, so the first span reads "...agree",
			// a line break, then "to our ". Two linkColor link spans follow, joined by a white "
			// and ".
			val plainText = buildAnnotatedString {
				withStyle(style = SpanStyle(color = Color.White)) {
					append(
						"""By proceeding to purchase our plan, you agree
                        |to our """.trimMargin()
					)
				}
				withLink(
					LinkAnnotation.Url(
						url = "https://company.example/terms-and-conditions?source=levelapp",
						styles = TextLinkStyles(SpanStyle(color = linkColor)),
					)
				) {
					append(
						"Terms and conditions",
						
						)
				}
				withStyle(style = SpanStyle(color = Color.White)) {
					append(" and ")
					
				}
				withLink(
					LinkAnnotation.Url(
						url = "https://company.example/privacy-policy?source=levelapp",
						styles = TextLinkStyles(SpanStyle(color = linkColor)),
					)
				) {
					append(
						"privacy policy",
						
						)
				}
			}
			// This branch emits spacer, text, spacer and footer straight into the item's parent
			// layout, with no wrapping Column.
			TallSpacer()
			Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
				Text(
					plainText,
					style = bodySmall,
					modifier = Modifier.align(Alignment.Center),
					lineHeight = 20.sp
				)
			}
			MediumSpacer()
			LevelFooter(typography = typography)
		}
		else -> Box(modifier = Modifier.fillMaxSize().padding(top = 100.dp)) {
			// Any index outside 0 to 5, negatives included, falls through to this centred
			// empty-search view, 100dp below the top.
			EmptySearchComposable(typography = typography, modifier = Modifier.align(Alignment.Center))
		}
	}
}
