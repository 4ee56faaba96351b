/*
 * Lets the list adapters report a tapped row to whatever screen owns them.
 */
package callbacks;

/**
 * Row click of a list: the row's position and its item.
 */
public interface ItemCallback {
    void onItemClick(int position, Object item);
}
