/*
 * Application entry point: after BaseApplication's injection, onCreate installs multidex, sets up
 * the pretty logger and registers the lifecycle callback logger. Its last step stores the
 * application context in a static not-null delegate. Companion holds the property descriptor used
 * as the delegate key and exposes setContext and getContext. getContext throws until onCreate has
 * stored the context, because the delegate comes from Delegates.notNull.
 */
package com.dalvelin.app;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import androidx.multidex.MultiDex;

public final class App extends BaseApplication {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared by the whole process; reading it before setValue throws, so getContext must not run
     * before onCreate's final step.
     */
    private static final ReadWriteProperty contextDelegate = Delegates.INSTANCE.notNull();


    @NotNull
    public static final ReadWriteProperty getContextDelegate() {
        return contextDelegate;
    }

    private final void initLogger() {
        // PrettyLogStrategy flips the counter before each line and uses it as the index into this
        // pair: starting at 0, the first line gets the " ." prefix, the second ". ", and the two
        // alternate from then on.
        final String[] separators = new String[]{". ", " ."};
        final IntRef counter = new IntRef();
        counter.element = 0;
        final PrettyLogStrategy strategy = new PrettyLogStrategy(counter, separators);
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(true);
        builder.methodCount(6);
        builder.methodOffset(0);
        builder.logStrategy(strategy);
        builder.tag("PRETTY_LOGGER");
        PrettyFormatStrategy formatStrategy = builder.build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    private final void registerLifecycleCallbacks(final Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    }

    @Override
    public void onCreate() {
        // BaseApplication.onCreate injects App before calling the platform onCreate, so injected
        // fields are set before any step below runs.
        super.onCreate();
        MultiDex.install(this);
        initLogger();
        registerLifecycleCallbacks(this);
        Companion appCompanion = Companion;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Context is stored last, once the logger is set up.
        Companion.setContext(appCompanion, applicationContext);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        static final KProperty[] delegates;

        static {
            KProperty[] properties = new KProperty[1];
            // The single descriptor of the companion's context property; storeContext and
            // getContext both pass delegates[0], so the write and the read use the same key.
            MutablePropertyReference1Impl contextProperty = new MutablePropertyReference1Impl(App.Companion.class, "context", "getContext()Landroid/content/Context;", 0);
            Reflection.mutableProperty1(contextProperty);
            properties[0] = contextProperty;
            delegates = properties;
        }

        public static final void setContext(
                Companion companion, Context context) {
            companion.storeContext(context);
        }

        private final void storeContext(Context context) {
            // Uses the companion and the first descriptor as the key; getContext reads with the
            // same pair.
            App.getContextDelegate().setValue(App.Companion, delegates[0], context);
        }

        public final Context getContext() {
            return (Context) App.getContextDelegate().getValue(App.Companion, delegates[0]);
        }
    }
}
