/*
 * Carries a search string and a force_create flag, neither of them nullable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

class CashCollectionRequest (val search_str: String,val force_create : Boolean)
