/*
 * Renders one delivery-preference row: an icon and title on the left, and on the right an optional
 * voice-instruction player plus a checkbox for selectable preferences. Before layout, invoke picks
 * what the player receives from the customer of deliveryModel. It uses the voice note when there
 * is one, flagged as a URL if it starts with "http", and otherwise falls back to the customer
 * remarks as text. The checked state lives in isCheckedState, which the caller owns and which the
 * checkbox listener also updates.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cd.utility.text.poppins_medium
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.DeliveryDetailsVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerWidth_5dp

class DeliveryPreferenceCardRowLambda(
	private val playVoiceInstructions: Boolean,
	private val deliveryModel: DeliveryModel?,
	private val icon: Int,
	private val isSelectable: Boolean,
	private val title: String,
	private val viewModel: DeliveryDetailsVM,
	private val onSelected: (Boolean) -> Unit,
	private val isCheckedState: MutableState<Boolean>
) {
	@Composable
	operator fun invoke() {
		val isPlaying by remember {
			mutableStateOf(false)
		}
		
		// These are plain locals recomputed on every recomposition; they keep their initial values
		// when voice instructions are off or the customer has neither a voice note nor remarks.
		var isUrl = false
		var voiceUrlOrText = ""
		if (playVoiceInstructions) {
			// A voice note starting with "http" is played as audio, any other voice note is shown as text
			if (deliveryModel?.customer?.voiceNote?.isNotEmpty() == true) {
				if (deliveryModel?.customer?.voiceNote.toString().startsWith("http")) {
					voiceUrlOrText = deliveryModel?.customer?.voiceNote.toString()
					isUrl = true
				} else {
					// A whitespace-only note such as "  " passes the isNotEmpty check above but is
					// blank, so "No remarks" is shown instead.
					voiceUrlOrText = deliveryModel?.customer?.voiceNote.toString().takeIf { it.isNotBlank() } ?: "No remarks"
				}
			} else if (deliveryModel?.customer?.remarks?.isNotEmpty() == true) {
				// Remarks are consulted only when the voice note is null or empty, and are never
				// treated as a URL.
				voiceUrlOrText = deliveryModel?.customer?.remarks.toString().takeIf { it.isNotBlank() } ?: "No remarks"
			}
		}
		
		Row(modifier = Modifier
				.padding(12.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically) {
			Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
				Image(painter = painterResource(icon),
					contentDescription = "",
					modifier = Modifier.size(40.dp)
				)
				SpacerWidth_5dp()
				Text(text = title,
					color = if (isSelectable) Color.Black else Color.Red,
					fontSize = 12.sp,
					fontFamily = poppins_medium
				)
			}
			Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
				if(playVoiceInstructions) {
					PlayVoiceInstructions(voiceUrlOrText, isUrl, viewModel)
				}
				SpacerWidth_5dp()
				if (isSelectable) {
					// Reading isCheckedState.value here makes the row recompose when the shared
					// state changes; the listener passes the new value to
					// DeliveryPreferenceCardCheckedListener with the same state holder and
					// onSelected.
					RoundedCheckBox(checkedState = isCheckedState.value,
						listener = { DeliveryPreferenceCardCheckedListener(onSelected, isCheckedState).invoke(it) })
				}
			}
		}
	}
}
