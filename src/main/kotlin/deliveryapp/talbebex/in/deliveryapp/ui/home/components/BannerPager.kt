/*
 * Shows communication banners as a horizontally swiping carousel that moves forward on its own
 * every two seconds, with a row of page indicator bars beneath it. BannerPager sizes a pager state
 * to the list and starts a coroutine loop that scrolls to the next page and wraps back to the
 * first. Each page is drawn by BannerItem as a card: an image or animation on top and a white
 * footer with title, label and an arrow. Tapping a card sends its call-to-action string up through
 * onRedirect. The indicator reads the current page through derived state, so only the active bar
 * takes the primary color.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.components.ImageLottieView
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import com.cd.utility.color.gray
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.lightPrimaryColor60
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor

import kotlinx.coroutines.delay

/**
 * Entry point for the home banner strip. The caller's modifier goes to the HorizontalPager, not to
 * the outer Column, so it sizes the swipe area only and leaves the indicator row alone. onRedirect
 * gets whatever string BannerItem passes when a card is tapped.
 */
@Composable
fun BannerPager(
        modifier: Modifier = Modifier,
        list: List<CommunicationMessageModel>?,
        onRedirect: (String) -> Unit
) {
        // A null list and an empty list give the same result: nothing is emitted and no space is
        // taken.
        list?.let {
                if (list.isNotEmpty()) {
                        Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                        ) {
                                // The page count is given as a lambda over list.size, and the
                                // pager always starts on the first banner.
                                val pagerState =
                                        rememberPagerState(initialPage = 0) { list.size }
                                // remember keeps one derived state across recompositions. The
                                // indicator bars read currentPage.value, so they follow page
                                // changes made by a swipe or by the timer below.
                                val currentPage = remember {
                                        derivedStateOf { pagerState.currentPage }
                                }
                                // Auto-advance to the next banner every two seconds
                                LaunchedEffect(key1 = list.size) {
                                        // The effect is keyed on list.size, so it restarts only
                                        // when the number of banners changes. A list that keeps
                                        // its size but changes its contents keeps the running
                                        // loop. The first delay gives the first banner two seconds
                                        // before any scroll.
                                        delay(2000)
                                        while (true) {
                                                // With a single banner there is nowhere to move, so
                                                // the scroll is skipped. The loop still keeps
                                                // waiting in two-second steps.
                                                if (list.size > 1) {
                                                        // The target is worked out from the page showing at
                                                        // this moment, so a manual swipe is carried on from
                                                        // where the user left it. With 4 banners on page 3,
                                                        // (3 + 1) % 4 = 0, which wraps back to the first
                                                        // banner.
                                                        val nextPage =
                                                                (pagerState.currentPage + 1) %
                                                                        list.size
                                                        // animateScrollToPage suspends until the animation
                                                        // ends. The following two-second delay therefore
                                                        // counts from the end of the scroll, not from its
                                                        // start.
                                                        pagerState.animateScrollToPage(
                                                                nextPage,
                                                        )
                                                }
                                                // Sets the pause between automatic moves. Changing
                                                // 2000 here alone leaves the first wait at two
                                                // seconds.
                                                delay(2000)
                                        }
                                }
                                // The 16.dp horizontal content padding insets each page from the
                                // pager edges.
                                HorizontalPager(
                                        state = pagerState,
                                        modifier = modifier.fillMaxWidth(),
                                        contentPadding = PaddingValues(horizontal = 16.dp)
                                ) { page ->
                                        val model = list[page]
                                        // The lambda only forwards the redirect string to the
                                        // caller's onRedirect.
                                        BannerItem(
                                                banner = model,
                                                onRedirect = { reDirect -> onRedirect(reDirect) }
                                        )
                                }

                                // Page indicator
                                Row(
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier =
                                                Modifier.wrapContentSize()
                                                        .padding(6.dp)
                                                        .background(
                                                                color = lightPrimaryColor60,
                                                                shape =
                                                                        RoundedCornerShape(
                                                                                16.dp
                                                                        )
                                                        )
                                                        .align(Alignment.CenterHorizontally),
                                ) {
                                        // Draws one 12 by 4 dp bar per page. Only the bar whose
                                        // index matches the current page is filled with
                                        // primaryColor. The other bars are transparent, so the
                                        // light rounded background of the Row shows through them.
                                        repeat(pagerState.pageCount) { index ->
                                                Spacer(
                                                        modifier =
                                                                Modifier.size(
                                                                                width = 12.dp,
                                                                                height = 4.dp
                                                                        )
                                                                        .background(
                                                                                color =
                                                                                        if (currentPage.value == index)
                                                                                                primaryColor
                                                                                        else
                                                                                                Color.Transparent,
                                                                                shape =
                                                                                        RoundedCornerShape(
                                                                                                16.dp
                                                                                        )
                                                                        )
                                                )
                                        }
                                }
                        }
                }
        }
}

