/*
 * Models a JSON payload as nested Gson-mapped data classes: a data block holding an id, a list of
 * items and a submit block, plus a success block with a message. Each property is filled from the
 * JSON key in its @SerializedName, so Kotlin names can differ from keys, as displayName from
 * display_name. Gson builds these by reflection rather than through the constructor, so a key
 * missing from the JSON can leave a non-null property null.
 */
package com.talbenia.cform.entity

import com.google.gson.annotations.SerializedName

data class Test(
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
         * Item.value is read as a String, while Action.value further down is an Int, so the same
         * JSON key must carry different types at each level.
         */
        data class Item(
            @SerializedName("display_name")
            var displayName: String,
            @SerializedName("id")
            var id: Int,
            @SerializedName("name")
            var name: String,
            @SerializedName("type")
            var type: String,
            @SerializedName("type_config")
            var typeConfig: TypeConfig,
            @SerializedName("value")
            var value: String,
            @SerializedName("visible")
            var visible: Boolean
        ) {
            /**
             * Options is typed Any, so Gson keeps whatever JSON shape arrives: objects become
             * maps, arrays become lists and numbers become Double.
             */
            data class TypeConfig(
                @SerializedName("condition")
                var condition: Condition,
                @SerializedName("data_source")
                var dataSource: DataSource,
                @SerializedName("default")
                var default: String,
                @SerializedName("hint")
                var hint: String,
                @SerializedName("options")
                var options: Any,
                @SerializedName("required")
                var required: Boolean
            ) {
                data class Condition(
                    @SerializedName("action")
                    var action: List<Action>
                ) {
                    data class Action(
                        @SerializedName("action_type")
                        var actionType: String,
                        @SerializedName("id")
                        var id: Int,
                        @SerializedName("value")
                        var value: Int
                    )
                }

                /**
                 * Params is also Any, so callers must check its runtime type before use.
                 */
                data class DataSource(
                    @SerializedName("params")
                    var params: Any,
                    @SerializedName("url")
                    var url: String
                )
            }
        }

        data class Submit(
            @SerializedName("display_name")
            var displayName: String,
            @SerializedName("submit_config")
            var submitConfig: SubmitConfig
        ) {
            /**
             * Method and url are kept as plain strings with no checks on their content.
             */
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
}
