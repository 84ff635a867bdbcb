/*
 * Injection entry point; BaseApplication casts its generated component to this type to inject the
 * App instance.
 */
package com.dalvelin.app;

public interface AppInjector {

   public void inject(App app);

}
