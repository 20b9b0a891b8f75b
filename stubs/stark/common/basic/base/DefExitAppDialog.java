// Stands in for the stark framework's exit dialog (not served): asks, and finishes the activity on yes.
package stark.common.basic.base;

import android.app.Activity;
import android.app.AlertDialog;

public class DefExitAppDialog extends AlertDialog {
    public DefExitAppDialog(Activity activity) {
        super(activity);
        setMessage("确定要退出吗？");
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> activity.finish());
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (dialog, which) -> {
        });
    }
}
