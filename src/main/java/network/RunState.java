/*
 * Three run states, each with an integer code and a display label returned by toString.
 */
package network;

public enum RunState {

  DISABLED(0, "Disabled"),
  STOPPED(1, "Stopped"),
  RUNNING(2, "Running"),
  ;

  private final int code;
  private final String label;

  private RunState(int code, String label) {

    this.code = code;
    this.label = label;

  }

  public static RunState fromCode(int code) {

    // Unmatched codes fall back to STOPPED: fromCode(2) gives RUNNING, while fromCode(7) gives
    // STOPPED.
    RunState runState = STOPPED;

    for (RunState candidate : RunState.values()) {
      if (candidate.getCode() == code) {
        runState = candidate;
        break;
      }
    }

    return runState;

  }

  public int getCode() {
    return code;
  }

  @Override
  public String toString() {
    return label;
  }

}
