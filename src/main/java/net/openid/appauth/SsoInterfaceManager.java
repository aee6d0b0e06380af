/*
 * Holds the single sign-in listener shared across the app. The instance is created on first
 * access. Setting replaces the previous listener, and the getter returns null until one is set.
 */
package net.openid.appauth;

public class SsoInterfaceManager {
    private static SsoInterfaceManager instance = null;

    private SsoInterfaceManager() {
    }
    private CarroSsoListener carroSsoListener;

    public static SsoInterfaceManager getInstance() {
        if (instance == null) {
            instance = new SsoInterfaceManager();
        }
        return instance;
    }

    public void setSsoInterface(CarroSsoListener carroSsoListener) {
        this.carroSsoListener = carroSsoListener;
    }

    public CarroSsoListener getSsoInterface() {
        return carroSsoListener;
    }
}
