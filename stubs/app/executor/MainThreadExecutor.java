package app.executor;

import java.util.concurrent.Executor;

// Stands in for androidx.arch's merged executor lambdas; kind 1 (the only one used) is the main-thread executor.
public final class MainThreadExecutor implements Executor {
    public final int kind;

    public MainThreadExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                command.run();
            }
        });
    }
}
