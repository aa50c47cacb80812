/*
 * Mutable position: latitude and longitude as doubles, accuracy as an integer.
 */
package deliveryapp.talbebex.`33`

class Location(var lat:Double, var lon:Double, var accuracy:Int)
