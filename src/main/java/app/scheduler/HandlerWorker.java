/*
 * Posts tasks to a Handler and can cancel all of them at once. Each message carries this worker as
 * its obj token, so cancel removes every pending message with one removeCallbacksAndMessages(this)
 * call. After cancel, schedule returns NoOpCancellable without posting anything.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import app.disposable.Cancellable;
import app.disposal.NoOpCancellable;
import app.reactive.TaskWorker;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends TaskWorker {
	public final Handler handler;
	public final boolean async;
	public volatile boolean disposed;

	public HandlerWorker(Handler handler, boolean async) {
		this.handler = handler;
		this.async = async;
	}

	@Override
	public final Cancellable schedule(Runnable run, TimeUnit unit) {
		if (run == null) {
			throw new NullPointerException("run == null");
		}


		else if (unit == null) {
			throw new NullPointerException("unit == null");
		}

		else if (this.disposed) {
			return NoOpCancellable.INSTANCE;
		}
		else {
			run = new ScheduledRunnable(handler, run);
			Message message = Message.obtain(this.handler, (Runnable) run);
			// This token is what lets cancel find and remove the message.
			message.obj = this;

			if (this.async) {

				message.setAsynchronous(true);
			}

			// The delay is always zero, whatever the unit.
			this.handler.sendMessageDelayed(message, unit.toMillis(0));
			// cancel may run between the first disposed check and the post. Checking again removes
			// the callback that was just posted instead of leaving it to run.
			if (disposed) {
				this.handler.removeCallbacks((Runnable) run);
				return NoOpCancellable.INSTANCE;
			}

			return (ScheduledRunnable) run;
		}

	}

	@Override
	public final void cancel() {
		disposed = true;
		handler.removeCallbacksAndMessages(this);
	}
}
