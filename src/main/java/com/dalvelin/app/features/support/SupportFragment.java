/*
 * Builds the support screen: it inflates a fixed layout, hides the host menu, and binds three rows
 * to outgoing intents (a web page, a messaging channel and an email draft). It then fills a label
 * with the installed app's version name. The click handlers are local one-argument lambdas that
 * capture the fragment and call startActivity on it, so they rely on the fragment still being
 * attached when a click arrives. Views are read through getViewById, which memoizes lookups in
 * viewCache, and onDestroyView empties that cache so a recreated view never hands back views from
 * the old one.
 */
package com.dalvelin.app.features.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.old_pattern.core.platform.IntentExtKt;
import com.dalvelin.app.old_pattern.core.platform.ViewExtKt;
import com.dalvelin.app.old_pattern.features.support.SupportViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class SupportFragment extends BaseFragment {
   private final int layoutId;
   private HashMap viewCache;

   public SupportFragment() {
      this.layoutId = R.layout.fragment_support;
      // ownerProducer returns this fragment, so SupportViewModelStoreProvider resolves the
      // fragment's own ViewModelStore and the view model is scoped to this screen.
      Function0 ownerProducer = new SupportFragmentProvider(this);
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SupportViewModel.class), new SupportViewModelStoreProvider(ownerProducer), null);
   }

   // Opens the channel in an installed Telegram client, otherwise falls back to the web link
   public final Intent createTelegramIntent(Context context, String channel) {
      try {
         // The inner try checks the first client and falls back to the second. If the second
         // lookup also throws NameNotFoundException, that exception reaches the outer catch, which
         // picks the web link. For example, with only the second client installed, the first
         // lookup throws, the second succeeds, and the deep link is returned.
         try {
            context.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
         } catch (Exception notInstalled) {
            context.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
         }

         // The channel name is appended unencoded as the domain parameter of the deep link.
         return new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=" + channel));
      } catch (Exception e) {
         return new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/" + channel));
      }
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      // viewCache is null until the first getViewById call, so there is nothing to clear before
      // then.
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public void onFragmentCreated(Bundle savedInstanceState) {
      getHostActivity().setMenuVisible(false);
      final SupportFragment fragment = this;
      // Each handler extends Lambda with arity 1 so ViewExtKt.onClick can accept it as a
      // Function1. invoke casts its argument to View, delegates to onClick and returns
      // Unit.INSTANCE.
      final class WebsiteClickHandler extends Lambda implements Function1 {
         WebsiteClickHandler() {
            super(1);
         }

         public final void onClick(View view) {
            Intent intent = new Intent();
            IntentExtKt.toBrowserIntent(intent, "http://streambox.example/");
            fragment.startActivity(intent);
         }

         @Override
         public Object invoke(Object view) {
            this.onClick((View)view);
            return Unit.INSTANCE;
         }
      }

      final class TelegramClickHandler extends Lambda implements Function1 {
         TelegramClickHandler() {
            super(1);
         }

         public final void onClick(View view) {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // click is handled.
            Context context = fragment.requireContext();
            fragment.startActivity(fragment.createTelegramIntent(context, "streambox_channel"));
         }

         @Override
         public Object invoke(Object view) {
            this.onClick((View)view);
            return Unit.INSTANCE;
         }
      }

      final class MailClickHandler extends Lambda implements Function1 {
         MailClickHandler() {
            super(1);
         }

         public final void onClick(View view) {
            fragment.startActivity(IntentExtKt.createEmailIntent(new Intent(), "support@streambox.example", "Проблема в приложении StreamBox"));
         }

         @Override
         public Object invoke(Object view) {
            this.onClick((View)view);
            return Unit.INSTANCE;
         }
      }

      // The three rows are bound one after another, reusing one local variable. Each cast expects
      // the layout to declare the row as a LinearLayout.
      LinearLayout layout = (LinearLayout)this.getViewById(ViewIds.website);
      ViewExtKt.onClick(layout, new WebsiteClickHandler());
      layout = (LinearLayout)this.getViewById(ViewIds.telegram);
      ViewExtKt.onClick(layout, new TelegramClickHandler());
      layout = (LinearLayout)this.getViewById(ViewIds.mail);
      ViewExtKt.onClick(layout, new MailClickHandler());

      // The version label is best-effort: any Throwable from the package lookup or the view access
      // is swallowed, and the label keeps its layout text.
      try {
         PackageManager packageManager = this.requireContext().getPackageManager();
         Context context = this.requireContext();
         // Looks up this app's own package with flags 0; only versionName is read.
         PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
         TextView versionView = (TextView)this.getViewById(ViewIds.version);
         versionView.setText(packageInfo.versionName);
      } catch (Throwable ignored) {
      }
   }

   public void onDestroyView() {
      super.onDestroyView();
      // The cache is emptied after super.onDestroyView, so the next getViewById call searches the
      // new view instead of returning views from the destroyed one.
      this.clearViewCache();
   }

   // Looks up views once and caches them by id until the view is destroyed
   public View getViewById(int id) {
      // The cache is created lazily on first use and kept for the life of the fragment object.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View result = cached;
      if (cached == null) {
         View root = this.getView();
         if (root != null) {
            // findViewById can return null, and that null is stored. Because get then yields null
            // again, later calls repeat the lookup rather than trusting the stored miss.
            cached = root.findViewById(id);
            result = cached;
            this.viewCache.put(id, cached);
         } else {
            // With no root view yet, or after the view is gone, the method returns null and caches
            // nothing.
            result = null;
         }
      }

      return result;
   }
}
