package host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android always has a default uncaught-exception handler (the platform's), and Crashlytics hands
 * on to it; on a bare JVM there is none, so Crashlytics would end the test JVM with System.exit
 * when a library's background thread fails after a test. This gives the JVM such a handler.
 */
class PlatformExceptionHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        }
    }
}
