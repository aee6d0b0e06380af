/*
 * Callback receiving the sign-in outcome as a success flag and a message.
 */
package net.openid.appauth;

public interface CarroSsoListener {
    void onCarroSsoReceived(boolean isSuccess, String message);
}
