/*
 * A swipe-to-confirm bar: the user drags a round arrow indicator to the right across a pill, and
 * once it settles at the far end the pill turns the primary color, shows a check icon with
 * "Acknowledged", and calls the callback. SwipeButton works out the drag range from the screen
 * width and keeps a two-anchor swipeable state. It derives two animated alphas from that state,
 * one hiding the indicator after completion and one fading the label while dragging.
 * partiallyInvisibleText makes the leading characters of a string transparent in proportion to a
 * factor.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

import android.util.Log
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.cd.utility.color.primaryColor
import com.cd.utility.text.poppins_medium
import deliveryapp.talbebex.`in`.deliveryapp.R
import com.cd.utility.color.lightPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerWidth_5dp
import kotlin.math.roundToInt

/**
 * Sizes itself from the parent's height, with a 1:1 aspect ratio, so it is a circle. The clip
 * comes before the background, so the color fills only the circle.
 */
@ExperimentalMaterialApi
@Composable
fun SwipeIndicator(modifier: Modifier, backgroundColor: Color) =
    Box(
        modifier = modifier
            .padding(1.dp)
            .fillMaxHeight()
            .clip(shape = CircleShape)
            .aspectRatio(1f, true)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The 40dp arrow fits inside the roughly 48dp circle left by the 50dp bar height minus 1dp
        // padding on each side.
        Image(painter = painterResource(id = R.drawable.img_swipe_arrow), contentDescription = null, Modifier.size(40.dp))
    }

/**
 * isComplete only seeds the completed flag on first composition; onSwipe runs when the drag
 * settles on the far anchor.
 */
@ExperimentalMaterialApi
@Composable
fun SwipeButton(
    modifier: Modifier = Modifier,
    text: String,
    isComplete: Boolean,
    doneImageVector: ImageVector = Icons.Rounded.Done,
    backgroundColor: Color = /*md_light_blue_500*/
        Color(0xFF03A9F4),
    onSwipe: () -> Unit
) {

    val configuration = LocalConfiguration.current
    // This is the full screen width, not the measured width of the bar, so the drag range assumes
    // the bar spans the screen.
    val screenWidth = configuration.screenWidthDp.toFloat()

    val density = LocalDensity.current
    val swipeIndicatorWidth = 80.dp


    // Converting dp to px and back leaves screen width minus 80dp; a 360dp screen gives 280dp of
    // travel.
    val swipeWidth = with(density) {
        val widthInPx = screenWidth * density.density
        widthInPx.toDp() - swipeIndicatorWidth
    }

    // Swipeable anchors and offsets are in pixels: at density 2.0, 280dp becomes 560px.
    val swipeWidthPx = with(density) { swipeWidth.toPx() }

    // Offset 0 is state 0 (idle) and the full travel is state 1 (completed).
    val anchors = mapOf(
        0f to 0,
        swipeWidthPx to 1
    )


    // Always starts at state 0. When isComplete is true, the indicator stays at the start but is
    // hidden by alphaState.
    val swipeableState = rememberSwipeableState(0)
    // remember has no key, so a later change to isComplete does not update the flag.
    val (isSwipeCompleted, setSwipeComplete) = remember {
        mutableStateOf(isComplete)
    }
    val alphaState by animateFloatAsState(
        targetValue = if (isSwipeCompleted)
            0f
        else
            1f,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        ),
        label = ""
    )

    val swipeTextAlpha = animateFloatAsState(
        targetValue = if (swipeableState.offset.value > 10f) {
            1 - swipeableState.progress.fraction
        } else {
            1f
        },
        label = ""
    )
    // Keyed on the settled state, so this runs once per change of that state, not on every drag
    // frame.
    LaunchedEffect(swipeableState.currentValue) {
        if (swipeableState.currentValue == 1) {
            setSwipeComplete(true)
            onSwipe()
        }
    }

    // The padding comes before clip and border, so the 16dp vertical gap lies outside the pill.
    Box(
        modifier = modifier
            .padding(vertical = 16.dp)
            .clip(CircleShape)
            .border(1.dp, lightPrimaryColor, CircleShape)
            .background(if (isSwipeCompleted) primaryColor else Color.White)
            .animateContentSize()
            .fillMaxWidth()
            .requiredHeight(50.dp),
        contentAlignment = Alignment.Center
    ) {
        SwipeIndicator(
            Modifier
                .align(Alignment.CenterStart)
                .alpha(alphaState)
                .offset {
                    IntOffset(
                        x = swipeableState.offset.value.roundToInt(),
                        y = 0
                    )
                }
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    thresholds = { _, _ ->
                        FractionalThreshold(0.3f)
                    },
                    orientation = Orientation.Horizontal
                ),
            backgroundColor = backgroundColor
        )

        // Declared after the indicator, so the label is drawn over it.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            //if completed then show icon
            if (isSwipeCompleted) {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = "done",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }
            SpacerWidth_5dp()
            Text(
                text = if (isSwipeCompleted) "Acknowledged" else text,
                modifier = Modifier
                    .alpha(if (!isSwipeCompleted) swipeTextAlpha.value else 1f),
                color = if (isSwipeCompleted)
                    Color.White
                else
                    primaryColor,
                fontWeight = FontWeight.Bold,
                fontFamily = poppins_medium,
                textAlign = TextAlign.Center
            )
        }
    }
}


fun partiallyInvisibleText(text: String, visibilityFactor: Float): AnnotatedString {

    Log.d("swipe_action", "text mani")


    // Above 0.4 the factor is raised by 0.3, capped at 1. With 10 characters, a factor of 0.5 becomes 0.8, so 8
    // characters are covered.
    val visibilityFactorModified = if (visibilityFactor > 0.4) {
        (visibilityFactor + 0.3f).coerceAtMost(1f)
    } else visibilityFactor
    // toInt truncates: 7 characters at factor 0.5 become 0.8, which gives 5.6, so 5 characters are
    // covered. A factor of 0 covers none.
    val visibleLetters = (text.length * visibilityFactorModified).toInt()
    val builder = AnnotatedString.Builder()
    builder.append(text)
    // Only the color changes and the full text stays, so the string's width does not shift as
    // letters vanish.
    builder.addStyle(SpanStyle(color = Color.Transparent), 0, visibleLetters)
    return builder.toAnnotatedString()
}
