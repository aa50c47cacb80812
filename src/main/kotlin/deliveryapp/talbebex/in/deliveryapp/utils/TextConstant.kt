/*
 * Reusable Jetpack Compose pieces that place text, drawable images and vector icons inside
 * rounded, bordered or card-shaped containers. Most of them hold no state: they draw what they are
 * given and pass taps to the caller's callbacks. The one exception is TextBox_with_Icon, which
 * keeps a remembered flag and switches between two icons without telling the caller. Many of them
 * take their font, size and color from shared text helpers and color constants instead of styling
 * the text here. Nothing here needs to be called in a set order; each function stands alone.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.blue
import com.cd.utility.color.lightPrimaryColor
import com.cd.utility.color.lightShadePrimaryColor
import com.cd.utility.color.lightestPrimaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.orange
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.textWhite

import com.cd.utility.text.Text_Poppins_Medium_10dp_lightGray
import com.cd.utility.text.Text_Poppins_Medium_14dp_Black
import com.cd.utility.text.Text_Poppins_Regular_10dp_white
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Black
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Red
import com.cd.utility.text.poppins_medium
import com.cd.utility.text.poppins_regular

import com.cd.utility.text.Text_Poppins_Medium_12dp_BlackText
import com.cd.utility.text.Text_Poppins_Medium_12dp_LightGrayColor_withStyle
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_black_withStyle

/**
 * title is the larger bold line shown above name. Both are white, so this needs a dark background
 * behind it.
 */
@Composable
fun BottomText(title: String, name: String) {
    // The column is only as wide as the wider of the two texts, so the shorter line is centered
    // under the longer one.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = textWhite,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = name,
            color = textWhite,
            fontSize = 15.sp,
        )
    }
}


@Composable
fun TextContainer(
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight?= null,
    fontFamily: FontFamily?= null,
    textAlign: TextAlign? = null,
    color: Color,
    borderColor: Color = lightPrimaryColor,
    background: Color = lightestPrimaryColor
) {
    // The modifier order matters here. The border and rounded background are drawn over the full
    // width from fillMaxWidth. Padding comes last, so the 16dp inset sits inside the filled,
    // bordered area and the background shows behind it.
    Text(
        text = text,
        modifier = Modifier
            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(16.dp))  // Border
            .fillMaxWidth()
            .background(background, RoundedCornerShape(16.dp)  )// Background
            .padding(16.dp),  // Padding
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign
    )
}

/**
 * The play/pause state lives only in this composable and starts as false, so playIcon shows first.
 * No callback reports the toggle, and the flag is lost when the function leaves the composition.
 * The Row's weight(1f) text takes whatever width is left after the 40dp icon button.
 */
@Composable
fun TextBox_with_Icon(text: String,
                      fontSize: TextUnit,
                      fontWeight: FontWeight?,
                      fontFamily: FontFamily?,
                      textAlign: TextAlign ?,
                      color: Color,
                      playIcon: ImageVector,
                      pauseIcon: ImageVector) {

    // State to track whether the pause icon is shown
    val isPlaying = remember { mutableStateOf(false) }

    // Row to arrange the Text and IconButton, and ensure they fill the parent width
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {  },

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text composable with border, background, and padding
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)  // This allows the Text to take available space
                .border(
                    BorderStroke(1.dp, lightPrimaryColor),
                    RoundedCornerShape(4.dp)
                )  // Border
                .background(blue, RoundedCornerShape(4.dp))  // Background
                .padding(10.dp),  // Padding
            color = color,

            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign
        )

        // IconButton to toggle between play and pause icons
        Box(
            modifier = Modifier
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
                .background(textWhite, RoundedCornerShape(12.dp))
                .border(BorderStroke(1.dp, lightPrimaryColor), RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Both the IconButton and the Icon inside it flip the same flag when tapped. The tint
            // follows that flag: orange while pauseIcon shows, primaryColor while playIcon shows.
            IconButton(
                onClick = { isPlaying.value = !isPlaying.value }, // Toggle play/pause
                modifier = Modifier
                    .size(40.dp)  // Size of the IconButton
            ) {
                val painter = if (isPlaying.value) pauseIcon else playIcon
                Icon(
                    painter = rememberVectorPainter(painter),
                    contentDescription = "Icon",
                    modifier=Modifier.clickable { isPlaying.value = !isPlaying.value },
                    tint = if (isPlaying.value) orange else primaryColor,
                )
            }
        }
    }
}

/**
 * The callback always gets the same fixed string, whatever icon or texts were passed, so a caller
 * cannot tell two of these columns apart through the argument.
 */
