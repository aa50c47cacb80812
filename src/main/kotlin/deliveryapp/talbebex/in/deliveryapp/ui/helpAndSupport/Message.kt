/*
 * Holds one chat entry's sender, texts, image URL and two flags.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

data class Message(val sender: String, val text: String, val message: String,val imageUrl: String,var photo:Boolean,var text_input:Boolean)
