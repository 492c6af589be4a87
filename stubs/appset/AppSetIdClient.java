package appset;

import tasks.TaskImpl;

// Stands in for the app set ID client: without Play services the request fails; fallback is the client tried next.
public class AppSetIdClient {
    public AppSetIdClient fallback;

    public TaskImpl requestInfo() {
        TaskImpl task = new TaskImpl();
        task.setException(new Exception("App set ID is not available."));
        return task;
    }
}
