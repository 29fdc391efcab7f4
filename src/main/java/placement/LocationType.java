/*
 * Location kinds that LocationLabel.toLocationType returns, each declared with a code from 0 to 3.
 */
package placement;

public enum LocationType {
    Case(0),
    Inner(1),
    Loose(2),
    Other(3);

    LocationType(int value) {}
}
