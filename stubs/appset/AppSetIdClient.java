package appset;

import com.google.android.gms.tasks.Task;

// Stands in for the app set ID client: without Play services the request fails; fallback is the client tried next.
public class AppSetIdClient {
    public AppSetIdClient fallback;

    public Task requestInfo() {
        Task task = new Task();
        task.setException(new Exception("App set ID is not available."));
        return task;
    }
}
