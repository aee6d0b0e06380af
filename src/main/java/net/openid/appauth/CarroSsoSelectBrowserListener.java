/*
 * Picker callback: a chosen browser, or a dismissal with a flag telling whether a browser was
 * picked.
 */
package net.openid.appauth;

public interface CarroSsoSelectBrowserListener {
    void onSelectBrowser(CarroSso.BrowserInfo carroSsoInfo);

    void onCancel(Boolean isSelected);
}
