/*
 * Starts a browser-based OAuth authorization-code sign-in through AppAuth from one shared
 * instance. initCarroSso finds installed browsers on a background thread and keeps only packages
 * on an allowlist. It then returns to the main thread and either pins Chrome when it offers custom
 * tabs, proceeds with the current matcher when nothing matched, or lets the user choose from a
 * bottom-sheet dialog. gotoCarroSso then builds the request, replaces the AuthorizationService so
 * the chosen browser matcher applies, and prepares a custom tab intent. Finally it registers the
 * listener with SsoInterfaceManager and launches the authorization activity. The request, intent,
 * service and matcher are instance state that each run overwrites.
 */
package net.openid.appauth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserMatcher;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.ExactBrowserMatcher;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

public class CarroSso {
    /**
     * The last built request; warmUpBrowser and the activity launch in gotoCarroSso both read it,
     * so it must be set before either runs.
     */
    final AtomicReference<AuthorizationRequest> mAuthRequest = new AtomicReference<>();
    /**
     * The custom tab intent built by warmUpBrowser and passed with the request when the
     * authorization intent is created.
     */
    final AtomicReference<CustomTabsIntent> mAuthIntent = new AtomicReference<>();
    private static CarroSso instance = null;
    private AuthorizationService mAuthService;
    /**
     * Starts by accepting any browser and is replaced by an exact matcher once Chrome is found or
     * the user picks a browser; it is read only when a new AuthorizationService is created.
     */
    private BrowserMatcher mBrowserMatcher = AnyBrowserMatcher.INSTANCE;
    /**
     * Allowlist of browser package names; discovered browsers whose package is not in this list
     * never appear in the picker.
     */
    public List<String> browserDefaultList = Arrays.asList(
            "com.android.chrome",
            "com.chrome.beta",
            "com.chrome.dev",
            "com.chrome.canar",
            "org.mozilla.firefox",
            "org.mozilla.firefox_beta",
            "com.microsoft.emmx",
            "com.sec.android.app.sbrowser",
            "com.opera.browser",
            "com.opera.mini.native",
            "com.UCMobile",
            "com.vivaldi.browser",
            "com.duckduckgo.mobile.android",
            "com.brave.browser",
            "com.tencent.mtt",
            "com.baidu.browser.apps",
            "com.huawei.browser",
            "com.android.browser",
            "com.qihoo.browser",
            "sogou.mobile.explorer",
            "com.mx.browser",
            "com.taobao.idlefish",
            "com.naver.whale",
            "com.yandex.browser",
            "com.transsion.phoenix",
            "com.jio.web",
            "org.torproject.torbrowser",
            "com.kiwibrowser.browser",
            "com.cloudmosa.puffinFree",
            "com.mmbox.xbrowser",
            "com.alohamobile.browser"
    );

    /**
     * Creates the instance on first call and returns that same instance afterwards.
     */
    public static CarroSso getInstance() {
        if (instance == null) {
            instance = new CarroSso();
        }
        return instance;
    }


    /**
     * Needs mBrowserMatcher already chosen, since the service is rebuilt from it here; the steps
     * run in the order request, service, custom tab intent, launch.
     */
    public void gotoCarroSso(
            Context context,
            CarroSsoConfig carroSsoInfo,
            CarroSsoListener carroSsoListener
    ) {
        Uri authorizationEndpointUri = Uri.parse(carroSsoInfo.getAuthorizationEndpointUri());
        Uri tokenEndpointUri = Uri.parse(carroSsoInfo.getTokenEndpointUri());
        Uri registrationEndpointUri = Uri.parse("");
        Uri redirectUri = Uri.parse(carroSsoInfo.getRedirectUri());

        String clientId = carroSsoInfo.getClientId();

        // Parsed from the same redirect URI string as redirectUri and passed as the builder's last
        // argument.
        Uri codeVerifierRandomCodeChallengeUri = Uri.parse(carroSsoInfo.getRedirectUri());
        Map<String, String> additionalParameters = carroSsoInfo.getAdditionalParameters();

        AuthorizationServiceConfiguration serviceConfiguration = new AuthorizationServiceConfiguration(
                authorizationEndpointUri,
                tokenEndpointUri,
                registrationEndpointUri,
                redirectUri
        );
        // The response type "code" requests the authorization-code flow.
        AuthorizationRequest.Builder authRequest = new AuthorizationRequest.Builder(
                serviceConfiguration,
                clientId,
                "code",
                codeVerifierRandomCodeChallengeUri
        );

        authRequest.setScope("*").setAdditionalParameters(additionalParameters);

        authRequest.build();
        // The stored request is the one that warmUpBrowser and the launch below use.
        mAuthRequest.set(authRequest.build());

        // Each run builds a new service, so any previous one is disposed first rather than left
        // behind.
        if (mAuthService != null) {
            mAuthService.dispose();
        }
        // Rebuilt on every call so the browser matcher chosen just before this run takes effect.
        mAuthService = createAuthorizationService(context);

        // Must follow the request and service setup, because it reads both mAuthService and
        // mAuthRequest.
        warmUpBrowser();

        // Replaces any listener registered by an earlier run.
        SsoInterfaceManager.getInstance().setSsoInterface(carroSsoListener);
        context.startActivity(mAuthService.getAuthorizationRequestIntent(
                mAuthRequest.get(),
                mAuthIntent.get()
        ));
    }

    /**
     * Entry point: discovery runs first and ends in gotoCarroSso on the main thread, or in a
     * failure callback if the picker is dismissed without a choice.
     */
    public void initCarroSso(
            Context context,
            CarroSsoConfig carroSsoInfo,
            CarroSsoListener carroSsoListener
    ) {
        getAllBrowserThisDevice(context, carroSsoInfo, carroSsoListener);
    }

