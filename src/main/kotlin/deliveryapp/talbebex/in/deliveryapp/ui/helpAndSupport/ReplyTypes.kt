package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

/** How the bot's message asks to be answered: the value a bot message carries (a concern type's row carries its id, never negative). */
object ReplyTypes {
    const val YES_NO_BTN = -1
}
