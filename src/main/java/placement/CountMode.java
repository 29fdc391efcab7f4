/*
 * Counting modes, of which CaseAssigner sets Quantity or Weights on a case entry.
 */
package placement;

public enum CountMode {
    None,
    Quantity,
    Weights
}
