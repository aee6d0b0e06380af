package sg.talbenia.base.base

/**
 * Base of the response classes that Gson fills; each subclass declares its own data field.
 */
open class BaseResponse
