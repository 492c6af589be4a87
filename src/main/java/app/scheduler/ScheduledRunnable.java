/*
 * Wraps a task posted to a Handler so it can be removed before it runs. Anything the task throws
 * goes to RxJavaPlugins.onError instead of out of the handler's loop.
 */
package app.scheduler;

import android.os.Handler;

import app.disposable.Cancellable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Cancellable {
	public final Handler handler;
	public final Runnable task;

	public ScheduledRunnable(Handler handler, Runnable run) {
		this.handler = handler;
		this.task = run;
	}

	@Override
	public final void cancel() {
		// The wrapper instance itself is what was posted, so removeCallbacks(this) finds it. Once
		// the task has started, this call has no effect.
		this.handler.removeCallbacks(this);
	}

	@Override
	public final void run() {
		try {
			task.run();
			return;
		}
		catch (Throwable error) {
			RxJavaPlugins.onError(error);
		}
	}
}
