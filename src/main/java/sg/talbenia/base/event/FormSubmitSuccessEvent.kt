package sg.talbenia.base.event

/**
 * Posted after a form is submitted; type names the form or the tab to switch to.
 */
class FormSubmitSuccessEvent(val type: String?)
