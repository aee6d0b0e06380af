/*
 * Static wrapper that sends every parse and serialize call through one Gson, fetched lazily from
 * GsonFactory's singleton.
 */
package sg.talbenia.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;

public class JsonHelper {

    /**
     * Volatile so that a value set on one thread is seen by others; if first calls race, each may
     * assign the result of getSingletonGson.
     */
    private static volatile Gson mGson;

    public static Gson getGson() {
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        return mGson;
    }

    /**
     * Parse JSON string to Object
     */
    public static <T> T parse(String json, Class<T> classOfT) throws JsonSyntaxException {
        return getGson().fromJson(json, classOfT);
    }

    /**
     * Parse JSON string to Object
     */
    public static <T> T parse(String json, Type typeOfT) throws JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }

    /**
     * Serializes an object to JSON string
     */
    public static String serialize(Object object) {
        return getGson().toJson(object);
    }

}
