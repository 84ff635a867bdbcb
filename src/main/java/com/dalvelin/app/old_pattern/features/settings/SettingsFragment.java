/*
 * Shows the settings screen, whose one action is clearing the app's cache. On creation it makes
 * ads visible in the host activity and posts a main-thread task that applies the saved light or
 * dark theme to the background and the button text. It also binds the clear-cache button to a
 * confirmation dialog. Confirming runs performClearCache, which starts the CacheSession, deletes
 * the cache directory contents through CacheCleaner, shows a toast, and then finishes the session.
 */
package com.dalvelin.app.old_pattern.features.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dalvelin.app.R;
import com.dalvelin.app.ViewIds;
import com.dalvelin.app.features.MainActivity;
import com.dalvelin.app.util.CacheSession;
import com.dalvelin.app.util.cache.CacheCleaner;

import java.io.File;
import java.util.HashMap;

public final class SettingsFragment extends BaseFragment {
   /**
    * Set by the posted theme task and read right after to choose the button text color.
    */
   private boolean lightTheme;
   private HashMap viewCache;

   private final void bindClearCacheButton() {
      TextView button = (TextView)this.getViewById(ViewIds.clearCacheBtn);
      // getViewById returns null when the view does not exist, and then no listener is attached.
      if (button != null) {
         button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               SettingsFragment.this.showClearCacheDialog();
            }
         });
      }

   }

   private final void performClearCache() {
      CacheSession session = this.getCacheSession();
      // The session is optional; when it is absent the cache is still cleared without start or
      // finish.
      if (session != null) {
         Context context = this.requireContext();
         CacheSession.start(session, context, null, true, 0L, 10, null);
      }

      CacheCleaner cleaner = CacheCleaner.INSTANCE;
      Context context = this.getContext();
      File cacheDir;
      if (context != null) {
         cacheDir = context.getCacheDir();
      } else {
         cacheDir = null;
      }

      cleaner.clear(cacheDir);
      Toast.makeText(this.requireContext(), "Очистка кеша выполнена", Toast.LENGTH_SHORT).show();
      // The session is read again rather than reused, so finish is called on whatever
      // getCacheSession returns now.
      session = this.getCacheSession();
      if (session != null) {
         session.finish();
      }

   }

   private final void showClearCacheDialog() {
      Context context = this.getContext();
      if (context != null) {
         (new AlertDialog.Builder(context, R.style.AlertDialogCustom)).setTitle(this.getString(R.string.settings_clear_cahce_dialog_title)).setMessage(this.getString(R.string.settings_clear_cahce_dialog_msg)).setPositiveButton(this.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
               // The dialog is dismissed before the cache is cleared, so it is gone before the
               // toast appears.
               dialog.dismiss();
               SettingsFragment.this.performClearCache();
            }
         }).setNegativeButton(android.R.string.cancel, DismissClickListener.INSTANCE).create().show();
      }

   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_settings;
   }

   @Override
   public void onFragmentCreated(Bundle savedInstanceState) {
      // The cast throws ClassCastException if the host is not a MainActivity.
      MainActivity activity = (MainActivity)this.getHostActivity();
      if (activity != null) {
         activity.setAdsVisible(true);
      }

      (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
         @Override
         public final void run() {
            // The task runs on a later pass of the main loop, so the activity is checked again in
            // case the fragment was detached in between.
            Activity activity = SettingsFragment.this.getActivity();
            if (activity != null) {
               SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
               if (preferences != null) {
                  boolean isLight = preferences.getBoolean(SettingsFragment.this.getString(R.string.light_theme), false);
                  SettingsFragment.this.lightTheme = isLight;
                  ((LinearLayout)SettingsFragment.this.getViewById(ViewIds.mainScreen)).setBackgroundColor(ContextCompat.getColor(SettingsFragment.this.requireContext(), isLight ? R.color.light_gray : R.color.colorBlack));
                  // This is called only when the activity and its preferences exist.
                  SettingsFragment.this.setHasOptionsMenu(true);
                  // Black text on the light theme, white text otherwise
                  int textColor;
                  if (SettingsFragment.this.lightTheme) {
                     textColor = Color.BLACK;
                  } else {
                     textColor = Color.WHITE;
                  }

                  ((TextView)SettingsFragment.this.getViewById(ViewIds.clearCacheBtn)).setTextColor(textColor);
               }
            }

         }
      }, 0L);
      // The button is bound right away, before the posted theme task has run.
      this.bindClearCacheButton();
   }

   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   // Looks up views once and caches them by id until the view is destroyed
   public View getViewById(int id) {
      // The cache is created lazily on first use.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View result = cached;
      if (cached == null) {
         View root = this.getView();
         if (root != null) {
            // A null result from findViewById is stored, but it reads back as a miss, so the
            // lookup is repeated on the next call.
            cached = root.findViewById(id);
            result = cached;
            this.viewCache.put(id, cached);
         } else {
            // Without a root view the method returns null and stores nothing.
            result = null;
         }
      }

      return result;
   }
}
