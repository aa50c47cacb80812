package com.cd.utility.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cd.utility.color.primaryColor

/** Compose pieces the screens share. */
object ComposeUtils {
    /** A spinner in the middle of the space given, while data loads. */
    @Composable
    fun boxLoading() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = primaryColor)
    }
}
