package deliveryapp.talbebex.`in`.deliveryapp.common

// Click action that forwards to onOk
private fun alertDialogWithIconAndTitleOk(onOk: () -> Unit): () -> Unit = {
    onOk()
}
