package sg.talbenia.dealers.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities shown as popups over the current screen.
 */
abstract class BasePopupActivity : AppCompatActivity()
