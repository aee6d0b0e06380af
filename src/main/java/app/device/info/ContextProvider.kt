/*
 * Captures the application context once, when Android creates this provider, and hands it to any
 * caller through the companion's getContext. Every data method answers with null or zero, so the
 * provider only serves as an early start-up hook.
 */
package app.device.info

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Keeps the application context for DeviceInfo. Android creates this provider, and so calls
 * onCreate, before Application.onCreate once it is declared in the manifest; it serves no data.
 */
class ContextProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The application context is stored rather than the provider's own, because the static
        // field lives as long as the process.
        appContext = context!!.applicationContext
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        private lateinit var appContext: Context

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has run, because
         * appContext is lateinit.
         */
        fun getContext(): Context = appContext
    }
}
