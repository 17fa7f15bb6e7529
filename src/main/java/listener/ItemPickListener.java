/*
 * Callback receiving the tapped list position and that position's value.
 */
package listener;

/**
 * Told which item of a list was tapped.
 */
public interface ItemPickListener {
    void onItemPicked(int pos, Object number);
}
