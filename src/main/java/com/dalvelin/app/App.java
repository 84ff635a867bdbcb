package com.dalvelin.app;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

import i.d0.d.i_2;
import i.d0.d.l_2;
import i.d0.d.r;
import i.d0.d.u;

public final class App extends BaseApplication {

    public static final Companion Companion = new Companion(null);
    /**
     * Held statically so the companion's context accessors can reach it without an instance.
     */
    private static final i.e0.d_2 logger = i.e0.a.a.a();


    @NotNull
    public static final i.e0.d_2 getLogger() {
        return logger;
    }

    private final void initLogger() {
        final String[] separators = new String[]{". ", " ."};
        // Counter starts at zero and is shared with the strategy.
        final r counter = new r();
        counter.a = 0;
        final PrettyLogStrategy strategy = new PrettyLogStrategy(counter, separators);
        e.d.a.h_2.b builder = e.d.a.h_2.a();
        builder.e(true);
        // Six method lines and zero offset are passed to the builder.
        builder.c(6);
        builder.d(0);
        builder.b(strategy);
        builder.f("PRETTY_LOGGER");
        e.d.a.h_2 formatStrategy = builder.a();
        e.d.a.f_2.a(new e.d.a.a(formatStrategy));
    }

    private final void registerLifecycleCallbacks(final Application application) {
        application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) (new ActivityLifecycleLogger()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before logger setup and callback registration, right after the base class start-up.
        d.s.a.k(this);
        initLogger();
        registerLifecycleCallbacks((Application) this);
        Companion appCompanion = Companion;
        Context applicationContext = this.getApplicationContext();
        i_2.d(applicationContext, "applicationContext");
        // Context is stored last, once the logger exists, since storing goes through the logger.
        Companion.setContext(appCompanion, applicationContext);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(i.d0.d.g_2 marker) {
            this();
        }

        /**
         * One property descriptor, for "context", used as the key into the logger's store.
         */
        static final i.h0.f_2[] delegates;

        static {
            i.h0.f_2[] properties = new i.h0.f_2[1];
            l_2 contextProperty = new l_2((Class) (App.Companion.class), "context", "getContext()Landroid/content/Context;", 0);
            u.c(contextProperty);
            properties[0] = (i.h0.f_2) contextProperty;
            delegates = properties;
        }

        public static final void setContext(
                Companion companion, Context context) {
            companion.storeContext(context);
        }

        private final void storeContext(Context context) {
            // Uses the companion and the first descriptor as the key; getContext2 reads with the
            // same pair.
            App.getLogger().b((Object) App.Companion, delegates[0], context);
        }

        public final Context getContext2() {
            return (Context) App.getLogger().a((Object)
                    App.Companion, delegates[0]);
        }
    }
}
