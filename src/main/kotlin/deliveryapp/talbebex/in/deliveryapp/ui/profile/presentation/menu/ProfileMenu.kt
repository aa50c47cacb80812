/*
 * Builds the partner's profile menu from ProfileViewModel state and forwards taps to
 * onActionTrigger as action strings. The outer ProfileScreen fetches the profile on entry and
 * collects the essentials and banner flows. It then builds the option groups and a
 * ProfileMenuUiState, and draws the header, the partner details, the regular/instant switch and
 * the inner ProfileScreen overload. That overload renders the banners, groups and logout button
 * from the state alone. The loader, the error dialog and the star-performer dialog follow the
 * scrolling content and are driven by view-model state and a remembered flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.AlertDialogWithTitleMessageAndButtons
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.BannerItemBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.SectionsGroupBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans.SectionsItemDetailsBean
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.star_performer.StarPerformerBottomSheet
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus

/**
 * The profile menu: the partner's details (refreshed from the server), the regular/instant switch,
 * the star performer, banners, the menu's options and logout. Each option sends its action to
 * [onActionTrigger]; logout sends "Toggle" once the view model allows it.
 */
@Composable
fun ProfileScreen(viewModel: ProfileViewModel, onActionTrigger: (String) -> Unit) {
    // Captured here because logoutUser takes a Context, and the logout lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Remembered so the open or closed choice survives recomposition; it starts false, and this
    // same state object is handed to the click objects that show and hide the star-performer
    // dialog.
    val showStarPerformerBottomSheet = remember { mutableStateOf(false) }
    // Any status other than Success, whether still loading or failed, sets isLoading below and so
    // shows the banner placeholder instead of a banner.
    val essentials by viewModel.areEssentialDetailsLoadedStateFlow.collectAsState()
    val banners by viewModel.bannerDetailsStateFlow.collectAsState()
    // Keyed on Unit, so the profile is requested once when this screen enters composition, not on
    // each recomposition; later fetches come from the refresh icon.
    LaunchedEffect(Unit) { viewModel.getUserProfile() }

    // Every option shares the reward drawable; the first argument is the option's type string and
    // the second its label.
    fun item(type: String, text: String) = SectionsItemDetailsBean(type, text, R.drawable.reward)
    // Rebuilt on every recomposition from view-model flags. The outer listOfNotNull drops the
    // Instant group for non-instant partners, and the inner one drops Instant payments when takeIf
    // yields null. So an instant partner without instant payments sees four Instant options.
    val groups = listOfNotNull(
        SectionsGroupBean("My work", listOf(item("DBInfoClick", "My details"), item("Documents", "Documents"), item("PaymentClick", "Payments"),
            item("PenaltyClick", "Penalties"), item("PerformanceClick", "Performance"), item("Scan_Demand", "Scan demand"),
            item("MessageClick", "Messages"), item("Notification", "Notifications"), item("ReferAndEarn", "Refer and earn"))),
        if (viewModel.isInstantPartnerState) SectionsGroupBean("Instant", listOfNotNull(
            item("InstantPaymentClick", "Instant payments").takeIf { viewModel.isInstantPaymentVisible },
            item("InstantPenaltyClick", "Instant penalties"),
            item("Instant_Scan_Demand", "Instant scan"), item("MarkAttendance", "Attendance"),
            item("InstantMessageClick", "Instant messages"))) else null,
        SectionsGroupBean("Settings", listOf(item("HelpAndSupport", "Help and support"),
            item("EmergencyContacts", "Emergency contacts"), item("ChangeLanguage", "Change language"),
            item("GenerateTestData", "Generate test data")))
    )
    // userRewardBean is always null from this caller, so the inner overload never draws a reward
    // line here; banners come only from a Success status, and any other status gives an empty
    // list.
    val uiState = ProfileScreenViewModel.ProfileMenuUiState(
        sectionGroupItemBeans = groups,
        userRewardBean = null,
        bannerItemBeans = (banners as? DataUiResponseStatus.Success)?.data.orEmpty().map { BannerItemBean(it.icon, it.callToAction) },
        isLoading = essentials !is DataUiResponseStatus.Success
    )
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_back), "Back", Modifier.clickable { onActionTrigger("back_click") })
            Text("Profile", Modifier.weight(1f).padding(start = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            // While isRefreshIconEnabled is false the clickable ignores taps, so no extra profile
            // request starts from here.
            Icon(painterResource(R.drawable.ic_refresh_24), "Refresh",
                Modifier.clickable(enabled = viewModel.isRefreshIconEnabled) { viewModel.getUserProfile() })
        }
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(viewModel.deliveryBoyNameState.value, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(viewModel.deliveryBoyMobileNumberState.value)
            Text(viewModel.deliveryBoyCentres)
            // The click object is rebuilt on each recomposition around the remembered flag that
            // the dialog block at the end reads.
            Text("Star performer", Modifier.padding(vertical = 8.dp)
                .clickable(onClick = ShowStarPerformerSheetClick(showStarPerformerBottomSheet)), fontWeight = FontWeight.Medium)
        }
        // Exactly "regular" goes to the regular switch, and every other mode string, the empty one
        // included, goes to the instant switch; each click object is built and invoked at once.
        MorningInstantSection(viewModel) { mode ->
            if (mode == "regular") MorningInstantSwitchToRegularClick(onActionTrigger)() else MorningInstantSwitchToInstantClick(onActionTrigger)()
        }
        // The "Toggle" string handed to onButtonClickEvent is not read; the tap asks logoutUser to
        // proceed, passing it a click object around onActionTrigger. The capitaliser upper-cases
        // only the first character, so "my work" becomes "My work" and an empty name stays empty.
        ProfileScreen(uiState, onSectionItemClick = onActionTrigger,
            onButtonClickEvent = { viewModel.logoutUser(context, LogoutSectionToggleClick(onActionTrigger)) },
            capitalizeFirstLetterOfSentence = { it.replaceFirstChar { c -> c.uppercase() } })
    }
    if (viewModel.whetherShowLoaderState.value) CircularProgressIndicator()
    // A non-null message opens the dialog; the button and dismissal both set it back to null,
    // which removes the dialog on the next recomposition.
    viewModel.dialogErrorMessage.value?.let {
        AlertDialogWithTitleMessageAndButtons(message = it, onPositiveButtonClick = { viewModel.dialogErrorMessage.value = null },
            onDismiss = { viewModel.dialogErrorMessage.value = null })
    }
    // Tapping outside the dialog and pressing the sheet's own button both close it through the
    // same hide click object on the same flag.
    if (showStarPerformerBottomSheet.value) {
        Dialog(onDismissRequest = HideStarPerformerSheetClick(showStarPerformerBottomSheet)) {
            Card { StarPerformerBottomSheet(viewModel, HideStarPerformerSheetClick(showStarPerformerBottomSheet)) }
        }
    }
}

