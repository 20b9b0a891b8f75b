// Stands in for the wheel picker library's listener.OnItemSelectedListener (not served).
package listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
