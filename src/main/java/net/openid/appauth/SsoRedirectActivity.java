/*
 * Handles the OAuth redirect in a single pass through onCreate. It closes itself at once, checks
 * the returned uri against the pending authorization request from CarroSso, and then posts the
 * token form with OkHttp on a background thread. The success flag and the raw body or exception
 * message are posted back to the main looper, so the listener runs on the main thread. A missing
 * listener, request or uri ends the flow with no callback.
 */
package net.openid.appauth;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the browser's redirect to the SSO redirect URI. The authorization code in it is
 * exchanged at the token endpoint of the request CarroSso sent, and the token endpoint's answer
 * is handed, as it came, to the listener registered in SsoInterfaceManager.
 */
public class SsoRedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish only marks the activity to close after onCreate returns, so the rest of this
        // method still runs.
        finish();
        final CarroSsoListener listener = SsoInterfaceManager.getInstance().getSsoInterface();
        AuthorizationRequest request = CarroSso.getInstance().mAuthRequest.get();
        Uri uri = getIntent().getData();
        if (listener == null || request == null || uri == null) {
            return;
        }
        AuthorizationResponse response = new AuthorizationResponse.Builder(request).fromUri(uri).build();
        // A redirect without a code (an error) or for another request is a failed sign-in.
        if (response.authorizationCode == null || !request.state.equals(response.state)) {
            listener.onCarroSsoReceived(false, uri.getQueryParameter("error"));
            return;
        }
        final TokenRequest tokenRequest = response.createTokenExchangeRequest();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The network call cannot run on the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(() -> {
            FormBody.Builder form = new FormBody.Builder().add(TokenRequest.PARAM_CLIENT_ID, tokenRequest.clientId);
            for (Map.Entry<String, String> param : tokenRequest.getRequestParameters().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            Request httpRequest = new Request.Builder()
                    .url(tokenRequest.configuration.tokenEndpoint.toString())
                    .post(form.build())
                    .build();
            boolean success = false;
            String body = null;
            // try-with-resources closes the response. On an exception its message replaces the
            // body, and success keeps whatever value it had already reached.
            try (Response httpResponse = new OkHttpClient().newCall(httpRequest).execute()) {
                success = httpResponse.isSuccessful();
                body = httpResponse.body().string();
            } catch (Exception e) {
                body = e.getMessage();
            }
            final boolean isSuccess = success;
            final String message = body;
            mainHandler.post(() -> listener.onCarroSsoReceived(isSuccess, message));
        }).start();
    }
}
