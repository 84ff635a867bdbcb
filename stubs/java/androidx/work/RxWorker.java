// Stand-in for androidx.work:work-rxjava3 (not served by the registry): a worker whose work is
// the Single that createWork returns, subscribed on the worker's background executor.
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private Disposable running;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<ListenableWorker.Result> createWork();

    @NonNull
    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        final SettableFuture<ListenableWorker.Result> result = SettableFuture.create();
        // This stub has no getBackgroundScheduler to override, unlike the RxWorker of
        // work-rxjava3, so the Single always subscribes on the background executor.
        running = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(result::set, result::setException);
        return result;
    }

    @Override
    public void onStopped() {
        Disposable work = running;
        if (work != null) {
            work.dispose();
        }
    }
}
