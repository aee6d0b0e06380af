/*
 * A contact entry whose toString yields its label, or empty when the label is missing.
 */
package unnamed

data class ContactItem(val id : Long? = null, val value : String?=null, val label : String?=null) {
    override fun toString(): String {
        return if(label.isNullOrEmpty()) ""
            else label
    }
}
