/*
 * Multidex application base; subclasses must supply module app setup and module data setup.
 */
package sg.talbenia.base

import android.app.Application

import androidx.multidex.MultiDexApplication

abstract class BaseApp: MultiDexApplication() {

    abstract fun initModuleApp(application: Application)

    abstract fun initModuleData(application: Application)
}
