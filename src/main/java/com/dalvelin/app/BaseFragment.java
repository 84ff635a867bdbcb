package com.dalvelin.app;

/**
 * Declares interfaces only; it has no members of its own.
 */
public abstract class BaseFragment implements f.a.b.b.b, f.a.b.c.d.a.a_2, f.a.b.c.d.b.d_2, f.a.c.a {
}
