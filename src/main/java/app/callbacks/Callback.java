/*
 * Single-method callback receiving one result of type R.
 */
package app.callbacks;

@FunctionalInterface
public interface Callback<R>
{
    void accept(R result);
}
