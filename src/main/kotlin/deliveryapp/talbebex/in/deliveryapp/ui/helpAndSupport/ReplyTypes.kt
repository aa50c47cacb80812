package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

/** How the bot's message asks to be answered: the value a bot message carries. */
object ReplyTypes {
    const val YES_NO_BTN = 1
}
