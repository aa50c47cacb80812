package com.cd.utility.cache_dir

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** A new image file, named by the time, in the cache folder [folderName] (made when missing). */
fun getImageFileName(context: Context, folderName: String): File =
    File(File(context.cacheDir, folderName).apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")

/** Writes [bitmap] to [file] as a JPEG. */
fun write(file: File, bitmap: Bitmap) {
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
