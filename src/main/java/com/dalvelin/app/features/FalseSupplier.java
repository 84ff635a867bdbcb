package com.dalvelin.app.features;

import k.x.d.h_2;

public final class FalseSupplier extends h_2 implements k.x.c.a {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    public final boolean getFalse() {
        return false;
    }

    @Override
    public Object b() {
        return Boolean.valueOf(getFalse());
    }
}
