package deliveryapp.talbebex.`in`.deliveryapp.common

// Click action that forwards to onDismiss
private fun alertDialogWithIconAndTitleDismiss(onDismiss: () -> Unit): () -> Unit = {
    onDismiss()
}
