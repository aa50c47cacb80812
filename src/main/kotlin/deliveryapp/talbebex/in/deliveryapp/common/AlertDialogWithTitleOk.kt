package deliveryapp.talbebex.`in`.deliveryapp.common

// Click action that forwards to onOk
private fun alertDialogWithTitleOk(onOk: () -> Unit): () -> Unit = {
    onOk()
}
