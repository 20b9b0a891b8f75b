// Stands in for the maker's framework callback.ApiCallback (not served).
package callback;

public interface ApiCallback {
    void onResult(boolean success, String msg, Object data);
}
