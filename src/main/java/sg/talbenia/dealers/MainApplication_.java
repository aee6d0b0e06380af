/*
 * Holds the running application statically, set before super.onCreate so startup code can already
 * reach it.
 */
package sg.talbenia.dealers;

public final class MainApplication_ extends MainApplication {

    private static MainApplication INSTANCE_;

    public static MainApplication getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        super.onCreate();
    }
}