    private void warmUpBrowser() {
        // The builder comes from the service with the request URI so the tab targets the browser
        // selected by the matcher.
        CustomTabsIntent.Builder intentBuilder
                = mAuthService.createCustomTabsIntentBuilder(mAuthRequest.get().toUri());

        intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(Color.parseColor("#FFFFFF"))
                .build());
        intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);

        // Stored for gotoCarroSso, which passes it when building the authorization intent.
        mAuthIntent.set(intentBuilder.build());
    }

    private AuthorizationService createAuthorizationService(Context context) {
        // The configuration captures mBrowserMatcher at this moment; changing the matcher later
        // has no effect until a new service is created.
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder();
        builder.setBrowserMatcher(mBrowserMatcher);
        builder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE);

        return new AuthorizationService(context, builder.build());
    }


    public void getAllBrowserThisDevice(final Context context,
                                        final CarroSsoConfig carroSsoInfo,
                                        final CarroSsoListener carroSsoListener) {
        // Browser discovery and package lookups run off the main thread; results are posted back
        // to the main looper, where the dialog and startActivity run.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                List<BrowserDescriptor> browsers =
                        BrowserSelector.getAllBrowsers(context);

                final ArrayList<BrowserInfo> browserInfos = new ArrayList<>(browsers.size());

                PackageManager pm = context.getPackageManager();

                boolean isExistChrome = false;

                BrowserDescriptor chromeBrowserDescriptor = null;
                for (BrowserDescriptor browser : browsers) {

                    // Drops any browser whose package is not on the allowlist.
                    if (!browserDefaultList.contains(browser.packageName)) {
                        continue;
                    }

                    // Label and icon come from the package manager; if the package cannot be
                    // found, the entry is still kept with its package name as label and no icon.
                    try {
                        CharSequence label =
                                pm.getApplicationLabel(pm.getApplicationInfo(browser.packageName, 0));
                        Drawable icon = pm.getApplicationIcon(browser.packageName);

                        browserInfos.add(new BrowserInfo(browser, label, icon));

                        // Chrome counts only when this descriptor uses custom tabs, so a Chrome
                        // entry without custom tabs leaves isExistChrome false.
                        if (browser.packageName.equals("com.android.chrome")
                                && browser.useCustomTab) {
                            isExistChrome = true;
                            chromeBrowserDescriptor = browser;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        browserInfos.add(new BrowserInfo(browser, browser.packageName, null));
                    }
                }

                // Drop the non-custom-tab entry of a browser that also offers custom tabs
                for (int i = 0; i < browserInfos.size(); i++) {
                    BrowserDescriptor info = browserInfos.get(i).mDescriptor;
                    // For each custom-tab entry, every entry with the same package name that does
                    // not use custom tabs is removed. For example, [chrome(tab), chrome(no tab)]
                    // becomes [chrome(tab)].
                    if (info.useCustomTab) {
                        String packageName = browserInfos.get(i).mDescriptor.packageName;
                        for (int j = 0; j < browserInfos.size(); j++) {
                            BrowserDescriptor descriptorTemp = browserInfos.get(j).mDescriptor;
                            if (Objects.equals(descriptorTemp.packageName, packageName)) {
                                if (!descriptorTemp.useCustomTab) {
                                    browserInfos.remove(j);
                                }
                            }
                        }
                    }
                }
                // Copied into final locals so the posted Runnable can capture them.
                final boolean finalIsExistChrome = isExistChrome;
                final BrowserDescriptor finalChromeBrowserDescriptor = chromeBrowserDescriptor;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A custom-tab Chrome skips the picker: the matcher is pinned to that
                        // exact descriptor and sign-in starts at once.
                        if (finalIsExistChrome) {
                            mBrowserMatcher = new ExactBrowserMatcher(finalChromeBrowserDescriptor);
                            gotoCarroSso(context, carroSsoInfo, carroSsoListener);
                        } else {
                            // If no allowlisted browser was found, sign-in proceeds with whatever
                            // matcher is already set, initially any browser.
                            if (browserInfos.isEmpty()) {
                                gotoCarroSso(context, carroSsoInfo, carroSsoListener);
                            } else {
                                new SelectBrowserDialog(context, browserInfos, new CarroSsoSelectBrowserListener() {
                                    @Override
                                    public void onSelectBrowser(BrowserInfo info) {
                                        // The picked browser becomes the exact matcher before
                                        // gotoCarroSso rebuilds the service from it.
                                        mBrowserMatcher = new ExactBrowserMatcher(info.mDescriptor);
                                        gotoCarroSso(context, carroSsoInfo, carroSsoListener);
                                    }

                                    @Override
                                    public void onCancel(Boolean isSelected) {
                                        // The dialog calls onCancel on every dismissal, including
                                        // after a pick, so failure with an empty message is
                                        // reported only when no browser was chosen.
                                        if (!isSelected) {
                                            carroSsoListener.onCarroSsoReceived(false, "");
                                        }
                                    }
                                }
                                ).show();
                            }
                        }
                    }
                });
            }
        });
        t.start();
    }

    /**
     * Pairs a browser descriptor with its display label and icon for the picker; the icon is null
     * when the package lookup failed.
     */
    static final class BrowserInfo {
        final BrowserDescriptor mDescriptor;
        final CharSequence mLabel;
        final Drawable mIcon;

        BrowserInfo(
                BrowserDescriptor descriptor,
                CharSequence label,
                Drawable icon) {
            mDescriptor = descriptor;
            mLabel = label;
            mIcon = icon;
        }
    }
}
