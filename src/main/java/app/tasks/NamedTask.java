package app.tasks;

/**
 * A named piece of work that a TaskGroup runs (NeedsUpdateChecker's per-owner checks).
 */
public abstract class NamedTask {
    private final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public abstract void execute();
}
