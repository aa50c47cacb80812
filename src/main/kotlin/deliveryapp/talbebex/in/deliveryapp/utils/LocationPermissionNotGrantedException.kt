/*
 * Defines a checked-style exception with a fixed message for missing location permission.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

class LocationPermissionNotGrantedException : Exception("Location Permission Not Granted")
