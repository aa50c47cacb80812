/*
 * Shows the partner's refer-and-earn details from the view model's state flow, together with the
 * screen's two questions. A Success status fills a lazy column with one header item plus one item
 * per question. Failure shows the error text, and any other status a centred spinner. The refresh
 * button and the copied label go through helpers that receive this screen's state objects. FaqItem
 * keeps its own open state and scrolls an opened answer into view.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.refer_and_earn

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.referral_code.presentation.beans.FaqQuestionAnswerBean
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus
import kotlinx.coroutines.launch

/**
 * Refer and earn: the partner's referral code (tap to copy), their referrals and earnings, the
 * programme's conditions and its questions; "Back" leaves the screen.
 */
@Composable
fun ReferAndEarnScreen(viewModel: ReferAndEarnViewModel, businessType: Int, onActionPerformed: (String) -> Unit) {
    val state by viewModel.referAndEarnStateFlow.collectAsState()
    // Starts false and is handed to refreshReferAndEarn on each refresh tap, so that helper sees
    // the same state object across calls.
    val isRefreshing = remember { mutableStateOf(false) }
    // Remembered so the copied suffix survives recomposition; it turns true on each tap of the
    // code.
    val isCopied = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    // Restarts whenever the flag changes, but resetCopiedState runs only when the flag has just
    // become true.
    LaunchedEffect(isCopied.value) { if (isCopied.value) resetCopiedState(isCopied) }
    // Built from string resources on each recomposition; its two entries set how many question
    // items follow and in what order.
    val faqs = listOf(
        FaqQuestionAnswerBean(stringResource(R.string.what_is_db_referral_program), stringResource(R.string.the_referral_program_allows_existing_delivery_partners_to_refer_new_candidates_and_earn_rewards_when_specific_conditions_are_met_by_the_referred_partner)),
        FaqQuestionAnswerBean(stringResource(R.string.how_can_i_track_the_status_of_my_referrals), stringResource(R.string.referral_status_can_be_checked_on_refer_a_friend_tab_with_their_statuses_as_pending_successful_earned))
    )
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onActionPerformed("Back") }, content = backIcon)
            Text("Refer and earn", Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            // Launched in the composition's scope, so the suspend refresh is cancelled if the
            // screen leaves; whether the state is Loading is read at tap time and passed along.
            IconButton(onClick = { scope.launch { refreshReferAndEarn(state is DataUiResponseStatus.Loading, viewModel, businessType, isRefreshing) } }) {
                Icon(painterResource(R.drawable.ic_refresh_24), contentDescription = "Refresh")
            }
        }
        when (val status = state) {
            is DataUiResponseStatus.Success -> LazyColumn(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val details = status.data
                // All the details sit in one lazy item, so they are composed and scrolled as a
                // single block.
                item {
                    Image(painterResource(R.drawable.refer_and_earn_banner), null, Modifier.fillMaxWidth().height(120.dp))
                    // A null eligibility counts as not eligible. The server's message or a default
                    // line is shown, and return@item ends the header there, while the question
                    // items below still appear.
                    if (details.isEligibleForReferral != true) {
                        Text(details.referralMessage ?: stringResource(R.string.there_is_no_active_referral_program_at_your_centre))
                        return@item
                    }
                    details.referralMessage?.let { Text(it) }
                    Text(stringResource(R.string.share_your_referral_code), fontWeight = FontWeight.SemiBold)
                    // After a tap, the code is followed by the copied text in brackets until the
                    // flag turns false; the clipboard receives the bare code.
                    Text(if (isCopied.value) "${details.referralCode} (${stringResource(R.string.copied)})" else details.referralCode.orEmpty(),
                        Modifier.clickable { clipboard.setText(AnnotatedString(details.referralCode.orEmpty())); isCopied.value = true },
                        fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // Missing counts and amounts are shown as 0.
                    Text("Pending referrals: ${details.pendingReferrals ?: 0}")
                    Text("Successful referrals: ${details.successfullReferrals ?: 0}")
                    Text("Referral amount earned: ₹${details.referralAmountEarned ?: 0}")
                    Text("Joining amount earned: ₹${details.joiningAmountEarned ?: 0}")
                    // The reward and conditions appear only when the server sent a config; missing
                    // numbers inside it show as 0.
                    details.referralConfig?.let { config ->
                        Text("${stringResource(R.string.referral_amount)}: ₹${config.referralAmount ?: 0}")
                        Text("Conditions: ${config.minAttendanceDays ?: 0} days present, ${config.minOrders ?: 0} orders")
                        // A null centre list leaves the text after "Valid in:" empty; otherwise
                        // each name passes through CityNameTitleCase and the names are joined with
                        // commas.
                        Text("Valid in: ${config.validForCentresList.orEmpty().joinToString(", ", transform = CityNameTitleCase)}")
                    }
                }
                // Keys join the index and question, for example "0" followed by the first
                // question, so they stay unique even if two questions read the same; the content
                // type and item body come from the helper objects built on the list.
                items(faqs.size, FaqSectionKeyLambda({ index, item -> "$index${item.question}" }, faqs), FaqSectionContentTypeLambda(faqs)) { index ->
                    FaqSectionItemLambda(faqs, faqs).invoke(this, index)
                }
            }
            is DataUiResponseStatus.Failure -> Text(status.errorMessage, Modifier.padding(16.dp))
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/** One question: a tap shows or hides its answer, and an opened answer is scrolled into view. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FaqItem(srNo: Int, question: String, answer: String, showDivider: Boolean) {
    // Each question remembers its own open state, starting closed.
    val expanded = remember { mutableStateOf(false) }
    val isFocusRequested = remember { mutableStateOf(false) }
    // Remembered so the instance attached by the modifier below is the same one the scroll helper
    // receives.
    val requester = remember { BringIntoViewRequester() }
    // Reruns on every toggle but asks to bring the item into view only when it opens.
    LaunchedEffect(expanded.value) { if (expanded.value) bringFaqItemIntoView(requester, isFocusRequested) }
    // The requester covers the whole column, answer included, and clickable comes before padding,
    // so the padded area also takes taps.
    Column(Modifier.fillMaxWidth().bringIntoViewRequester(requester).clickable { expanded.value = !expanded.value }.padding(vertical = 8.dp)) {
        Text("$srNo. $question", fontWeight = FontWeight.SemiBold)
        if (expanded.value) Text(answer, Modifier.padding(top = 4.dp))
        // Drawn only when the caller asks, so a list can leave it off for a chosen item.
        if (showDivider) HorizontalDivider(Modifier.padding(top = 8.dp))
    }
}
