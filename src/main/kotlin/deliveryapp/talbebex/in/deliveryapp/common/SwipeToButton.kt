/*
 * A Compose swipe-to-confirm control in which a white circular thumb is dragged horizontally along
 * a rounded track, and reaching the end anchor triggers haptic feedback and the completion
 * callback. SwipeToButton owns the SwipeableState and hands it to Track, which measures its own
 * width to place the End anchor and applies the swipeable modifier, while Thumb reads the same
 * state's offset to position itself. The isLoading flag picks the initial anchor, drives an effect
 * that animates the thumb to End or back to Start, and swaps the hint text and the thumb's icon
 * for a spinner.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package deliveryapp.talbebex.`in`.deliveryapp.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeProgress
import androidx.compose.material.SwipeableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun SwipeToButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean, isEnabled: Boolean = true,
    btnTitle: String, btnColor: Color = Color.LightGray,
    onSwipeCompleted: () -> Unit
) {

    val isUnlocked = remember {
        mutableStateOf(false)
    }

    // The caller's modifier is not applied to this outer Box; it is passed down to Track.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        val haptic = LocalHapticFeedback.current

        // Only the End anchor counts as a completed swipe; settling back at Start does nothing.
        fun isCompleted(anchor: SwipeAnchor) = anchor == SwipeAnchor.End
        // The confirm lambda always returns true, so every anchor change is accepted; the side
        // effects run only for End.
        val swipeableState = rememberSwipeableState(
            initialValue = if (isLoading) SwipeAnchor.End else SwipeAnchor.Start,
        ) {
            if (isCompleted(it)) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                isUnlocked.value = true
                onSwipeCompleted.invoke()
            }
            true
        }

        // The derived state recomputes only when progress changes, and reading its value here
        // recomposes this function so Track gets the new fraction.
        val swipeFraction = remember { derivedStateOf { calculateSwipeFraction(swipeableState.progress) } }

        // Keep the thumb position in sync with the loading state
        LaunchedEffect(isLoading) {
            // Because the effect restarts on every isLoading change, the thumb slides back to
            // Start when loading ends, ready for another swipe.
            swipeableState.animateTo(
                if (isLoading) SwipeAnchor.End else SwipeAnchor.Start
            )
        }

        Track(
            swipeState = swipeableState,
            swipeFraction = swipeFraction.value,
            enabled = isEnabled,
            color = btnColor,
            modifier = modifier
        ) {
            // The horizontal inset of the thumb size plus 8dp keeps the text clear of the thumb at
            // either anchor.
            Hint(
                text = if (!isLoading) btnTitle else "Submitting...",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(PaddingValues(horizontal = Thumb.size + 8.dp))
            )
            // The offset lambda reads the drag offset during layout, so the thumb follows the
            // finger without recomposing this content.
            Thumb(
                isLoading = isLoading,
                modifier = Modifier
                    .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
            )
        }
    }
}

/**
 * Returns the thumb's position as 0 at Start through 1 at End, whatever the drag direction; for
 * example, from End toward Start with fraction 0.25, it gives 1 - 0.25 = 0.75.
 */
fun calculateSwipeFraction(progress: SwipeProgress<SwipeAnchor>): Float {
    val atAnchor = progress.from == progress.to
    val fromStart = progress.from == SwipeAnchor.Start
    return if (atAnchor) {
        if (fromStart) 0f else 1f
    } else {
        if (fromStart) progress.fraction else 1f - progress.fraction
    }
}

val Blue = Color(0xFF52B0E9)
val AlmostGrey = Color(0xFF798483)

@Composable
fun Thumb(
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(Thumb.size)
            .background(Color.White, CircleShape)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.padding(2.dp),
                color = Color.Black, strokeWidth = 2.dp
            )
        } else {
            Image(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null
            )
        }
    }
}

@Composable
fun Track(
    swipeState: SwipeableState<SwipeAnchor>, swipeFraction: Float,
    enabled: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current
    // Holds 0 until onSizeChanged reports the first measured width, so maxOffset is negative
    // during the first composition.
    val width = remember {
        mutableIntStateOf(0)
    }
    // Furthest the thumb may travel: track width minus thumb and paddings
    val maxOffset = remember(width.intValue) {
        // The 10dp matches the track's horizontal padding on the left; the 12dp leaves room on the
        // right beyond the 10dp padding there.
        width.intValue - with(density) { (Thumb.size + 10.dp + 12.dp).toPx() }
    }
    // Rebuilt on every composition, so the End anchor moves once the measured width changes
    // maxOffset.
    val anchors = mapOf(
        0f to SwipeAnchor.Start,
        maxOffset to SwipeAnchor.End
    )
    val snapThreshold = 0.8f
    // Leaving Start, the thumb must pass 80% of the way before it snaps to End; leaving End, it
    // only has to be pulled 20% of the way back toward Start.
    val thresholds = remember {
        { from: SwipeAnchor, _: SwipeAnchor ->
            if (from == SwipeAnchor.Start) FractionalThreshold(snapThreshold)
            else FractionalThreshold(1f - snapThreshold)
        }
    }
    val backgroundColor by remember(swipeFraction) {
        derivedStateOf { calculateTrackColor(swipeFraction) }
    }
    // onSizeChanged comes first in the chain, so it reports the full track width, including the
    // padding that is added later.
    Box(
        modifier
            .onSizeChanged { width.intValue = it.width }
            .height(56.dp)
            .fillMaxWidth()
            .swipeable(
                state = swipeState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = enabled,
                thresholds = thresholds,
                velocityThreshold = Track.velocityThreshold
            )
            .background(
                color = color,
                shape = RoundedCornerShape(50)
            )
            .padding(PaddingValues(horizontal = 10.dp, vertical = 8.dp)),
        content = content
    )
}

@Composable
fun Hint(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.White,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Fades white to fully transparent over the first 35% of the swipe; a fraction of 0.175 gives 0.5
 * along the blend, and anything at or above 0.35 is clamped to transparent.
 */
fun calculateHintTextColor(swipeFraction: Float): Color {
    return lerp(
        Color.White, Color.White.copy(alpha = 0f), (swipeFraction / 0.35f).coerceIn(0f..1f)
    )
}

/**
 * Blends AlmostGrey into Blue over the first 40% of the swipe; a fraction of 0.2 is halfway, and
 * fractions from 0.4 upward stay fully Blue.
 */
fun calculateTrackColor(swipeFraction: Float): Color {
    return androidx.compose.ui.graphics.lerp(
        AlmostGrey, Blue, (swipeFraction / 0.4f).coerceIn(0f..1f)
    )
}
