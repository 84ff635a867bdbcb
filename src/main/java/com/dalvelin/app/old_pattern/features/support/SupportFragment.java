/*
 * Builds a support screen whose three rows open a website, a Telegram chat and an email draft, and
 * shows the app's version name. The constructor sets up a lazily created view model scoped to this
 * fragment's own store. setupContent wires the click handlers through findCachedView, which
 * memoizes findViewById results per id until onDestroyView empties the map. Each click listener is
 * a Kotlin Function1 whose invoke forwards to onClick and returns Unit.
 */
package com.dalvelin.app.old_pattern.features.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.dalvelin.app.R;
import com.dalvelin.app.ResourceIds;
import com.dalvelin.app.old_pattern.core.platform.IntentExtKt;
import com.dalvelin.app.old_pattern.core.platform.ViewExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import java.util.HashMap;

public final class SupportFragment extends SupportHiltBase {
    /**
     * Maps view ids to views from the current hierarchy. It is created on the first lookup and
     * cleared when the view is destroyed, so views from an old hierarchy are not handed back.
     */
    private HashMap viewCache;

    public SupportFragment() {
        SupportFragmentOwner owner = new SupportFragmentOwner(this);
        // SupportFragmentOwner supplies this fragment and SupportFragmentStore reads its
        // ViewModelStore, so the view model is scoped to this fragment.
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SupportViewModel.class), new SupportFragmentStore(owner), null);
    }

    // Opens the chat in an installed Telegram client, otherwise falls back to the web link.
    private final Intent resolveTelegramIntent(Context context, String username) {
        try {
            // getPackageInfo throws when a package is not installed. So the tg: deep link is
            // returned if either client is present, and the web link only when both lookups throw.
            try {
                context.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
            } catch (Exception e) {
                // Reached only when the first client is missing. If this one is missing too, the
                // exception goes to the outer catch.
                context.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
            }
            // The username is appended to the query as given, without escaping.
            return new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=" + username));
        } catch (Exception e) {
            return new Intent("android.intent.action.VIEW", Uri.parse("http://www.telegram.me/" + username));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        PackageInfo getInfo;
        getBaseActivity().setBackButtonVisible(false);
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.website);
        // findCachedView returns null when the fragment has no view. Each check turns that into an
        // exception naming the view before a listener is attached.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "website");
        ViewExtKt.onClick(linearLayout, new WebsiteClickListener());
        LinearLayout linearLayout2 = (LinearLayout) findCachedView(ResourceIds.telegram);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "telegram");
        ViewExtKt.onClick(linearLayout2, new TelegramClickListener());
        LinearLayout linearLayout3 = (LinearLayout) findCachedView(ResourceIds.mail);
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "mail");
        ViewExtKt.onClick(linearLayout3, new MailClickListener());
        // The try swallows any Throwable, so a missing package entry or version view leaves the
        // version text as inflated, and setupContent does not fail.
        try {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            PackageManager packageManager = requireContext.getPackageManager();
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            // Looks up this app's own package with flags 0, only to read versionName.
            getInfo = packageManager.getPackageInfo(requireContext2.getPackageName(), 0);
            TextView textView = (AppCompatTextView) findCachedView(ResourceIds.version);
            Intrinsics.checkNotNullExpressionValue(textView, "version");
            textView.setText(getInfo.versionName);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means the next view hierarchy fills the cache again instead of
        // reading views from the destroyed one.
        clearViewCache();
    }

    /**
     * Looks in the cache first, then searches the fragment's root view and stores the result. With
     * no root view it returns null and caches nothing. A null search result is stored, but a null
     * entry reads as a miss, so the search repeats on the next call.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(resId);
            this.viewCache.put(resId, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Opens the fixed website in a browser through the shared intent extension.
     */
    final class WebsiteClickListener extends Lambda implements Function1 {
        WebsiteClickListener() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            Intent intent = new Intent();
            IntentExtKt.toBrowserIntent(intent, "http://website.example/");
            startActivity(intent);
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

    final class TelegramClickListener extends Lambda implements Function1 {
        TelegramClickListener() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The intent is resolved on every click, so installing or removing a Telegram client
            // takes effect without recreating the fragment.
            startActivity(resolveTelegramIntent(requireContext(), "support_channel"));
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

    final class MailClickListener extends Lambda implements Function1 {
        MailClickListener() {
            super(1);
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Builds an email intent with a fixed recipient and a fixed subject line.
            startActivity(IntentExtKt.createEmailIntent(new Intent(), "support@mail.example", "Проблема в приложении TvApp"));
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }
}
