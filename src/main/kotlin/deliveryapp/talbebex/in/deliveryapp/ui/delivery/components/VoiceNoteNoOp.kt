package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

/**
 * Shared empty callback for voice-note slots that need no action.
 */
val VoiceNoteNoOp: () -> Unit = {}
