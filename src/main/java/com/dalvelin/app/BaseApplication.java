package com.dalvelin.app;

import androidx.annotation.CallSuper;

public abstract class BaseApplication extends d.s.b implements f.a.c.c_2 {

  /**
   * The component is built through the holder on first request, with this application as its
   * context.
   */
  private final f.a.b.c.d.d_2 injectorHolder = new f.a.b.c.d.d_2(
      new f.a.b.c.d.e_2() {
        @Override
        public Object get() {
          AppComponent.AppComponentBuilder builder = AppComponent.builder();
          builder.applicationContextModule(new f.a.b.c.e.a(BaseApplication.this));
          return builder.build2();
        }
      }
  );

  @Override
  public final Object a() {
    return getInjectorHolder().a();
  }

  public final f.a.b.c.d.d_2 getInjectorHolder() {
    return injectorHolder;
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are set before App.onCreate uses
    // them.
    AppInjector biding = (AppInjector) a();
    f.a.c.e_2.a(this);
    biding.inject((App) this);
    super.onCreate();
  }
}
