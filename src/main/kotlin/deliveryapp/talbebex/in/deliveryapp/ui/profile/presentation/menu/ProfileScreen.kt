/*
 * Defines the building blocks of the profile menu: a tappable section tile, shimmer placeholders
 * shown while the banner carousel, the logout button and the section grid load, and a preview that
 * feeds a hand-built ProfileMenuUiState into ProfileScreen. The tile reports its option type
 * string to the caller rather than acting on the tap itself. The placeholders take no data. Their
 * sizes are fixed or derived from the available width, so they can be shown before any state
 * arrives.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.SpacerHeight2
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.shimmer
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.BannerItemBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.SectionsGroupBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.SectionsItemDetailsBean

/**
 * The tile passes details.optionType to onClick, not the visible optionText, so the caller decides
 * what to do from the type string.
 */
@Composable
fun SelectedSectionItem(details: SectionsItemDetailsBean, onClick: (String) -> Unit) {
    // Modifier order matters here. The outer padding stays outside the clip, so the margin is not
    // part of the rounded area. Clip comes before clickable, so the ripple follows the 8dp
    // corners. The last padding sits inside the click target and enlarges the touch area
    // vertically.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(details.optionType) }
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it. With no
        // content description, the label text below is what describes the tile.
        Icon(
            painter = painterResource(id = details.optionIcon),
            contentDescription = null,
            tint = Color.Unspecified
        )
        SpacerHeight2()
        Text(
            text = details.optionText,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    }
}

//SECTION FOR HOLDING CAROUSEL PIECES
@Composable
fun BannerLoadingSection(modifier: Modifier) {
    // No height is set here, so the placeholder's height comes only from the modifier the caller
    // passes in.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .shimmer()
    )
}

@Composable
private fun LogoutLoadingSection() {
    // Padding comes before size, so the 24dp gap is added outside the 150x50 pill, giving a
    // 74dp-tall slot. The clip and shimmer cover only the pill.
    Box(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .size(
                width = 150.dp,
                height = 50.dp
            )
            .clip(RoundedCornerShape(12.dp))
            .shimmer()
    )
}

@Composable
private fun SectionsShimmerLoading() {
    BoxWithConstraints {
        // The width breakpoint sets the column count: a 360dp-wide slot gives 3 columns, and a
        // 411dp one gives 4.
        val columns = if (maxWidth < 400.dp) 3 else 4

        // The row count is fixed, so the placeholder shows 9 or 12 tiles whatever the real item
        // count is.
        val rows = 3

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            repeat(rows) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // Clipping before the background rounds the grey fill, and the shimmer is
                    // applied on top of that grey.
                    repeat(columns) {
                        //Tiles
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color(0xFFE0E0E0)) //Shade of grey
                                .shimmer()
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun ProfileScreenPreview() {
    // 1. Create mock data
    val fakeRewardBean = SectionsItemDetailsBean(
        optionIcon = R.drawable.reward,
        optionText = "Rewards",
        optionType = "R USER REWARDS DETAILS"
    )

    val fakeBannerBean = BannerItemBean(
        bannerImageUrl = "https://example.com/mock_image.png",
        redirectUrl = "https://example.com/mock_image.png"
    )

    // Mock Groups
    val mockGroup = SectionsGroupBean(
        groupName = "Quick Access",
        sectionItemList = listOf(fakeRewardBean, fakeRewardBean, fakeRewardBean, fakeRewardBean)
    )

    // The same group and banner objects are repeated to fill the lists. The capitalizer lambda
    // turns "rewards" into "Rewards" by uppercasing only the first character.
    val mockState = ProfileScreenViewModel.ProfileMenuUiState(
        sectionGroupItemBeans = listOf(mockGroup, mockGroup),
        userRewardBean = "500 Points",
        bannerItemBeans = listOf(fakeBannerBean, fakeBannerBean, fakeBannerBean),
        isLoading = true
    )

    // 2. Pass it to the screen
    ProfileScreen(
        uiState = mockState,
        onSectionItemClick = { /* Do nothing in preview */ },
        onButtonClickEvent = { /* Do nothing in preview */ },
        capitalizeFirstLetterOfSentence = { it.replaceFirstChar { c -> c.uppercase() } }
    )
}
