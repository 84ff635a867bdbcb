/*
 * Wraps an object pool so that acquire falls back to a factory when the inner pool returns null,
 * and release runs a resetter before handing the object back to that pool. d builds such a pool
 * with a resetter that does nothing, for f_2 types. f builds one that makes ArrayLists and clears
 * each on release, and e calls f with 20. Objects implementing f_2 get b().b(false) on acquire and
 * b().b(true) on release.
 */
package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class a {

  public interface f_2 {
    c_2 b();
  }

  /**
   * One instance serves every element type because its method ignores the argument; c casts it to
   * g_2<T>.
   */
  private static final g_2<Object> a =
      new g_2<Object>() {
        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  public interface d_2<T> {
    T a();
  }

  public interface g_2<T> {
    void a(T object);
  }

  private static <T extends f_2> d.g.q.e_2<T> a(
      d.g.q.e_2<T> pool, d_2<T> factory) {
    return b(pool, factory, c());
  }

  private static <T> d.g.q.e_2<T> b(
      d.g.q.e_2<T> pool, d_2<T> factory, g_2<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> c() {
    return (g_2<T>) a;
  }

  public static <T extends f_2> d.g.q.e_2<T> d(
      int size,
      d_2<T> factory) {
    return a(
        new d.g.q.g_2<T>(size),
        factory);
   }

  /**
   * Creates a default list pool.
   *
   * @param <T> The type of object that will be held in the pool.
   */
  public static <T> d.g.q.e_2<List<T>> e() {
    return f(20);
  }

  public static <T> d.g.q.e_2<List<T>> f(int size) {
    return b(
        new d.g.q.g_2<List<T>>(size),
        new d_2<List<T>>() {
          @NonNull
          @Override
          public List<T> a() {
            return new ArrayList<>();
          }
        },
        new g_2<List<T>>() {

          @Override
          public void a(List<T> object) {
            object.clear();
          }
        });
  }
  private static final class e_2<T> implements d.g.q.e_2<T> {
    private final d_2<T> a;
    private final g_2<T> b;
    private final d.g.q.e_2<T> c;

    e_2(
        @NonNull d.g.q.e_2<T> pool,
        @NonNull d_2<T> factory,
        @NonNull g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // A null from the inner pool makes the factory create a new object; the new object's class
      // is logged only when the FactoryPools tag is loggable at verbose level.
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof f_2) {
        ((f_2) result).b().b(false /*isReleased*/);
      }
      return result;
    }

    @Override
    public boolean a(T instance) {
      if (instance instanceof f_2) {
        ((f_2) instance).b().b(true /*isReleased*/);
      }
      // The resetter runs before the inner pool takes the object back, so a list from f is already
      // empty when it is handed out again.
      b.a(instance);
      return c.a(instance);
    }
  }
}
