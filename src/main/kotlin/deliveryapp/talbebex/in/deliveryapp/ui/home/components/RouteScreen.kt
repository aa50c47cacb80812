/*
 * Lays out the home route screen from top to bottom: a banner pager whose taps are forwarded
 * through onRedirect, a row of three complaint counters read from HomeVM, and a centred route
 * status area built from the nullable route arguments. Each nullable argument hides its own
 * element when it is null, so the caller decides what shows by which values it passes.
 * ComplaintsStatCard draws one counter card, and completeRouteLabel returns a row-scoped
 * composable lambda holding a fixed label.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cd.utility.text.poppins_medium
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.model.CommunicationMessageModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import com.cd.utility.color.bg
import com.cd.utility.color.blackText
import com.cd.utility.color.green
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.homeYellow
import com.cd.utility.color.lightGray
import com.cd.utility.text.poppins_semiBold
import com.cd.utility.color.primaryColor
import androidx.compose.foundation.layout.RowScope

/**
 * Holds no state of its own. Every value shown comes from parameters or from HomeVM reads made
 * during composition, and the two callbacks run only on taps.
 */
@Composable
fun RouteScreen(
    modifier: Modifier = Modifier,
    viewModel: HomeVM,
    bannerList: List<CommunicationMessageModel>?,
    routeTitle: String?,
    routeErrorMessage: String?,
    routeDistanceMessage: String?,
    routeImage: Int?,
    isSendDistanceVisible: Boolean,
    onRedirect: (String) -> Unit,
    sendDistanceTask: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(bg),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner list may be null and is passed on unchanged; any string the pager hands back
        // goes straight to onRedirect.
        BannerPager(list = bannerList, onRedirect = {
            onRedirect(it)
        })
        Spacer(Modifier.height(50.dp))
        // The click handler sits on the whole row, so tapping any of the three cards or the gaps
        // between them triggers the same live-complaints redirect. The cards have no click
        // handling of their own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp).clickable(onClick = {
                    viewModel.redirectToLiveComplaints()
                }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each card gets weight 1f, so the width left after padding and the two spacers is
            // split three ways. For example, a 360dp width minus 32dp of padding and 32dp of
            // spacers leaves 296dp, about 98.7dp per card.
            ComplaintsStatCard(
                "Total Complaints", viewModel.totalLiveComplaints.value,
                    Color.Blue, modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(16.dp))

            ComplaintsStatCard(
                "Resolved", viewModel.totalResolvedComplaints.value,
                    green, modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(16.dp))

            ComplaintsStatCard(
                "Pending", viewModel.totalPendingLiveComplaints.value,
                    homeYellow, modifier = Modifier.weight(1f)
            )
        }
        // weight(1f) gives this column the height left below the banner and the counters, and
        // Center arrangement places the route content in the middle of that space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // routeImage is a drawable resource id. When it is null no image is drawn, but the 8dp
            // spacer below is still added.
            if (routeImage != null) {
                Image(
                    painter = painterResource(id = routeImage),
                    contentDescription = routeTitle,
                    modifier = Modifier.size(80.dp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // The error and distance messages are independent, so both, one or neither may appear.
            // The 20dp spacer between them stays either way.
            if (routeErrorMessage != null) {
                Text(
                    text = routeErrorMessage,
                    color = lightGray,
                    fontSize = 13.sp,
                    fontFamily = poppins_medium
                )
            }
            Spacer(modifier = Modifier.height(20.dp))

            if (routeDistanceMessage != null) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = routeDistanceMessage,
                    color = blackText,
                    fontSize = 13.sp,
                    fontFamily = poppins_medium,
                    textAlign = TextAlign.Center
                )
            }
            // The button and its leading spacer appear together only when isSendDistanceVisible is
            // true, so hiding the button also removes the 20dp gap.
            if (isSendDistanceVisible) {
                Spacer(modifier = Modifier.height(20.dp))
                Button(
                    onClick = sendDistanceTask,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = primaryColor,
                        contentColor = Color.White
                    ),
                    shape = RoundedCornerShape(20.dp),
                ) {
                    Text("Send Distance")
                }
            }
        }
    }
}

/**
 * Shows the title on one line, cut with an ellipsis when too long for the card, above the count
 * drawn in the given color. The caller's modifier goes on the Card, which is how the row's weights
 * reach it.
 */
@Composable
fun ComplaintsStatCard(
    title: String,
    count: Int,color : Color,modifier: Modifier
) {
    Card(
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        modifier = modifier
    ) {
        // The background comes before the padding, so the padded margin is white as well.
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = Color.Gray,
                fontSize = 12.sp,
                fontFamily = poppins_medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = count.toString(),
                color = color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = poppins_semiBold
            )
        }
    }
}


/**
 * Returns a new lambda on each call and composes nothing itself. The lambda can only be invoked
 * with a RowScope receiver, such as a Row or Button content slot.
 */
fun completeRouteLabel(): @Composable RowScope.() -> Unit = {
    Text("Complete your route")
}
