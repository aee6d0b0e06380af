/*
 * Main seller screen. It records the display's shorter side into DeviceUtil.SCREEN_WIDTH, inflates
 * the binding and makes the layout's toolbar the action bar. It then ties the bottom navigation
 * and the action bar to one NavController with three top-level destinations. A destination
 * listener restyles the toolbar on every navigation, so binding must exist before that listener is
 * added.
 */
package sg.talbenia.seller

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import sg.talbenia.base.utils.DeviceUtil
import sg.talbenia.seller.databinding.ActivitySellerMainBinding
import kotlin.math.min

class SellerMainActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySellerMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val displayMetrics = DeviceUtil.getDisplayMetrics(this)
        // Taking the shorter side gives 1080 from both 1080x2340 and 2340x1080, so the value does
        // not change with orientation.
        DeviceUtil.SCREEN_WIDTH = min(displayMetrics.widthPixels, displayMetrics.heightPixels)

        binding = ActivitySellerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutSellerMain.mainToolbar.toolbar)

        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(false)
            it.setDisplayShowTitleEnabled(false)
            it.show()
        }
        val navView: BottomNavigationView = binding.layoutSellerMain.navView
        val navController = findNavController(R.id.nav_host_fragment_activity_seller_main)
        // NavController calls a newly added listener at once if a destination is already set. That
        // is why binding is assigned above, before this line.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            refreshMenu(destination.id)
        }

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_home, R.id.navigation_sell, R.id.navigation_profile
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Returning false tells navigateUp that nothing handled the up action once the
                // graph cannot go back further.
                false
            }
            .build()

        // The three ids above count as top level, so the action bar shows no Up arrow on them.
        setupActionBarWithNavController(navController, appBarConfiguration)

        navView.setupWithNavController(navController)

    }


    /**
     * Any destination id other than these three leaves the toolbar as it was.
     */
    private fun refreshMenu(menuId: Int) {
        if (menuId == R.id.navigation_home) {
            // Home clears the text title and shows the logo instead. The other two tabs hide the
            // logo and show a string title.
            binding.layoutSellerMain.mainToolbar.title.text = ""
            val headerLogo = binding.layoutSellerMain.mainToolbar.headerLogo
            headerLogo.visibility = View.VISIBLE
            headerLogo.setImageResource(
                R.drawable.ic_mytukar
            )
        } else if (menuId == R.id.navigation_sell) {
            binding.layoutSellerMain.mainToolbar.title.text = getString(R.string.title_sell)
            binding.layoutSellerMain.mainToolbar.headerLogo.visibility = View.GONE
        } else if (menuId == R.id.navigation_profile) {
            binding.layoutSellerMain.mainToolbar.title.text = getString(R.string.title_profile)
            binding.layoutSellerMain.mainToolbar.headerLogo.visibility = View.GONE
        }
    }
}
