/*
 * Clears HomeVM's document-not-complete dialog flag when isDocumentCompletePref reports false;
 * otherwise the flag stays as it is.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

private suspend fun checkDocumentCompletePref(
    viewModel: HomeVM,
) {
    if (!viewModel.isDocumentCompletePref()) {
        viewModel.showDocumentNotCompleteDialog.value = false
    }
}
