/*
 * Wraps the splash layout so callers get its nine named child views as typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree from R.layout.activity_splash and
 * hands it to bind. bind resolves every child by id and fails fast if any is absent. The finished
 * object keeps the RelativeLayout root, which getRoot returns for use as the content view.
 */
package sg.talbenia.dealers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sg.talbenia.dealers.R;
import sg.talbenia.dealers.custom.font.CustomFont;

/**
 * All fields are final and set only by the private constructor, and bind calls it only after every
 * lookup succeeded, so no field of a built binding is null.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final MaterialCardView btnLogin;
    public final ImageView ivSplashBackground;
    public final ProgressBar loading;
    public final ImageView logo;
    private final RelativeLayout rootView;
    public final CustomFont statusText;
    public final LinearLayout statusView;
    public final CustomFont tvLogin;
    public final CustomFont tvSignUp;
    public final CustomFont versionText;

    private ActivitySplashBinding(RelativeLayout rootView, MaterialCardView btnLogin, ImageView ivSplashBackground, ProgressBar loading, ImageView logo, CustomFont statusText, LinearLayout statusView, CustomFont tvLogin, CustomFont tvSignUp, CustomFont versionText) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.ivSplashBackground = ivSplashBackground;
        this.loading = loading;
        this.logo = logo;
        this.statusText = statusText;
        this.statusView = statusView;
        this.tvLogin = tvLogin;
        this.tvSignUp = tvSignUp;
        this.versionText = versionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the inflated root gets no layout
     * parameters derived from a parent.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so bind receives the inflated root rather than
     * parent; attaching is done afterwards by addView, which means parent must be non-null
     * whenever attachToParent is true.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required children in a fixed order through ViewBindings.findChildViewById,
     * which returns null when no view below rootView has the id. Each found view leads one level
     * deeper, and the binding is built only when all nine exist.
     */
    public static ActivitySplashBinding bind(View rootView) {
        // i always holds the id being looked for, so after the first null it names the missing
        // view. Example: if btn_login, iv_splash_background and loading are found but logo is not,
        // i stays R.id.logo and the exception reports that id.
        int i = R.id.btn_login;
        MaterialCardView btnLogin = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.btn_login);
        if (btnLogin != null) {
            i = R.id.iv_splash_background;
            ImageView ivSplashBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_splash_background);
            if (ivSplashBackground != null) {
                i = R.id.loading;
                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
                if (loading != null) {
                    i = R.id.logo;
                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
                    if (logo != null) {
                        i = R.id.status_text;
                        CustomFont statusText = (CustomFont) ViewBindings.findChildViewById(rootView, R.id.status_text);
                        if (statusText != null) {
                            i = R.id.status_view;
                            LinearLayout statusView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.status_view);
                            if (statusView != null) {
                                i = R.id.tv_login;
                                CustomFont tvLogin = (CustomFont) ViewBindings.findChildViewById(rootView, R.id.tv_login);
                                if (tvLogin != null) {
                                    i = R.id.tv_sign_up;
                                    CustomFont tvSignUp = (CustomFont) ViewBindings.findChildViewById(rootView, R.id.tv_sign_up);
                                    if (tvSignUp != null) {
                                        i = R.id.version_text;
                                        CustomFont versionText = (CustomFont) ViewBindings.findChildViewById(rootView, R.id.version_text);
                                        if (versionText != null) {
                                            // The cast requires the layout's root to be a
                                            // RelativeLayout; any other root type throws
                                            // ClassCastException here even though every child was
                                            // found.
                                            return new ActivitySplashBinding((RelativeLayout) rootView, btnLogin, ivSplashBackground, loading, logo, statusText, statusView, tvLogin, tvSignUp, versionText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/entry" name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
