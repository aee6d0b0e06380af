package sg.talbenia.dealers

import com.alibaba.android.arouter.launcher.ARouter
import com.talbenia.cform.ui.EstimatedPriceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application registers the route tables, so a route opens its screen with its @Autowired extras. */
@RunWith(RobolectricTestRunner::class)
class RouteTest {

    @Test
    fun routeOpensItsActivityAndItsInjectorFillsTheExtras() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/form/seller-estimated-price")
            .withInt("min", 20000).withInt("max", 25000).navigation(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(EstimatedPriceActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(EstimatedPriceActivity::class.java, started).get()
        ARouter.getInstance().inject(screen)
        assertEquals(20000, screen.min)
        assertEquals(25000, screen.max)
    }
}
