package deliveryapp.talbebex.`in`.deliveryapp.ui.performance_insights.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.gray
import com.cd.utility.text.poppins_medium

// One performance score row: the score title and help text, the score value with its rating,
// and an arrow icon.
@Composable
fun PerformanceScoreItem(scoreText: String, helpText: String, score: Double, onClick: () -> Unit) {
    // The rating text and its color both come from the same score, so the label and color always
    // match.
    val (rating, ratingColor) = getPerformanceRatingAndColor(score)
    // Whole scores are shown without a decimal part
    val scoreLabel = if (score % 1 == 0.0) score.toInt().toString() else String.format("%.1f", score)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weight gives the text column only the width left after the score column and arrow are
        // measured, so a long title or help text is cut off with an ellipsis instead of pushing
        // them off the row.
        Column(modifier = Modifier.weight(1f)) {

            Text(text = scoreText, color = Color.Black, fontSize = 14.sp, fontFamily = poppins_medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = helpText, color = gray, fontSize = 13.sp, fontFamily = poppins_medium, overflow = TextOverflow.Ellipsis, maxLines = 2)
        }

        Row(verticalAlignment = Alignment.Top) {
            Column(horizontalAlignment = Alignment.End) {
                // The label is 3 for a score of 3.0 and 3.6 for 3.56. String.format uses the
                // default locale, so some devices show a comma as the decimal separator.
                Text(text = scoreLabel, color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = poppins_medium)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = rating, color = ratingColor, fontSize = 14.sp,fontFamily = poppins_medium)
            }
            Spacer(modifier = Modifier.width(6.dp))

            // Size is applied before padding, so the 16dp box keeps its size and the icon is drawn
            // 2dp lower inside it.
            Image(
                painter = painterResource(id = R.drawable.arrow_forward),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .padding(top = 2.dp)
            )
        }
    }
}