@Composable
fun Column_Image_HeadText_SubText(
    icon: Int,
    HeadText: String,
    SubText: String,
    onItemClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                onItemClick("PenaltyClick")
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {


        // Clip comes before background, so the light fill is a 40dp circle behind the image. Crop
        // scales the drawable to cover that square before the circle trims it.
        Image(
            painter = painterResource(icon),
            contentDescription = "image",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(lightestPrimaryColor),
            contentScale = ContentScale.Crop
        )

        SpacerHeight_5dp()// Add some space between the icon and text

        Text_Poppins_Medium_10dp_lightGray(HeadText)
        Text_Poppins_SemiBold_12dp_Black(SubText)
    }
}



/**
 * This matches Column_Image_HeadText_SubText in layout and click handling. The only difference is
 * that the sub text is drawn with the red semibold style.
 */
@Composable
fun Column_Image_HeadText_RedSubText(
    icon: Int,
    HeadText: String,
    SubText: String,
    onItemClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                onItemClick("PenaltyClick")
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {


        Image(
            painter = painterResource(icon),
            contentDescription = "image",
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(lightestPrimaryColor),
            contentScale = ContentScale.Crop
        )

        SpacerHeight_5dp()// Add some space between the icon and text

        Text_Poppins_Medium_10dp_lightGray(HeadText)
        Text_Poppins_SemiBold_12dp_Red(SubText)
    }
}

/**
 * Tapping anywhere in the padded row calls onClick. The click modifier comes before padding, so
 * the 16dp margin is also tappable. The image is the first child and sits at the start edge,
 * followed by the texts.
 */
@Composable
fun Row_HeadText_SubText_TrailingIcon(
    fontIcon: Int,
    HeadText: String,
    SubText: String,
    onClick: (String) -> Unit
) {
    // Parent Row
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick("") }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(fontIcon),
            contentDescription = "image",
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Crop
        )

        // This fixed 16dp gap, together with weight(1f) on the text column, means SpaceBetween has
        // no leftover space to spread. The texts therefore start right after the gap.
        Spacer(Modifier.width(16.dp))

        // Second Column: head text and sub text
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text_Poppins_Medium_14dp_Black(HeadText)
            Text_Poppins_Medium_10dp_lightGray(SubText)
        }
    }
}

/**
 * A tap on the image is handled by the image's own clickable, and a tap elsewhere on the card by
 * the card's. Both call the same onClick, so the result is the same either way.
 */
@Composable
fun DocumentsCard(
    name: String,
    description: String,
    icon: Int,
    onClick: () -> Unit
) {

    // Card for each item
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 14.dp, end = 0.dp, bottom = 0.dp)
            .clickable { onClick() },  // Handle click event here
        shape = RoundedCornerShape(20.dp),
        backgroundColor = textWhite,
        elevation = 0.dp, // No elevation
        border = BorderStroke(1.dp, lightShadePrimaryColor) // Adding a border around the card
    ) {
        // The card's only child is this column, which holds the one padded row. The 14dp top
        // padding set on the card modifier adds space above the card, outside its border.
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 14.dp,
                        end = 16.dp,
                        bottom = 14.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Weight(1f) lets the name and description take all the width the 24dp image does
                // not use. Long text wraps here instead of pushing the image off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text_Poppins_SemiBold_12dp_Black(name)
                    Text_Poppins_Medium_10dp_lightGray(description)
                }

                // Right Side: Icon (Clickable)
                Image(
                    painter = painterResource(icon),
                    contentDescription = name,
                    modifier = Modifier.size(24.dp) // Icon size
                        .padding(2.dp) // Padding for the icon
                        .clickable {  onClick() } // Handle click event for the icon
                    ,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

}


/**
 * SpaceBetween only pushes valueText to the end edge if the caller's modifier gives the row extra
 * width, for example with fillMaxWidth. If the row wraps its content, the two texts sit side by
 * side.
 */
@Composable
fun Row_StartText_EndText(
    modifier: Modifier,
    keyText: String,
    valueText: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text_Poppins_Medium_10dp_lightGray(
            text = keyText,
        )


        Text_Poppins_Medium_10dp_lightGray(
            text = valueText
        )

    }
}

/**
 * Zero and negative amounts draw nothing at all: no spacers, row or divider. A positive amount
 * that rounds down still shows, so 0.004 appears as "₹0.00".
 */
@Composable
fun TwoTextRow(leftText: String, rightNumber: Double) {
    // Row to display two texts side by side
    if (rightNumber <= 0.0) return

   // The column adds 5dp above and below the row. The divider is emitted after the column, not
   // inside it, so where it lands depends on the caller's layout. In a parent Column it comes
   // directly below.
   Column(
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.Start
   ) {
       SpacerHeight_5dp()
       Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text_Poppins_Medium_12dp_LightGrayColor_withStyle(leftText)
            // The weighted spacer takes all the free width, which pins the amount to the end edge
            // while the label stays at the start.
            Spacer(modifier = Modifier.weight(1f))
            // The amount is rounded to two decimal places, so 50.0 shows as "₹50.00" and 12345678.0
            // as "₹12345678.00". No grouping is applied.
            Text_Poppins_SemiBold_12dp_black_withStyle("₹" + "%.2f".format(rightNumber))
        }

       SpacerHeight_5dp()

   }
       // Divider line
       Divider(modifier = Modifier.fillMaxWidth())


}

