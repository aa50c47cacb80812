/*
 * Wraps Material 3 Text in fixed text styles so screens pick a color, font size and weight by
 * function name instead of repeating them. Each function only forwards its text and modifier plus
 * its own fixed style, and holds no state. The first four also pass overflow, maxLines and
 * lineHeight through, TextGrayMedium10 passes only lineHeight, and the rest leave those to Text's
 * own defaults.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.cd.utility.color.red

/**
 * Defaults keep every line (maxLines is Int.MAX_VALUE) and clip instead of ellipsizing, and the
 * 18sp line height is 1.5 times the 12sp font. Uses DarkGray, a darker shade than the Color.Gray
 * in TextGrayMedium10.
 */
@Composable
fun TextGrayMedium12(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = 18.sp
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.DarkGray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Same parameters and defaults as TextGrayMedium12, so swapping between the two changes only the
 * color.
 */
@Composable
fun TextBlackMedium12(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = 18.sp
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * The 24sp default line height keeps the 1.5 ratio to the 16sp font. Passing maxLines = 1 with
 * TextOverflow.Ellipsis gives one truncated line.
 */
@Composable
fun TextBlackSemiBold16(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    lineHeight: TextUnit = 24.sp
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Same parameters and defaults as TextBlackMedium12, differing only in SemiBold weight.
 */
@Composable
fun TextBlackSemiBold12(text: String, modifier: Modifier = Modifier,
                        overflow: TextOverflow = TextOverflow.Clip,
                        maxLines: Int = Int.MAX_VALUE,
                        lineHeight: TextUnit = 18.sp) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Sets no lineHeight, overflow or maxLines, so Text's defaults decide wrapping and spacing.
 */
@Composable
fun TextBlackSemiBold14(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text, modifier = modifier, color = Color.Black, fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun TextBlackMedium14(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text, modifier = modifier, color = Color.Black, fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * The 16sp default line height is 1.6 times the 10sp font, a looser ratio than the 12sp helpers
 * use.
 */
@Composable
fun TextGrayMedium10(text: String, modifier: Modifier = Modifier, lineHeight: TextUnit = 16.sp) {
    Text(
        text = text, modifier = modifier, color = Color.Gray, fontSize = 10.sp,
        fontWeight = FontWeight.Medium, lineHeight = lineHeight
    )
}

@Composable
fun TextWhiteSemiBold14(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text, modifier = modifier, color = Color.White, fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Takes its color from the imported red value rather than a Compose Color constant, so changing
 * that value recolors every caller.
 */
@Composable
fun TextRedSemiBold14(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text, modifier = modifier, color = red, fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}
