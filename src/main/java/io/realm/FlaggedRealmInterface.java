/*
 * Declares getters and setters for count, label, level and the active flag, plus an id that has
 * only a getter.
 */
package io.realm;

public interface FlaggedRealmInterface {
    int getCount();

    int getId();

    String getLabel();

    int getLevel();

    boolean isActive();

    void setActive(boolean active);

    void setCount(int count);

    void setLabel(String label);

    void setLevel(int level);
}