/**
 * The corner radius defaults to 20dp, which gives a pill shape for single-line text. The padding
 * is uneven: 8dp on the sides, 1.5dp on top and none at the bottom.
 */
@Composable
fun ActionText(text: String, color: Color, cornerRadius: Dp = 20.dp) {

    // Rounded corner shape with configurable radius
    val roundedShape = RoundedCornerShape(cornerRadius)

    // The 4dp start padding is on the card modifier, so it sits outside the colored shape. It
    // separates this label from whatever comes before it in a row.
    Card(
        modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        shape = roundedShape,
        backgroundColor = color,
        elevation = 0.dp
    ) {
        // Box with white text
        Box(
            modifier = Modifier.padding(
                start = 8.dp, top = 1.5.dp, end = 8.dp, bottom = 0.dp
            ),
            contentAlignment = Alignment.TopStart
        ) {
            Text_Poppins_Regular_10dp_white(
                text = text
            )
        }
    }
}

/**
 * The layout matches ActionText with the radius fixed at 20dp. Only the text style differs: medium
 * 12 black instead of regular 10 white.
 */
@Composable
fun TextWithBackground(
    text: String,
    color: Color
) {
    val roundedShape = RoundedCornerShape(20.dp)
    Card(
        modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        shape = roundedShape,
        backgroundColor = color,
        elevation = 0.dp
    ) {
        // Box with black text
        Box(
            modifier = Modifier.padding(start = 8.dp, top = 1.5.dp, end = 8.dp, bottom = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text_Poppins_Medium_12dp_BlackText(
                text = text
            )
        }
    }
}

/**
 * Every visual parameter has a default except the colors. A caller that passes only text, the two
 * colors and onClick gets a 20dp pill with 10dp by 1.5dp padding.
 */
@Composable
fun TextWithCustomBg(
    text: String,
    color: Color,
    textColor: Color,
    fontSize: TextUnit = 12.sp, // Default font size
    cornerRadius: Dp = 20.dp, // Default corner radius
    paddingValues: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 1.5.dp), // Default padding
    fontWeight: FontWeight = FontWeight.Normal, // Default font weight
    onClick: () -> Unit
) {
    val roundedShape = RoundedCornerShape(cornerRadius)

    // The clickable comes after the 4dp start padding, so only the colored card reacts to taps and
    // the gap before it does not.
    Card(
        modifier = Modifier
            .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .clickable(onClick = onClick),
        shape = roundedShape,
        backgroundColor = color,
        elevation = 0.dp
    ) {
        // Box with customizable padding and text
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = poppins_medium
            )
        }
    }
}

/**
 * Like TextWithCustomBg, with a 24dp image before the text and an 8dp gap between them. Clicks are
 * handled on the whole card.
 */
@Composable
fun TextWithCustomBgAndIcon(
    text: String,
    color: Color,
    textColor: Color,
    icon: Int, // Resource ID of the icon
    fontSize: TextUnit = 12.sp, // Default font size
    cornerRadius: Dp = 20.dp, // Default corner radius
    paddingValues: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 1.5.dp), // Default padding
    fontWeight: FontWeight = FontWeight.Normal, // Default font weight
    showBorder: Boolean = false, // Whether to show a border around the button
    onClick: () -> Unit
) {
    val roundedShape = RoundedCornerShape(cornerRadius)

    // Border color: light primary color when the border is shown, otherwise the background color
    val borderColor = if (showBorder) lightPrimaryColor else color
    // A 1dp stroke is always passed to the card. When showBorder is false its color equals the
    // background, so it does not stand out against the fill.
    Card(
        modifier = Modifier
            .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .clickable(onClick = onClick),
        shape = roundedShape,
        backgroundColor = color,
        border = BorderStroke(width = 1.dp, color = borderColor), // Customizable border
        elevation = 0.dp
    ) {
        // Row with customizable padding and icon + text
        Row(
            modifier = Modifier.padding(paddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Add the icon
            Image(
                painter = painterResource(id = icon),
                contentDescription = "icon",
                modifier = Modifier.size(24.dp), // Adjust the icon size to ensure fit
            )

            // Add the text
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = poppins_medium
            )
        }
    }
}


/**
 * No color is passed, so the text takes its color from the surrounding content color. With
 * softWrap false and maxLines 1, text wider than the space is cut to one line ending in an
 * ellipsis.
 */
@Composable
fun Text14spGray(text: String) {
    Text(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = poppins_regular,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}
