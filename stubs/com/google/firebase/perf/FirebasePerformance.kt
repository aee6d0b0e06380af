// Stand-in for Firebase Performance (not served): an outside service; it only remembers the collection switch.
package com.google.firebase.perf

class FirebasePerformance private constructor() {
    /**
     * Only stored here, so no traces are collected whether it is true or false.
     */
    var isPerformanceCollectionEnabled: Boolean = true

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
