/*
 * Counts nested acquire and release calls and calls onIdle when the last outstanding acquire is
 * released.
 */
package app.backup;

import java.util.Stack;

public abstract class ReferenceCounter {
    private int count = 0;
    private Stack<Integer> stack;

    public ReferenceCounter() {
        this.stack = new Stack<Integer>();
    }

    public synchronized void acquire() {
        this.stack.add(++this.count);
    }

    public synchronized void release() {
        // An extra release on an empty stack is ignored, so onIdle cannot fire again without a new
        // acquire.
        if (this.stack.size() == 0) { return; }

        this.stack.pop();
        if (this.stack.size() == 0) {
            onIdle();
        }
    }

    public abstract void onIdle();
}
