package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import luby.xing.catory.R;

/** Views of activity_edit_info, in the order of their ids. */
public class ActivityEditInfoBinding {
    public final EditText a;
    public final View b, c, d, e;
    public final TextView f, g;

    public ActivityEditInfoBinding(View root) {
        a = root.findViewById(R.id.etEditInfoNickname);
        b = root.findViewById(R.id.ivEditInfoBack);
        c = root.findViewById(R.id.ivEditInfoBirthdaySel);
        d = root.findViewById(R.id.ivEditInfoComp);
        e = root.findViewById(R.id.ivEditInfoSexSel);
        f = root.findViewById(R.id.tvEditInfoBirthdayText);
        g = root.findViewById(R.id.tvEditInfoSexText);
    }
}
