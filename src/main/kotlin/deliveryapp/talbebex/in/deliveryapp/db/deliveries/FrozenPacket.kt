/*
 * Holds a frozen packet's code and count, either of which may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

class FrozenPacket(val code: Int?, val count: Int?)
{
}
