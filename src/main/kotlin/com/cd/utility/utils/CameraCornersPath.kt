package com.cd.utility.utils

import androidx.compose.ui.graphics.Path

/** The four corner marks of a scanner window: from each corner, a line [lineX] long across and [lineY] long down or up. */
object CameraCornersPath {
    fun createCornersPath(left: Float, top: Float, right: Float, bottom: Float, lineX: Float, lineY: Float) = Path().apply {
        listOf(left to top, right to top, left to bottom, right to bottom).forEach { (x, y) ->
            moveTo(x + if (x == left) lineX else -lineX, y)
            lineTo(x, y)
            lineTo(x, y + if (y == top) lineY else -lineY)
        }
    }
}
