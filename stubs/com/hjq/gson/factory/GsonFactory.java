// Stand-in for GsonFactory (library not served): one shared, plainly configured Gson.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {
    private static volatile Gson gson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (gson == null) {
            synchronized (GsonFactory.class) {
                // Plain Gson with no lenient type adapters, so a JSON value of the wrong type
                // throws, unlike GsonFactory, which tolerates such mismatches.
                if (gson == null) gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
            }
        }
        return gson;
    }
}
