package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** The foreground location permissions still to ask for (background is asked for after). */
fun getLocationPermissionsNotGrantedList(context: Context): Array<String> =
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .filterNot { isPermissionGranted(context, it) }.toTypedArray()
