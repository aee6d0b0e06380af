/*
 * Builds the OkHttp clients and the Retrofit instance that network calls go through, all held by
 * one lazily created shared instance. The constructor makes a bare client with 60-second timeouts.
 * createRetrofit replaces that field with a client whose interceptor adds JSON, user-agent,
 * bearer-token and X-App headers, using values fixed when it is called, and then wires Retrofit
 * with Gson conversion and RxJava2 call adapting onto that client. createHttpClient returns a
 * separate client of the same shape that asks its HttpClientInterface for the token and X-App
 * value on every request. Both clients post an UnauthorizedEvent on the EventBus for a final 401
 * and retry a 401 once with a bearer credential; setApplication must run first so the debug
 * inspector gets its context.
 */
package sg.talbenia.lib_network;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sg.talbenia.base.event.UnauthorizedEvent;
import sg.talbenia.base.utils.APP_ENVIRONMENT;
import sg.talbenia.base.utils.ServerEnvironmentConfig;
import sg.talbenia.dealers.utils.IssueCaptureManagement;

public class NetworkUtil {

    private final String MEDIA_TYPE_JSON = "application/json";
    /**
     * Every client built here uses this many seconds for its connect, read and write timeouts.
     */
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * volatile so the unlocked first check in getInstance sees a fully constructed instance once
     * another thread has published it.
     */
    private static volatile NetworkUtil _instance;
    /**
     * Replaced by interceptHeaders on every createRetrofit call; until then it is the bare client
     * from the constructor.
     */
    private OkHttpClient httpClient;
    /**
     * Null until createRetrofit has run.
     */
    private Retrofit retrofit;
    /**
     * Static and set only by setApplication; read when a non-production client adds the
     * ChuckerInterceptor.
     */
    private static Context context;
    private static HttpLoggingInterceptor interceptor;

    /**
     * Supplies header values lazily: createHttpClient calls both methods on each request and its
     * authenticator calls getToken again, so a changed token is picked up without rebuilding the
     * client.
     */
    public interface HttpClientInterface {
        String getToken();
        String getXApp();
    }

    /**
     * Private so getInstance is the only way in; this client has timeouts but no interceptor,
     * authenticator or header handling.
     */
    private NetworkUtil() {
        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        this.httpClient = httpClientBuilder.build();
    }

    public static void setApplication(Application _context){
        context = _context;
    }

