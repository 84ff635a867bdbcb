/*
 * Main screen holding a toolbar, a navigation drawer, the navigation host and a WebView that shows
 * an ad page. onCreate registers the back handler, inflates the layout, builds the app bar
 * configuration from four top-level destinations, and reads the stored theme flag to color the
 * drawer and wire a toggle that restarts the activity. When preferences are available, it then
 * binds the action bar and drawer to the NavController and loads the ad view. navController and
 * appBarConfiguration are set in onCreate, and readers throw if they are still unset. The ad-view
 * helpers look the view up through getViewById, which caches results.
 */
package com.dalvelin.app.features;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.old_pattern.core.platform.ViewExtKt;
import com.dalvelin.app.ui.base.BaseActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.HashMap;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Overrides getViewById from its base with a cached lookup used by all the ad-view helpers.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Set once in onCreate from nav_host_fragment; read through getNavController, which throws if
     * it is still null.
     */
    private NavController navController;
    /**
     * Built in onCreate; onSupportNavigateUp throws if it is still null.
     */
    private AppBarConfiguration appBarConfiguration;
    /**
     * While non-null, it receives newConfig.orientation on every configuration change handled by
     * this activity.
     */
    private Function1<? super Integer, Unit> configurationCallback;
    /**
     * Maps view ids to views; created on first lookup and never cleared.
     */
    private HashMap viewCache;

    /**
     * Static accessor used by the back callback; it throws the Kotlin uninitialized-property
     * exception instead of returning null.
     */
    public static final NavController getNavController(MainActivity activity) {
        NavController controller = activity.navController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        return controller;
    }

    /**
     * In portrait, back pops the stack or asks before exiting; in any other orientation, back
     * first switches to portrait.
     */
    private final void setupBackHandler() {
        // Passing true enables the callback as soon as it is added; it is tied to this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @SuppressLint("RestrictedApi")
            @Override
            public void handleOnBackPressed() {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    NavController controller = MainActivity.getNavController(MainActivity.this);

                    // Example: with 3 entries the top one is popped; with 2 or fewer, the exit
                    // dialog is shown instead.
                    if (controller.getBackStack().size() > 2) {
                        controller.popBackStack();
                    } else {
                        // Yes finishes every activity in this task's affinity; no only closes the
                        // dialog through the shared listener.
                        final AlertDialog dialog = new AlertDialog.Builder(MainActivity.this)
                                .setTitle(getString(R.string.warning))
                                .setMessage(getString(R.string.exit_from_app))
                                .setPositiveButton(getString(R.string.yes), (dialog1, which) -> {
                                    finishAffinity();
                                    dialog1.dismiss();
                                })
                                .setNegativeButton(getString(R.string.no), DismissOnClickListener.INSTANCE)
                                .show();

                        // Colors are set after show() because AlertDialog.getButton only returns
                        // the buttons once the dialog is shown.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                    }
                } else {
                    // The first back press in landscape only restores portrait; a later press
                    // reaches the branch above.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    /**
     * Configures the ad WebView only if the layout has one: JavaScript on, all zoom off, cached
     * content preferred, and a client that sends navigation away from the ad page to a browser.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private final void setupAdsWebView() {
        WebView adsView = (WebView) getViewById(ViewIds.adsWebView);

        if (adsView != null) {
            adsView.getSettings().setJavaScriptEnabled(true);
            adsView.getSettings().setSupportZoom(false);
            adsView.getSettings().setBuiltInZoomControls(false);
            adsView.getSettings().setDisplayZoomControls(false);
            // Cached content is used even when stale; the network is used only when nothing is
            // cached.
            adsView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            adsView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // Any page other than the ad page is opened in an external browser
                    if (!Intrinsics.areEqual(url, "http://ads.mediavendor.example/advert2.html")) {
                        // Chrome is tried first by package name; NEW_TASK lets the browser open in
                        // its own task.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // Chrome browser presumably not installed so allow user to choose instead
                            intent.setPackage(null);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException noBrowser) {
                                // No app opens the page; the ad page is loaded again below.
                            }
                        }

                        // The ad URL passes the check above, so this reload does not re-enter the
                        // branch and cannot loop.
                        if (view != null) {
                            view.loadUrl("http://ads.mediavendor.example/advert2.html");
                        }
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                    // This can fire for any failed resource, not only the main page; each failure
                    // logs the same event with empty parameters.
                    Bundle params = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Fish_ad_problem", params);
                    super.onReceivedError(view, req, rerr);
                }

                @Override
                public void onReceivedHttpError(
                        WebView view,
                        WebResourceRequest request,
                        WebResourceResponse errorResponse) {
                    // HTTP error statuses are logged under the same event name, so analytics
                    // cannot tell them apart from load errors.
                    Bundle params = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Fish_ad_problem", params);
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            });

            // This first load's onPageStarted matches the ad URL, so it is let through.
            adsView.loadUrl("http://ads.mediavendor.example/advert2.html");
        }
    }

    // Cached lookup of views by id
    @Override
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // The int id is autoboxed to an Integer key.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A null from findViewById is stored as well, but it reads back as a miss, so an
            // absent id is searched again on every call.
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Reports the ad view's measured height to gotCallback, or null right away when the layout has
     * no ad view.
     */
    public final void measureAdsWebView(Function1<? super Integer, Unit> gotCallback) {
        Intrinsics.checkNotNullParameter(gotCallback, "gotCallback");

        if (getViewById(ViewIds.adsWebView) == null) {
            gotCallback.invoke(null);
        } else {
            WebView webView = (WebView) getViewById(ViewIds.adsWebView);

            if (webView != null) {
                // Posting defers the read to a later turn of the UI thread, giving layout a chance
                // to set the measured height first.
                webView.post(() -> {
                    // The view is fetched again from the cache inside the runnable rather than
                    // captured.
                    WebView view = (WebView) getViewById(ViewIds.adsWebView);
                    Intrinsics.checkNotNullExpressionValue(view, "adsWebView");

                    gotCallback.invoke(view.getMeasuredHeight());
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        Navigation.findNavController(this, R.id.nav_host_fragment);

        // super routes the press to the OnBackPressedDispatcher, where the callback from
        // setupBackHandler handles it.
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        // Copied to a local before the null check and call.
        Function1<? super Integer, Unit> callback = this.configurationCallback;
        if (callback != null) {
            // Receives a Configuration.ORIENTATION_* constant such as portrait or landscape.
            callback.invoke(newConfig.orientation);
        }
    }

    @SuppressLint({"CommitPrefEdits"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // Can be registered before setContentView, because the callback touches the NavController
        // only when back is pressed.
        setupBackHandler();
        setContentView(R.layout.activity_main);

        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) toolbarView;
        setSupportActionBar(toolbar);

        View drawerView = findViewById(R.id.drawer_layout);
        Intrinsics.checkNotNullExpressionValue(drawerView, "findViewById(R.id.drawer_layout)");
        DrawerLayout drawerLayout = (DrawerLayout) drawerView;

        View navigationView = findViewById(R.id.nav_view);
        Intrinsics.checkNotNullExpressionValue(navigationView, "findViewById(R.id.nav_view)");
        NavigationView navView = (NavigationView) navigationView;

        // Needs the layout set above, since the nav host fragment must already exist in it.
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Destinations in this set show the drawer icon instead of an Up arrow in the toolbar.
        Set topLevelDestinationIds = SetsKt.setOf(new Integer[]{
                Integer.valueOf(R.id.nav_tv_channel),
                Integer.valueOf(R.id.nav_category),
                Integer.valueOf(R.id.nav_bookmarks),
                Integer.valueOf(R.id.nav_support)});

        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinationIds);
        builder.setDrawerLayout(drawerLayout);
        // NavigationUI.navigateUp calls this fallback when it cannot go up; it is built around
        // FalseSupplier, whose result is always false.
        builder.setFallbackOnNavigateUpListener(new AppBarUpListener(FalseSupplier.INSTANCE));
        AppBarConfiguration build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "AppBarConfiguration.Buil…eUpListener)\n    .build()");
        this.appBarConfiguration = build;

        // Activity-private preferences, stored under this activity's class name.
        final SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // All remaining setup, including the NavigationUI wiring and the ad view, runs only inside
        // this branch.
        if (prefs != null) {
            // Defaults to the dark look when the key has never been written.
            final boolean isLightTheme = prefs.getBoolean(getString(R.string.light_theme), false);

            MaterialTextView changeColor = (MaterialTextView) navView.getHeaderView(0).findViewById(ViewIds.changeColor);
            Intrinsics.checkNotNullExpressionValue(changeColor, "navView.getHeaderView(0).changeColor");

            // The label names the theme that a click would switch to.
            changeColor.setText(getString(isLightTheme ? R.string.dark_theme : R.string.change_color_to_light));

            changeColor = (MaterialTextView) navView.getHeaderView(0).findViewById(ViewIds.changeColor);
            Intrinsics.checkNotNullExpressionValue(changeColor, "navView.getHeaderView(0).changeColor");

            // Toggling the theme stores the choice and restarts the activity
            ViewExtKt.onClick(changeColor, new Function1() {
                // Stores the inverse of the value read at creation, then finishes and starts a new
                // instance. apply updates memory at once, so the new instance reads the new flag
                // even before the disk write ends.
                public final void onThemeToggleClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(MainActivity.this.getString(R.string.light_theme), !isLightTheme);
                    editor.apply();

                    supportFinishAfterTransition();
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                }

                @Override
                public Object invoke(Object o) {
                    onThemeToggleClick((View) o);

                    return Unit.INSTANCE;
                }
            });

            // Dark theme gives light gray icons and text on black; light theme gives black on
            // light gray.
            navView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, !isLightTheme ? R.color.light_gray : R.color.colorBlack)));
            navView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, !isLightTheme ? R.color.light_gray : R.color.colorBlack)));
            navView.setBackgroundColor(ContextCompat.getColor(this, !isLightTheme ? R.color.colorBlack : R.color.light_gray));

            // Both fields are re-checked the same way as in getNavController, even though onCreate
            // has just set them.
            NavController navController = this.navController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
            if (appBarConfiguration == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
                throw null;
            }
            // The toolbar title and its Up or drawer icon now follow destination changes, using
            // the top-level set above.
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
            NavController navController2 = this.navController;
            if (navController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // Drawer clicks navigate to the matching destination, and the checked item follows the
            // current destination.
            NavigationUI.setupWithNavController(navView, navController2);
            // Runs last, after navigation is wired.
            setupAdsWebView();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks the controller up afresh instead of using the navController field.
        NavController findNavController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration != null) {
            // Falls back to the default Up handling when NavigationUI and its fallback listener
            // both report false.
            return NavigationUI.navigateUp(findNavController, appBarConfiguration) || super.onSupportNavigateUp();
        }
        Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
        throw null;
    }

    /**
     * Shows or hides the ad view and does nothing when the layout has none; INVISIBLE keeps the
     * view's space in the layout, unlike GONE.
     */
    public final void setAdsVisible(boolean visibleAd) {
        View view;
        int visibility;

        if (visibleAd) {
            view = getViewById(ViewIds.adsWebView);

            if (view == null) {
                return;
            }

            visibility = View.VISIBLE;
        } else {
            view = getViewById(ViewIds.adsWebView);

            if (view == null) {
                return;
            }

            visibility = View.INVISIBLE;
        }

        view.setVisibility(visibility);
    }
}
