/*
 * Hosts the toolbar and navigation drawer, wires them to the navigation controller, applies a
 * light or dark drawer scheme read from private preferences, and takes over the back button.
 * onCreate registers the back callback, inflates the layout, and builds the app bar configuration
 * from four top-level destinations. It then styles and connects the drawer, but only when
 * preferences are available. The theme toggle in the drawer header writes the flipped flag and
 * restarts this activity so onCreate reads it again. Back presses check the requested orientation
 * first, so a screen that unlocked rotation is returned to portrait before any navigation.
 */
package com.dalvelin.app.presentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.common.base.BaseActivity;
import com.dalvelin.app.old_pattern.core.platform.ViewExtKt;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.HashMap;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivity extends BaseActivity {

    /**
     * A lazily created map from view id to found view. A null result is stored too, but get then
     * returns null, so that id is searched again next time.
     */
    private HashMap viewCache;
    private AppBarConfiguration appBarConfiguration;
    /**
     * Assigned in onCreate and read later by the back callback, so back handling depends on
     * onCreate having run.
     */
    private NavController navController;

    /**
     * Ties the callback to this activity's lifecycle. Because it is enabled from the start, it
     * runs instead of the default back behaviour.
     */
    private final void setupBackHandler() {
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            // In portrait: go back, or ask before leaving from a top-level screen; otherwise return to portrait.
            @Override
            @SuppressLint({"RestrictedApi"})
            public void handleOnBackPressed() {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    // With two or fewer back stack entries, the stack is not popped and the user
                    // is asked to confirm leaving instead.
                    if (MainActivity.this.navController.getBackStack().size() > 2) {
                        MainActivity.this.navController.popBackStack();
                    } else {
                        final AlertDialog dialog = (new AlertDialog.Builder(MainActivity.this)).setTitle(MainActivity.this.getString(R.string.warning)).setMessage(MainActivity.this.getString(R.string.exit_from_app)).setPositiveButton(MainActivity.this.getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                // finishAffinity closes this activity and those below it in the
                                // task, so confirming leaves the app rather than one screen.
                                MainActivity.this.finishAffinity();
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton(MainActivity.this.getString(R.string.no), DismissClickListener.instance).show();
                        // Button colours can only be set after show(), because getButton returns
                        // null until the dialog is built.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(MainActivity.this, R.color.colorBlack));
                    }
                } else {
                    // For example, the bookmarks screen requests full-sensor rotation, so the
                    // first back press there only restores portrait and a second press navigates.
                    MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            cachedView = this.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onBackPressed() {
        Navigation.findNavController(this, R.id.nav_host_fragment);
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"CommitPrefEdits"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        // Registering before navController is assigned is fine, because the callback reads it only
        // when back is pressed.
        this.setupBackHandler();
        this.setContentView(R.layout.activity_main);
        this.setSupportActionBar(this.findViewById(R.id.toolbar));
        final DrawerLayout drawerLayout = this.findViewById(R.id.drawer_layout);
        final NavigationView navView = this.findViewById(R.id.nav_view);
        this.navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // These destinations show the drawer toggle instead of an up arrow.
        Set topLevelDestinations = SetsKt.setOf(new Integer[]{R.id.nav_tv_channel, R.id.nav_category, R.id.nav_bookmarks, R.id.nav_support});
        AlwaysFalseCheck fallbackCheck = AlwaysFalseCheck.instance;
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(topLevelDestinations);
        builder.setDrawerLayout(drawerLayout);
        builder.setFallbackOnNavigateUpListener(new NavigateUpListenerWrapper(fallbackCheck));
        this.appBarConfiguration = builder.build();
        final SharedPreferences preferences = this.getPreferences(Context.MODE_PRIVATE);
        if (preferences != null) {
            // A missing key yields false, so a first launch gets the dark scheme: a black drawer
            // with light gray icons and text.
            final boolean lightTheme = preferences.getBoolean(this.getString(R.string.light_theme), false);
            View headerView = navView.getHeaderView(0);
            TextView changeColor = headerView.findViewById(ViewIds.changeColor);
            // The label names the scheme that a tap will switch to.
            changeColor.setText(lightTheme ? this.getString(R.string.dark_theme) : this.getString(R.string.change_color_to_light));
            headerView = navView.getHeaderView(0);
            changeColor = headerView.findViewById(ViewIds.changeColor);
            ViewExtKt.onClick(changeColor, new Function1() {
                public final void toggleTheme(View view) {
                    SharedPreferences.Editor editor = preferences.edit();
                    // Stores the opposite of the value captured at creation. For example, false
                    // becomes true, and the restarted instance then reads true and shows the light
                    // scheme.
                    editor.putBoolean(MainActivity.this.getString(R.string.light_theme), !lightTheme);
                    editor.apply();
                    // apply writes to disk in the background, but the in-memory preferences
                    // already hold the new value when the new instance reads them.
                    MainActivity.this.supportFinishAfterTransition();
                    MainActivity.this.startActivity(new Intent(MainActivity.this, MainActivity.class));
                }

                @Override
                public Object invoke(Object view) {
                    this.toggleTheme((View) view);
                    return Unit.INSTANCE;
                }
            });
            navView.setItemIconTintList(ColorStateList.valueOf(ContextCompat.getColor(this, !lightTheme ? R.color.light_gray : R.color.colorBlack)));
            navView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, !lightTheme ? R.color.light_gray : R.color.colorBlack)));
            navView.setBackgroundColor(ContextCompat.getColor(this, !lightTheme ? R.color.colorBlack : R.color.light_gray));
            // The toolbar and drawer are connected to navigation only inside this branch, after
            // the app bar configuration exists.
            NavigationUI.setupActionBarWithNavController(this, this.navController, this.appBarConfiguration);
            NavigationUI.setupWithNavController(navView, this.navController);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController hostController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // navigateUp opens the drawer on top-level destinations and pops elsewhere. The default up
        // handling runs only if it reports nothing was done.
        return NavigationUI.navigateUp(hostController, this.appBarConfiguration) || super.onSupportNavigateUp();
    }
}
