/*
 * Click handler that passes "Search" to the redirect callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

class SearchClickAction(
    private val reDirect: (String) -> Unit
   ) :() -> Unit {
    override fun invoke(): Unit {
        reDirect("Search")
    }

}
