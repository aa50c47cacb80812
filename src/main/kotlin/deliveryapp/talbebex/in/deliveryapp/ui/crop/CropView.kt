/*
 * Shows a picture with a movable crop frame and cuts out the framed part on demand. The frame is
 * kept in one remembered state as fractions of the picture, so the same numbers drive the drag
 * handling, the outline on the Canvas and the pixel crop, whatever the on-screen size. The drag
 * handler picks the corner to move when a drag starts and changes only that corner's two edges.
 * Crop turns the fractions into bitmap pixels, saves the sub-bitmap through write and reports the
 * file path.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cd.utility.cache_dir.write
import com.cd.utility.text.Text_Poppins_SemiBold_14dp_white
import java.io.File

/**
 * The picture at [uri] with a crop frame whose nearest corner follows a drag; "Crop" writes the framed part to
 * [outputFile] and hands its path to [onCropped]. Back reports "Back".
 */
@Composable
fun CropView(uri: Uri, outputFile: File, onClick: (String) -> Unit, onCropped: (String) -> Unit) {
    val context = LocalContext.current
    // Decoded once per uri during composition. If no stream is given or decoding fails, bitmap is
    // null: the picture is not shown and Crop does nothing.
    val bitmap = remember(uri) { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
    // The frame as fractions of the picture: left, top, right, bottom.
    val frame = remember { mutableStateOf(Rect(0.1f, 0.1f, 0.9f, 0.9f)) }
    Column(Modifier.fillMaxSize()) {
        IconButton(onClick = { onClick("Back") }) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
        if (bitmap != null) {
            // The box takes the bitmap's aspect ratio, so the image fills it exactly and a
            // fraction of the box equals the same fraction of the bitmap. weight with fill=false
            // lets a tall picture shrink into the space above the button row.
            Box(Modifier.fillMaxWidth().weight(1f, fill = false).aspectRatio(bitmap.width.toFloat() / bitmap.height)) {
                Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
                Canvas(Modifier.fillMaxSize().pointerInput(Unit) {
                    // Chosen at drag start and kept for the whole gesture: 0 top-left, 1
                    // top-right, 2 bottom-left, 3 bottom-right, in the order of the corners list
                    // below.
                    var corner = 0
                    detectDragGestures(onDragStart = { start ->
                        val f = frame.value
                        val corners = listOf(f.topLeft, f.topRight, f.bottomLeft, f.bottomRight)
                        corner = corners.indices.minBy { (corners[it] - Offset(start.x / size.width, start.y / size.height)).getDistance() }
                    }) { change, drag ->
                        change.consume()
                        // Pixel deltas become fractions of the canvas. For example, a 54 px move
                        // on a 1080 px wide canvas shifts the edge by 0.05.
                        val dx = drag.x / size.width
                        val dy = drag.y / size.height
                        val f = frame.value
                        // Even corners move the left edge and odd ones the right; corners below 2
                        // move the top and the rest the bottom. A moving edge stays inside the
                        // picture and at least 0.05 from the opposite edge. For example, dragging
                        // the top-left of (0.1, 0.1, 0.9, 0.9) far right stops its left at 0.85.
                        frame.value = Rect(
                            if (corner % 2 == 0) (f.left + dx).coerceIn(0f, f.right - 0.05f) else f.left,
                            if (corner < 2) (f.top + dy).coerceIn(0f, f.bottom - 0.05f) else f.top,
                            if (corner % 2 == 1) (f.right + dx).coerceIn(f.left + 0.05f, 1f) else f.right,
                            if (corner >= 2) (f.bottom + dy).coerceIn(f.top + 0.05f, 1f) else f.bottom
                        )
                    }
                }) {
                    val f = frame.value
                    // The fractions are scaled back to canvas pixels to draw a 2 dp white outline
                    // of the frame.
                    drawRect(Color.White, Offset(f.left * size.width, f.top * size.height),
                        Size(f.width * size.width, f.height * size.height), style = Stroke(2.dp.toPx()))
                }
            }
        }
        Row(Modifier.padding(16.dp)) {
            Button(onClick = {
                val f = frame.value
                bitmap?.let {
                    // Fractions are mapped to bitmap pixels and truncated. On a 1000×800 bitmap
                    // the default frame gives left 100, top 80, width 800 and height 640. Width
                    // and height are floored at 1, so createBitmap never gets a zero size.
                    val left = (f.left * it.width).toInt()
                    val top = (f.top * it.height).toInt()
                    write(outputFile, Bitmap.createBitmap(it, left, top, ((f.right * it.width).toInt() - left).coerceAtLeast(1),
                        ((f.bottom * it.height).toInt() - top).coerceAtLeast(1)))
                    // onCropped receives the output file's path string, not a Uri like the one
                    // this screen was given.
                    onCropped(outputFile.path)
                }
            }) { Text_Poppins_SemiBold_14dp_white("Crop") }
        }
    }
}
