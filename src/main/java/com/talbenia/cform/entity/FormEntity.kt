/*
 * Describes a form definition that Gson deserializes from JSON: a form id, an ordered list of
 * field items and a submit endpoint, plus a success message. Each item carries its display,
 * data-source, file-upload and conditional-action settings in TypeConfig, and its checks in
 * ValidateConfig. The two helper methods work over the parsed items. paramsToMap resolves each
 * data-source parameter's valueRef against the item ids through getValueByValueRef, so the items'
 * values must be filled in before the map is built. ErrorResponse is a separate shape for
 * field-keyed error messages.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName

/**
 * Root object; the helpers below read data.items, so they only work on an instance whose data has
 * been populated.
 */
data class FormEntity(
    @SerializedName("data")
    var `data`: Data,
    @SerializedName("success")
    var success: Success
) {
    data class Data(
        @SerializedName("id")
        var id: Int,
        @SerializedName("items")
        var items: List<Item>,
        @SerializedName("submit")
        var submit: Submit
    ) {
        /**
         * The id here is the key that Params.valueRef and getValueByValueRef match against, and
         * value holds the field's current text as a String.
         */
        data class Item(
            @SerializedName("display_name")
            var displayName: Any,
            @SerializedName("id")
            var id: Int,
            @SerializedName("name")
            var name: String,
            @SerializedName("type")
            var type: String,
            @SerializedName("type_config")
            var typeConfig: TypeConfig,
            @SerializedName("validate_config")
            var validateConfig: ValidateConfig,
            @SerializedName("value")
            var value: String,
            @SerializedName("visible")
            var visible: Boolean
        ) {
            /**
             * Per-item behaviour: where options or files come from, the text formatting and
             * whether the field is required.
             */
            data class TypeConfig(
                @SerializedName("condition")
                var condition: Condition,
                @SerializedName("data_source")
                var dataSource: DataSource,
                @SerializedName("default")
                @get:JvmName("defaultText")
                var default: String,
                @SerializedName("files")
                var files: List<File>,
                @SerializedName("hint")
                var hint: Any,
                @SerializedName("options")
                var options: List<Option>,
                @SerializedName("prefix")
                var prefix: String,
                @SerializedName("required")
                var required: Boolean,
                @SerializedName("suffix")
                var suffix: String,
                @SerializedName("text_type")
                var textType: String,
                @SerializedName("text_caps")
                var textCaps: Boolean,
                @SerializedName("display_format")
                var displayFormat: String,
                @SerializedName("value_format")
                var valueFormat: String
            ) {
                /**
                 * The property getter is renamed to defaultText so its JVM signature does not
                 * clash with this explicit getDefault(). Both names return the same field.
                 */
                fun getDefault(): String = default

                /**
                 * Remote source for the field's data; params are turned into name/value pairs by
                 * FormEntity.paramsToMap.
                 */
                data class DataSource(
                    @SerializedName("method")
                    val method: String,
                    @SerializedName("url")
                    val url: String,
                    @SerializedName("params")
                    val params: List<Params>,
                )

                /**
                 * valueRef is an Item id, not a literal value; the value sent is that item's
                 * current value.
                 */
                data class Params(
                    @SerializedName("name")
                    val name: String,
                    @SerializedName("value_ref")
                    val valueRef: Int,
                )

                data class Condition(
                    @SerializedName("action")
                    var action: List<Action>
                ) {
                    /**
                     * value is typed Any, so Gson fills it with whatever the JSON holds, such as a
                     * String, a Double for numbers or a map for objects.
                     */
                    data class Action(
                        @SerializedName("action_type")
                        var actionType: String,
                        @SerializedName("id")
                        var id: Int,
                        @SerializedName("value")
                        var value: Any
                    )
                }

                /**
                 * Gson does not call this constructor (several parameters lack defaults, so there
                 * is no no-arg form), which means the "= null" defaults apply only when the object
                 * is built from Kotlin. A JSON-parsed instance may also hold null in the non-null
                 * fields if the keys are absent.
                 */
                data class File(

                    @SerializedName("display_name")
                    var displayName: Any,
                    @SerializedName("file_type")
                    var fileType: String,
                    @SerializedName("name")
                    var name: String,
                    @SerializedName("upload_config")
                    var uploadConfig: UploadConfig,
                    @SerializedName("delete_config")
                    var deleteConfig: UploadConfig? = null,
                    @SerializedName("max")
                    var max: Int,
                    //local file
                    @SerializedName("local_path")
                    var localPath: String,
                    //服务器URL
                    @SerializedName("url")
                    var url: String? = null,
                    @SerializedName("id")
                    var id: String? = null,
                    @SerializedName("upload_status")
                    var uploadStatus: Int,

                    ) {
                    /**
                     * Shared by upload_config and delete_config; each gives a method, url and
                     * collection name for a request.
                     */
                    data class UploadConfig(
                        @SerializedName("collection")
                        var collection: String,
                        @SerializedName("method")
                        var method: String,
                        @SerializedName("url")
                        var url: String
                    )
                }

                data class Option(
                    @SerializedName("display_name")
                    var displayName: Any,
                    @SerializedName("title")
                    var title: String,
                    @SerializedName("value")
                    var value: String
                ) {
                    /** Names the second type argument of the agent request form's option elements. */
                    class Sub
                }
            }

            /**
             * Each nested class holds one kind of check; the tip messages are typed Any, so their
             * JSON shape is not fixed.
             */
            data class ValidateConfig(
                @SerializedName("empty_validate")
                var emptyValidate: EmptyValidate,
                @SerializedName("regex_validate")
                var regexValidate: RegexValidate,
                @SerializedName("max_length_validate")
                var maxLengthValidate: MaxLengthValidate,
                @SerializedName("multiples_validate")
                var multipleValidate: MultipleValidate,
                @SerializedName("space_validate")
                var spaceValidate: SpaceValidate,
                @SerializedName("value_zero_validate")
                var valueZeroValidate: ValueZeroValidate,
            ) {
                data class EmptyValidate(
                    @SerializedName("empty_tip_message")
                    @get:JvmName("emptyTipMessageValue")
                    var emptyTipMessage: Any
                ) {
                    /**
                     * Same JvmName pattern as TypeConfig.getDefault: the generated getter becomes
                     * emptyTipMessageValue so this method can keep the getEmptyTipMessage name.
                     */
                    fun getEmptyTipMessage(): Any = emptyTipMessage
                }

                /**
                 * maxLength stays a String as delivered in the JSON; callers must parse it before
                 * comparing lengths.
                 */
                data class MaxLengthValidate(
                    @SerializedName("max_length")
                    var maxLength: String,
                    @SerializedName("max_length_tip_message")
                    @get:JvmName("maxLengthTipMessageValue")
                    var maxLengthTipMessage: Any
                ) {
                    fun getMaxLengthTipMessage(): Any = maxLengthTipMessage
                }

                /**
                 * The property named maxLengthTipMessage here is read from the JSON key
                 * multiples_tip_message, and multiple_value is kept as a String.
                 */
                data class MultipleValidate(
                    @SerializedName("multiple_value")
                    var multiple_value: String,
                    @SerializedName("multiples_tip_message")
                    @get:JvmName("maxLengthTipMessageValue")
                    var maxLengthTipMessage: Any
                ) {
                    /**
                     * Returns the multiples tip message despite its name; the JvmName on the
                     * getter avoids the signature clash with this method.
                     */
                    fun getMaxLengthTipMessage(): Any = maxLengthTipMessage
                }

                data class RegexValidate(
                    @SerializedName("rule")
                    var rule: String
                )

                data class SpaceValidate(
                    @SerializedName("space_tip_message")
                    var spaceTipMessage: Any
                )

                data class ValueZeroValidate(
                    @SerializedName("value_zero_tip_message")
                    var valueZeroTipMessage: Any
                )
            }
        }

        /**
         * Where and how the filled form is sent: submitConfig gives the HTTP method and url, and
         * displayName is the button label in whatever JSON shape it arrives.
         */
        data class Submit(
            @SerializedName("display_name")
            var displayName: Any,
            @SerializedName("submit_config")
            var submitConfig: SubmitConfig
        ) {
            data class SubmitConfig(
                @SerializedName("method")
                var method: String,
                @SerializedName("url")
                var url: String
            )
        }
    }

    data class Success(
        @SerializedName("message")
        var message: String
    )

    /**
     * Linear scan returning the first item whose id equals valueRef, so with duplicate ids the
     * earliest wins. Returns null when no item matches; an empty value comes back as "".
     */
    fun getValueByValueRef(valueRef: Int): String? {
        val item = data.items.firstOrNull { it.id == valueRef }
        return item?.value
    }


    /**
     * All-or-nothing: the first parameter whose referenced item is missing or has an empty value
     * makes the whole result null. For example, [(city, 3)] with item 3 valued "X" gives {city=X},
     * but a value of "" gives null. An empty params list gives an empty map, not null, and a
     * repeated name keeps the last value.
     */
    fun paramsToMap(params: List<Data.Item.TypeConfig.Params>): Map<String, String>? {
        val paramsMap = HashMap<String, String>()
        params.forEach {
            val value = getValueByValueRef(it.valueRef)
            if (value != null && value.isNotEmpty()) {
                paramsMap[it.name] = value
            } else {
                return null
            }
        }
        return paramsMap
    }

    /**
     *     "errors": {
     *         "name": [
     *             "i am wrong is kkk"
     *         ]
     *     }
     */
    class ErrorResponse {

        /**
         * Maps each field name to its list of messages; it stays null when the JSON has no
         * "errors" key.
         */
        @SerializedName("errors")
        var errors: HashMap<String, MutableList<String>>? = null

    }
}