/**
 * Lays out one banner card, and the whole card is clickable. A null callToAction is sent as an
 * empty string, so onRedirect never receives null but must cope with "".
 */
@Composable
fun BannerItem(banner: CommunicationMessageModel, onRedirect: (String) -> Unit) {
        Column(
                modifier =
                        Modifier.wrapContentSize().padding(horizontal = 10.dp).clickable {
                                onRedirect(banner.callToAction ?: "")
                        },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                // ImageLottieView gets both the icon URL and the lottie data from the model, and
                // the title is used as its accessibility description, with "" when the title is
                // null. Only the top corners are rounded, so the image joins the footer below
                // without a visible seam at the sides.
                ImageLottieView(
                        modifier =
                                Modifier.fillMaxWidth()
                                        .height(150.dp)
                                        .shadow(
                                                elevation = 0.5.dp,
                                                shape =
                                                        RoundedCornerShape(
                                                                topStart = 12.dp,
                                                                topEnd = 12.dp
                                                        )
                                        )
                                        .clip(
                                                RoundedCornerShape(
                                                        topStart = 16.dp,
                                                        topEnd = 16.dp
                                                )
                                        ),
                        url = banner.icon,
                        lottieData = banner.lottie,
                        contentDescription = banner.title ?: ""
                )
                // The footer gets only its bottom corners rounded, so it closes the card under the
                // image. Modifier order matters here. The 1.dp top padding comes before the shadow
                // and background, which leaves a thin gap under the image. The last padding comes
                // after the background, so it spaces the text inside the white area instead of
                // outside it.
                Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier =
                                Modifier.fillMaxWidth()
                                        .padding(top = 1.dp)
                                        .shadow(
                                                elevation = 1.dp,
                                                shape =
                                                        RoundedCornerShape(
                                                                bottomEnd = 12.dp,
                                                                bottomStart = 12.dp
                                                        )
                                        )
                                        .background(
                                                color = Color.White,
                                                shape =
                                                        RoundedCornerShape(
                                                                bottomEnd = 12.dp,
                                                                bottomStart = 12.dp
                                                        )
                                        )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                        // weight(1f) gives the text column all the width left after the fixed-size
                        // arrow. A long title or label is then cut off with an ellipsis instead of
                        // pushing the arrow out of the row.
                        Column(
                                modifier = Modifier
                                        .weight(1f)
                                        .fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                        ) {
                                // A null title shows "N/A". The title stays on one line and ends
                                // in an ellipsis when it is too long.
                                Text(
                                        text = banner.title ?: "N/A",
                                        color = Color.Black,
                                        fontSize = 12.sp,
                                        fontFamily = poppins_semiBold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                )
                                // The label also falls back to "N/A" when null and is limited to
                                // one line. The gray color and smaller size set it apart from the
                                // title.
                                Text(
                                        text = banner.label ?: "N/A",
                                        color = gray,
                                        fontSize = 11.sp,
                                        fontFamily = poppins_medium,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                )
                        }
                        // Draws the arrow as a 50 by 30 dp pill: RoundedCornerShape(50) means 50
                        // percent corners, so both ends are fully round. The auto-mirrored icon
                        // flips direction in right-to-left layouts. The label, or "" when it is
                        // null, serves as its description.
                        Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                contentDescription = banner.label ?: "",
                                modifier =
                                        Modifier.size(width = 50.dp, height = 30.dp)
                                                .background(
                                                        color = primaryColor,
                                                        shape = RoundedCornerShape(50)
                                                )
                                                .padding(4.dp),
                                tint = Color.White
                        )
                }
        }
}

/**
 * Preview with four sample banners, enough to watch the timer cycle 0, 1, 2, 3 and back to 0. Only
 * id, title, label, body and createdAt are passed, and every other model field keeps the default
 * the model declares.
 */
@Preview
@Composable
fun PreviewBannerImage() {
        val banners =
                listOf(
                        CommunicationMessageModel(
                                id = 1,
                                title = "Earn Extra Income",
                                label = "This is an announcement about offering extr…",
                                body = "Body1",
                                createdAt = "11-12-24 13:31:00",
                        ),
                        CommunicationMessageModel(
                                id = 2,
                                title = "Refer a friend",
                                label = "This is an announcement about offering extr…",
                                body = "Body1",
                                createdAt = "11-12-24 13:31:00",
                        ),
                        CommunicationMessageModel(
                                id = 3,
                                title = "Air Pollution Alert",
                                label = "This is an announcement about offering extr…",
                                body = "Body1",
                                createdAt = "11-12-24 13:31:00",
                        ),
                        CommunicationMessageModel(
                                id = 4,
                                title = "Attend Customer Calls",
                                label = "This is an announcement about offering extr…",
                                body = "Body1",
                                createdAt = "11-12-24 13:31:00",
                        )
                )
        // The redirect handler is a no-op, so tapping a card in the preview does nothing.
        BannerPager(
                list = banners,
                onRedirect = {},
        )
}
