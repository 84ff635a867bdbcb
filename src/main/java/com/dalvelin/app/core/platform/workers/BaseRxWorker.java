/*
 * Abstract RxWorker base that only passes the application context and worker parameters up;
 * subclasses define the actual work.
 */
package com.dalvelin.app.core.platform.workers;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

public abstract class BaseRxWorker extends RxWorker {
    public BaseRxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }
}
