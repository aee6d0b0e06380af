package sg.talbenia.dealers.models.events

/**
 * A message to show as a toast on the listing screen.
 */
class MessageShowEvent(var message: String)
