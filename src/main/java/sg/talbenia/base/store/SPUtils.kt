/*
 * Wraps one named, private SharedPreferences file and prefixes every key with
 * BaseConstants.getAppConfig() plus "_", so values written under one app config are not visible
 * under another. initialize must run first, or every accessor throws on the !! dereference. All
 * setters except setFloat use commit, which writes to disk before returning; setFloat uses apply
 * instead.
 */
package sg.talbenia.base.store

import android.content.Context
import android.content.SharedPreferences
import sg.talbenia.base.constants.BaseConstants

class SPUtils {
    companion object {
        private var preferences: SharedPreferences? = null
        /**
         * The prefix is rebuilt on every call, so if getAppConfig() returns something different
         * between a write and a read, the read looks up another key. For example, config "sg" and
         * tag "FirstTime" give "sg_FirstTime".
         */
        private fun makeOriginalUniqueKey(): String {
            return BaseConstants.getAppConfig() + "_"
        }

        /**
         * Only the first call's profileName counts. Using the application context keeps the
         * preferences from holding on to a shorter-lived context.
         */
        fun initialize(context: Context, profileName: String?) {
            if (preferences == null)
                preferences =
                    context.applicationContext.getSharedPreferences(profileName, Context.MODE_PRIVATE)
        }

        private const val KEY_FIRST_TIME = "FirstTime"

        /**
         * Reads true until clearIsFirstTime stores false.
         */
        fun isFirstTime(): Boolean {
            return getBoolean(KEY_FIRST_TIME, true)
        }

        fun clearIsFirstTime() {
            setBoolean(KEY_FIRST_TIME, false)
        }

        fun remove(tag: String?) {
            val editor = preferences!!.edit()
            // A null tag is concatenated as "null", so it still maps to the fixed key prefix +
            // "null".
            editor.remove(makeOriginalUniqueKey() + tag)
            editor.commit()
        }

        fun getBoolean(tag: String?, defaultVal: Boolean): Boolean {
            return preferences!!.getBoolean(makeOriginalUniqueKey() + tag, defaultVal)
        }

        fun setBoolean(tag: String?, value: Boolean) {
            val editor = preferences!!.edit()
            editor.putBoolean(makeOriginalUniqueKey() + tag, value)
            editor.commit()
        }

        fun getFloat(tag: String?, def: Float): Float {
            return preferences!!.getFloat(makeOriginalUniqueKey() + tag, def)
        }

        fun setFloat(tag: String?, value: Float) {
            val editor = preferences!!.edit()
            editor.putFloat(makeOriginalUniqueKey() + tag, value)
            // Unlike the other setters, this one returns before the value reaches disk.
            editor.apply()
        }

        fun getString(tag: String?, defaultStr: String?): String? {
            return preferences!!.getString(makeOriginalUniqueKey() + tag, defaultStr)
        }

        fun setString(tag: String?, valueStr: String?) {
            val editor = preferences!!.edit()
            editor.putString(makeOriginalUniqueKey() + tag, valueStr)
            editor.commit()
        }

        fun setStringSet(tag: String?,stringlist:Set<String>?) {
            val editor = preferences!!.edit()
            editor.putStringSet(makeOriginalUniqueKey() + tag, stringlist)
            editor.commit()
        }

        fun getStringSet(tag: String?): Set<String>? {
            // Returns null when the key is absent; per the SharedPreferences contract, the
            // returned set must not be modified.
            return preferences!!.getStringSet(makeOriginalUniqueKey() + tag,null)
        }

        fun getInt(tag: String?, defaultVal: Int): Int {
            return preferences!!.getInt(makeOriginalUniqueKey() + tag, defaultVal)
        }

        fun setInt(tag: String?, value: Int) {
            val editor = preferences!!.edit()
            editor.putInt(makeOriginalUniqueKey() + tag, value)
            editor.commit()
        }

        fun getLong(tag: String?, defaultVal: Long): Long {
            return preferences!!.getLong(makeOriginalUniqueKey() + tag, defaultVal)
        }

        fun setLong(tag: String?, value: Long) {
            val editor = preferences!!.edit()
            editor.putLong(makeOriginalUniqueKey() + tag, value)
            editor.commit()
        }

        /**
         * Removes every key in the file, including keys written under other app-config prefixes.
         */
        fun clear() {
            val editor = preferences!!.edit()
            editor.clear()
            editor.commit()
        }

        const val CAR_PRICE_CALCULATOR = "car-price-calculator"
        const val LEAD_FORM_MY = "lead-form-my"
    }
}