    public static NetworkUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (_instance == null) {
            synchronized (NetworkUtil.class) {
                if (_instance == null)
                    _instance = new NetworkUtil();
            }
        }
        return _instance;
    }

    /**
     * @param endpoint - BaseUrl of the Uri Endpoint
     * @param token    - Token used for authentication process
     */
    public void createRetrofit(final String endpoint, final String token, final Gson gson, final String xApp) {
        // Must run before the builder, because .client(this.httpClient) reads the field this call
        // replaces; in the other order Retrofit would get the previous client without the headers.
        // Retrofit.Builder throws if the base URL's path does not end in '/'. Each call overwrites
        // both fields on the shared instance, and Retrofit objects fetched earlier keep the client
        // they were built with.
        interceptHeaders(token, xApp);
        this.retrofit = new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(this.httpClient)
                .build();
    }

    /**
     * Returns null if createRetrofit has not been called yet.
     */
    public Retrofit getRetrofit() {
        return this.retrofit;
    }

    private void interceptHeaders(final String token, final String xApp) {
        // Taken once, when this client is built, not per request, so the duration reported to
        // IssueCaptureManagement below is counted from this moment.
        long currentTimeMillis = System.currentTimeMillis();

        // The pool at the end of this chain allows zero idle connections, so connections are not
        // kept for reuse between requests.
        final OkHttpClient.Builder mhttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Accept", "application/json")
                            .header("user-agent", "android");
                    // TextUtils.isEmpty is true for both null and "", so an absent token sends no
                    // Authorization header at all.
                    if (!TextUtils.isEmpty(token)) {
                        requestBuilder.header("Authorization", "Bearer " + token);
                    }
                    if (!TextUtils.isEmpty(xApp)) {
                        requestBuilder.header("X-App", xApp);
                    }
                    Request request = requestBuilder.build();
                    // Registered with addInterceptor, so this runs once per call and sees the
                    // final response after any authenticator retry.
                    Response response = chain.proceed(request);
                    if (response.code() == 401) {
                        EventBus.getDefault().post(new UnauthorizedEvent());
                    }

                    // Any status from 400 upward, including a 401 already posted above, is
                    // reported with the request URL, elapsed milliseconds and status code.
                    if(response.code() > 399) {
                        IssueCaptureManagement.INSTANCE.captureEvent(response.request().url().toString(), (System.currentTimeMillis() - currentTimeMillis), response.code());
                    }
                    return response;
                })
                .authenticator(new Authenticator() {
                    @Nullable
                    @Override
                    public Request authenticate(Route route, Response response) {
                        // OkHttp calls this on a 401: returning null gives up and passes the 401
                        // on, and returning a request resends it. Example: with token "abc", a
                        // request already sent with "Bearer abc" matches here and stops. With an
                        // empty token the first request carried no header, so one retry goes out
                        // with "Bearer " and its 401 then matches.
                        String credential = "Bearer " + token;
                        if (credential.equals(response.request().header("Authorization"))) {
                            return null; // If we already failed with these credentials, don't retry.
                        }

                        // The equality check above usually stops things first; this cap ends the
                        // chain once more than 3 responses are linked.
                        if (responseCount(response) > 3) { // Retry maximum 3 times
                            return null;
                        }

                        return response.request().newBuilder()
                                .header("Authorization", credential)
                                .header("Accept", "application/json")
                                .build();
                    }

                    // Follows priorResponse links back to the first attempt: a 401 on the original
                    // request counts 1, and a 401 on its first retry counts 2.
                    private int responseCount(Response response) {
                        int result = 1;
                        while ((response = response.priorResponse()) != null) {
                            result++;
                        }
                        return result;
                    }
                })

                .connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS));

        // Chucker's HTTP inspector is added only when the configured environment name differs from
        // the production name. It receives the static context, so setApplication must already have
        // run.
        if(!Objects.equals(ServerEnvironmentConfig.getAppEnvironment().getEnvName(), APP_ENVIRONMENT.ENV_PRODUCTION.getEnvName())) {
            mhttpClient.addInterceptor(new ChuckerInterceptor(context));
        }
        // Stored rather than returned; createRetrofit then hands this field to Retrofit.
        this.httpClient = mhttpClient.build();
    }

    /**
     * Unlike createRetrofit, this leaves the shared httpClient and retrofit fields untouched and
     * returns a client the caller owns. A null interface gives a client that sends only the Accept
     * and user-agent headers.
     */
    public OkHttpClient createHttpClient(final HttpClientInterface httpClientInterface) {

        final OkHttpClient.Builder mhttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Accept", "application/json")
                            .header("user-agent", "android");

                    // Both values are read at send time, so each request carries whatever the
                    // interface returns at that moment.
                    if (httpClientInterface != null) {
                        String token = httpClientInterface.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            requestBuilder.header("Authorization", "Bearer " + token);
                        }
                        String xApp = httpClientInterface.getXApp();
                        if (!TextUtils.isEmpty(xApp)) {
                            requestBuilder.header("X-App", xApp);
                        }
                    }

                    Request request = requestBuilder.build();
                    Response response = chain.proceed(request);
                    // Only the EventBus post happens here; this client does not report errors to
                    // IssueCaptureManagement.
                    if (response.code() == 401) {
                        EventBus.getDefault().post(new UnauthorizedEvent());
                    }
                    return response;
                })
                .authenticator(new Authenticator() {
                    @Nullable
                    @Override
                    public Request authenticate(Route route, Response response) {
                        // The token is read again here, so one refreshed after the failed request
                        // was sent differs from that request's header and is resent once. With a
                        // null interface the credential becomes "Bearer ".
                        String token = httpClientInterface != null ? httpClientInterface.getToken() : "";
                        String credential = "Bearer " + token;
                        if (credential.equals(response.request().header("Authorization"))) {
                            return null; // If we already failed with these credentials, don't retry.
                        }

                        // Same cap as the authenticator in interceptHeaders, counted the same way
                        // by responseCount.
                        if (responseCount(response) > 3) { // Retry maximum 3 times
                            return null;
                        }

                        return response.request().newBuilder()
                                .header("Authorization", credential)
                                .header("Accept", "application/json")
                                .build();
                    }

                    private int responseCount(Response response) {
                        int result = 1;
                        while ((response = response.priorResponse()) != null) {
                            result++;
                        }
                        return result;
                    }
                })

                .connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS));

        // Same environment check as interceptHeaders, using the same static context from
        // setApplication.
        if(!Objects.equals(ServerEnvironmentConfig.getAppEnvironment().getEnvName(), APP_ENVIRONMENT.ENV_PRODUCTION.getEnvName())) {
            mhttpClient.addInterceptor(new ChuckerInterceptor(context));
        }
        return mhttpClient.build();
    }
}
