/*
 * Base for RxWorker jobs that checks the app context and the work parameters are non-null; the
 * checks run after the super call, which has already received them.
 */
package com.dalvelin.app.old_pattern.core.platform.workers;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRxWorker extends RxWorker {
    public BaseRxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }
}
