package app.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Tasks added to a group started with runOnAdd run at once; otherwise they wait. The group is
 * finished when no added task is waiting.
 */
public class TaskGroup {
    private final boolean runOnAdd;
    private final List<NamedTask> waiting = new ArrayList<>();

    public TaskGroup(boolean runOnAdd) {
        this.runOnAdd = runOnAdd;
    }

    public void add(NamedTask task) {
        if (runOnAdd) {
            task.execute();
        } else {
            waiting.add(task);
        }
    }

    public boolean isFinished() {
        return waiting.isEmpty();
    }
}
