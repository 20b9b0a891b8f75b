/*
 * Finds the home screen's container and its four buttons in the given root once. HomeActivity
 * registers clicks on the buttons and swaps fragments into flHome by its id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import luby.xing.catory.R;

public final class ActivityHomeBinding {
    public final FrameLayout flHome;
    public final TextView tvHomeCons;
    public final TextView tvHomeAnal;
    public final TextView tvHomeMate;
    public final TextView tvHomeEdit;

    public ActivityHomeBinding(View root) {
        flHome = root.findViewById(R.id.flHome);
        tvHomeCons = root.findViewById(R.id.tvHomeCons);
        tvHomeAnal = root.findViewById(R.id.tvHomeAnal);
        tvHomeMate = root.findViewById(R.id.tvHomeMate);
        tvHomeEdit = root.findViewById(R.id.tvHomeEdit);
    }
}
