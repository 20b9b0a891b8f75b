/*
 * Collects the profile editor's views from the inflated root into final fields in one pass. Views
 * kept as plain View expose only View methods such as click listeners, while the EditText and the
 * TextViews allow text access. An id missing from the root leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import luby.xing.catory.R;

/** Views of activity_edit_info, each named by its id. */
public class ActivityEditInfoBinding {
    public final EditText etEditInfoNickname;
    public final View ivEditInfoBack, ivEditInfoBirthdaySel, ivEditInfoComp, ivEditInfoSexSel;
    public final TextView tvEditInfoBirthdayText, tvEditInfoSexText;

    public ActivityEditInfoBinding(View root) {
        etEditInfoNickname = root.findViewById(R.id.etEditInfoNickname);
        ivEditInfoBack = root.findViewById(R.id.ivEditInfoBack);
        ivEditInfoBirthdaySel = root.findViewById(R.id.ivEditInfoBirthdaySel);
        ivEditInfoComp = root.findViewById(R.id.ivEditInfoComp);
        ivEditInfoSexSel = root.findViewById(R.id.ivEditInfoSexSel);
        tvEditInfoBirthdayText = root.findViewById(R.id.tvEditInfoBirthdayText);
        tvEditInfoSexText = root.findViewById(R.id.tvEditInfoSexText);
    }
}
