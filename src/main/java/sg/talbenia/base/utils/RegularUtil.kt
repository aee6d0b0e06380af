package sg.talbenia.base.utils

import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object RegularUtil {

    /**
     * Matches [phone] (without a leading "+") against [regular]; a regex wrapped
     * in slashes is unwrapped first. A null regex accepts any phone.
     */
    @JvmStatic
    fun isMalaysiaPhone(phone: String, regular: String?): Boolean {
        if (regular == null) {
            return true
        }
        var regex = regular
        // For example, "/^60\d+$/" becomes "^60\d+$".
        if (regex.startsWith("/") && regex.endsWith("/")) {
            regex = regex.subSequence(1, (regex.length - 1)).toString()
        }
        var _phone = phone
        // A lone "+" is kept.
        if (_phone.startsWith("+") && _phone.length > 1) {
            _phone = _phone.substring(1)
        }
        val pat = Pattern.compile(regex)
        // matches() requires the whole number to match, not a substring.
        return pat.matcher(_phone).matches()
    }
}
