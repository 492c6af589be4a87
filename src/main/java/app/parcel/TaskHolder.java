/*
 * Implemented by objects that can hand out a TaskResult through getTask.
 */
package app.parcel;

import app.result.TaskResult;

public interface TaskHolder {
  TaskResult getTask();
}
