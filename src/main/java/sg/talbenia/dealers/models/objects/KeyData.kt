package sg.talbenia.dealers.models.objects

/**
 * The letter keys that filter the dealer search by the first letter of the name.
 */
object KeyData {

    class Key(val key: String) {
        private var select = false

        fun setSelect(select: Boolean) {
            this.select = select
        }
    }

    fun instanceKeys(): List<Key> = ('A'..'Z').map { Key(it.toString()) }
}
