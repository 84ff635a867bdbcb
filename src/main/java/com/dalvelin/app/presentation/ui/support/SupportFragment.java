/*
 * Shows a support screen whose layout comes from getLayoutId. setupViews gives three text views
 * click handlers, two of which open Telegram links and one a mail intent, and it sets the
 * background and description colours from a light-theme flag read from the activity's preferences.
 * Views are looked up through findChildView, which caches each lookup by id in viewCache.
 * onDestroyView empties that cache, so a later view hierarchy is not served views from the old
 * one.
 */
package com.dalvelin.app.presentation.ui.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.old_pattern.features.support.SupportViewModel;
import com.google.android.material.textview.MaterialTextView;

import common.core.android.ui.ext.IntentExtensions;
import common.core.android.ui.ext.ViewExtensions;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Support fragment. Has links to a Telegram channel, a Telegram chat and a support e-mail.
 */
public final class SupportFragment extends BaseFragment {

    private final int layoutId = R.layout.fragment_support;
    /**
     * Keyed by view id. It is created on the first lookup and is only ever cleared, never set back
     * to null.
     */
    private HashMap viewCache;

    public SupportFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SupportViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void setupViews(Bundle state) {
        this.getHostActivity().setOptionEnabled(false);

        ViewExtensions.setOnClick(this.findChildView(ViewIds.tvTg), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intent intent = buildTelegramIntent(requireContext(), "examplechannel");
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });

        ViewExtensions.setOnClick(this.findChildView(ViewIds.tvTgChat), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intent intent = buildTelegramIntent(requireContext(), "examplechannelchat");
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });

        ViewExtensions.setOnClick(this.findChildView(ViewIds.tvEmail), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intent intent = IntentExtensions.withEmail(
                        new Intent(),
                        "support@mail.example",
                        "Проблкма в приложении ExampleApp"
                );
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });
        // getPreferences reads the activity's own private preference file, so the flag must have
        // been written through the same activity. A missing key reads as false, which gives the
        // dark colours: a black background and light gray description text.
        Activity activity = this.getActivity();
        if (activity != null) {
            SharedPreferences sharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                boolean isLight = sharedPreferences.getBoolean(this.getString(R.string.light_theme), false);
                // The light theme swaps the pair, giving a light gray background with black
                // description text.
                this.findChildView(ViewIds.mainContainer).setBackgroundColor(
                        ContextCompat.getColor(
                                this.requireContext(),
                                isLight ? R.color.light_gray : R.color.colorBlack
                        )
                );
                ((MaterialTextView)this.findChildView(ViewIds.tvDescription)).setTextColor(
                        ContextCompat.getColor(
                                this.requireContext(),
                                isLight ? R.color.colorBlack : R.color.light_gray
                        )
                );
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView, which drops references to the destroyed
        // views, so the next setupViews looks them up again from the new root.
        this.clearViewCache();
    }

    public View findChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is treated as a miss, so an id that was not found is searched again on
        // every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            // Before the view exists, or after it is destroyed, this returns null and caches
            // nothing, so setupViews would hand null to the click helpers.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    // Opens the channel in an installed Telegram client, otherwise through the web link.
    public final Intent buildTelegramIntent(Context context, String channel) {
        try {
            try {
                context.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
            } catch (Exception e) {
                context.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
            }
            return new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=" + channel));
        } catch (Exception ex) {
            return new Intent("android.intent.action.VIEW", Uri.parse("http://www.telegram.me/" + channel));
        }
    }
}