/** The menu's banners, option groups and the logout button, drawn from [uiState]. */
@Composable
fun ProfileScreen(
    uiState: ProfileScreenViewModel.ProfileMenuUiState,
    onSectionItemClick: (String) -> Unit,
    onButtonClickEvent: (String) -> Unit,
    capitalizeFirstLetterOfSentence: (String) -> String
) {
    Column(Modifier.fillMaxWidth()) {
        uiState.userRewardBean?.let { Text(it, Modifier.padding(16.dp)) }
        // While loading, a 120dp placeholder stands in for the banner; once loaded, only the first
        // banner is drawn, and an empty list draws nothing.
        if (uiState.isLoading) BannerLoadingSection(Modifier.height(120.dp))
        else uiState.bannerItemBeans.firstOrNull()?.let {
            AsyncImage(it.bannerImageUrl, null, Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 16.dp), contentScale = ContentScale.Crop)
        }
        // Each group gets a heading and a four-column grid; the nine My work options fill rows of
        // 4, 4 and 1.
        uiState.sectionGroupItemBeans.forEach { group ->
            Text(capitalizeFirstLetterOfSentence(group.groupName), Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp), fontWeight = FontWeight.SemiBold)
            // User scrolling is off so drags reach the outer scrolling column, and the 400dp cap
            // gives the lazy grid the bounded height it needs inside a vertically scrolling
            // parent.
            LazyVerticalGrid(GridCells.Fixed(4), Modifier.heightIn(max = 400.dp).padding(horizontal = 8.dp), userScrollEnabled = false) {
                items(group.sectionItemList.size) { SelectedSectionItem(group.sectionItemList[it], onSectionItemClick) }
            }
        }
        Button(onClick = { onButtonClickEvent("Toggle") }, Modifier.padding(16.dp).align(Alignment.CenterHorizontally)) { Text("Logout") }
    }
}
