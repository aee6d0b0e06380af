package sg.talbenia.components.smartmaterialspinner.util

import java.text.Normalizer

object StringUtils {

    /**
     * [text] with its accents dropped, e.g. "Citroën" gives "Citroen".
     */
    @JvmStatic
    fun removeDiacriticalMarks(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
}
