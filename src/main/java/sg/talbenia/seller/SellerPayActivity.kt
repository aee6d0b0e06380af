/*
 * Shows the activity_seller_pay layout and does nothing else here.
 */
package sg.talbenia.seller

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SellerPayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_pay)
    }
}
