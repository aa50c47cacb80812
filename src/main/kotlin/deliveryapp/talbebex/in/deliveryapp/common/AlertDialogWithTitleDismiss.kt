package deliveryapp.talbebex.`in`.deliveryapp.common

// Click action that forwards to onDismiss
private fun alertDialogWithTitleDismiss(onDismiss: () -> Unit): () -> Unit = {
    onDismiss()
}
