/*
 * Mutable position: latitude and longitude as doubles, accuracy as an integer.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

class Location(var lat:Double, var lon:Double, var accuracy:Int)
