/*
 * An id and name pair whose toString yields the name, or empty when the name is missing.
 */
package unnamed

data class ListItem(val id : Long? = null, val name : String?=null) {
    override fun toString(): String {
        return if(name.isNullOrEmpty()) ""
            else name
    }
}
