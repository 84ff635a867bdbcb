package com.dalvelin.app.features;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.y.d_2;
import androidx.navigation.y.e_2;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.ui.base.BaseActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.HashMap;
import java.util.Set;

import k.s;
import k.t.e0;
import k.x.c.l_2;
import k.x.d.g_2;

public final class MainActivity extends BaseActivity {
    private NavController navController;
    private d_2 appBarConfiguration;
    private l_2<? super Integer, s> configurationCallback;
    private HashMap viewCache;

    public static final NavController getNavController(MainActivity activity) {
        NavController controller = activity.navController;
        if (controller == null) {
            g_2.p("navController");
            throw null;
        }
        return controller;
    }

    private final void setupBackHandler() {
        getOnBackPressedDispatcher().a(this, new androidx.activity.b(true) {
            @SuppressLint("RestrictedApi")
            @Override
            public void handleOnBackPressed() {
                if (getRequestedOrientation() == 1) {
                    NavController controller = MainActivity.getNavController(MainActivity.this);

                    if (controller.f().size() >= 2) {
                        MainActivity.getNavController(MainActivity.this).u();
                    } else {
                        final c_2 dialog = new c_2.a(MainActivity.this)
                                .setTitle(getString(R.string.warning))
                                .setMessage(getString(R.string.exit_from_app))
                                .setPositiveButton(getString(R.string.yes), (dialog1, which) -> {
                                    finishAffinity();
                                    dialog1.dismiss();
                                })
                                .setNegativeButton(getString(R.string.no), DismissOnClickListener.INSTANCE)
                                .show();

                        dialog.a(-2).setTextColor(d.g.h.a.d(MainActivity.this, R.color.colorBlack));
                        dialog.a(-1).setTextColor(d.g.h.a.d(MainActivity.this, R.color.colorBlack));
                    }
                } else {
                    setRequestedOrientation(1);
                }
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private final void setupAdsWebView() {
        WebView adsView = (WebView) getViewById(ViewIds.adsWebView);

        if (adsView != null) {
            adsView.getSettings().setJavaScriptEnabled(true);
            adsView.getSettings().setSupportZoom(false);
            adsView.getSettings().setBuiltInZoomControls(false);
            adsView.getSettings().setDisplayZoomControls(false);
            adsView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            adsView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // Any page other than the ad page is opened in an external browser
                    if (!g_2.a(url, "http://ads.mediavendor.example/advert2.html")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");

                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // Chrome browser presumably not installed so allow user to choose instead
                            intent.setPackage(null);
                            startActivity(intent);
                        }

                        if (view != null) {
                            view.loadUrl("http://ads.mediavendor.example/advert2.html");
                        }
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                    Bundle params = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Fish_ad_problem", params);
                    super.onReceivedError(view, req, rerr);
                }

                @Override
                public void onReceivedHttpError(
                        WebView view,
                        WebResourceRequest request,
                        WebResourceResponse errorResponse) {
                    Bundle params = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("Fish_ad_problem", params);
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            });

            adsView.loadUrl("http://ads.mediavendor.example/advert2.html");
        }
    }

    // Cached lookup of views by id
    @Override
    public View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public final void measureAdsWebView(l_2<? super Integer, s> gotCallback) {
        g_2.e(gotCallback, "gotCallback");

        if ((WebView) getViewById(ViewIds.adsWebView) == null) {
            gotCallback.f(null);
        } else {
            WebView webView = (WebView) getViewById(ViewIds.adsWebView);

            if (webView != null) {
                webView.post(() -> {
                    WebView view = (WebView) getViewById(ViewIds.adsWebView);
                    g_2.d(view, "adsWebView");

                    gotCallback.f(view.getMeasuredHeight());
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        androidx.navigation.a.a(this, R.id.nav_host_fragment);

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        g_2.e(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        l_2<? super Integer, s> callback = this.configurationCallback;
        if (callback != null) {
            s result = callback.f(newConfig.orientation);
        }
    }

    @SuppressLint({"CommitPrefEdits"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        setupBackHandler();
        setContentView(R.layout.activity_main);

        View findViewById = findViewById(R.id.toolbar);
        g_2.d(findViewById, "findViewById(R.id.toolbar)");
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);

        View findViewById2 = findViewById(R.id.drawer_layout);
        g_2.d(findViewById2, "findViewById(R.id.drawer_layout)");
        DrawerLayout drawerLayout = (DrawerLayout) findViewById2;

        View findViewById3 = findViewById(R.id.nav_view);
        g_2.d(findViewById3, "findViewById(R.id.nav_view)");
        NavigationView navView = (NavigationView) findViewById3;

        NavController findNavController = androidx.navigation.a.a(this, R.id.nav_host_fragment);
        this.navController = findNavController;

        Set topLevelDestinationIds = e0.c(new Integer[]{
                Integer.valueOf(R.id.nav_tv_channel),
                Integer.valueOf(R.id.nav_category),
                Integer.valueOf(R.id.nav_bookmarks),
                Integer.valueOf(R.id.nav_support)});

        FalseSupplier falseSupplier = FalseSupplier.INSTANCE;

        d_2.b builder = new d_2.b(topLevelDestinationIds);
        builder.c(drawerLayout);
        builder.b(new AppBarUpListener(falseSupplier));
        d_2 build = builder.a();
        g_2.b(build, "AppBarConfiguration.Buil…eUpListener)\n    .build()");
        this.appBarConfiguration = build;

        final SharedPreferences prefs = getPreferences(0);
        if (prefs != null) {
            final boolean isLightTheme = prefs.getBoolean(getString(R.string.light_theme), false);

            MaterialTextView changeColor = (MaterialTextView) navView.getHeaderView(0).findViewById(ViewIds.changeColor);
            g_2.d(changeColor, "navView.getHeaderView(0).changeColor");

            changeColor.setText(getString(isLightTheme ? R.string.dark_theme : R.string.change_color_to_light));

            changeColor = (MaterialTextView) navView.getHeaderView(0).findViewById(ViewIds.changeColor);
            g_2.d(changeColor, "navView.getHeaderView(0).changeColor");

            // Toggling the theme stores the choice and restarts the activity
            e.d.a.a.a.c_2.c(changeColor, new l_2() {
                public final void onThemeToggleClick(View it) {
                    g_2.e(it, "it");

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(MainActivity.this.getString(R.string.light_theme), !isLightTheme);
                    editor.apply();

                    supportFinishAfterTransition();
                    startActivity(new Intent(MainActivity.this, MainActivity.class));
                }

                @Override
                public Object f(Object o) {
                    onThemeToggleClick((View) o);

                    return s.a;
                }
            });

            navView.setItemIconTintList(ColorStateList.valueOf(d.g.h.a.d(this, !isLightTheme ? R.color.light_gray : R.color.colorBlack)));
            navView.setItemTextColor(ColorStateList.valueOf(d.g.h.a.d(this, !isLightTheme ? R.color.light_gray : R.color.colorBlack)));
            navView.setBackgroundColor(d.g.h.a.d(this, !isLightTheme ? R.color.colorBlack : R.color.light_gray));

            NavController navController = this.navController;
            if (navController == null) {
                g_2.p("navController");
                throw null;
            }
            d_2 appBarConfiguration = this.appBarConfiguration;
            if (appBarConfiguration == null) {
                g_2.p("appBarConfiguration");
                throw null;
            }
            androidx.navigation.y.c_2.a(this, navController, appBarConfiguration);
            NavController navController2 = this.navController;
            if (navController2 == null) {
                g_2.p("navController");
                throw null;
            }
            androidx.navigation.y.g_2.a(navView, navController2);
            setupAdsWebView();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController findNavController = androidx.navigation.a.a(this, R.id.nav_host_fragment);
        d_2 appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration != null) {
            return e_2.a(findNavController, appBarConfiguration) || super.onSupportNavigateUp();
        }
        g_2.p("appBarConfiguration");
        throw null;
    }

    public final void setAdsVisible(boolean visibleAd) {
        View view;
        int visibility;

        if (visibleAd) {
            view = (WebView) getViewById(ViewIds.adsWebView);

            if (view == null) {
                return;
            }

            visibility = 0;
        } else {
            view = (WebView) getViewById(ViewIds.adsWebView);

            if (view == null) {
                return;
            }

            visibility = 4;
        }

        view.setVisibility(visibility);
    }
}
