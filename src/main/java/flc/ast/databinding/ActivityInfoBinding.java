package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import luby.xing.catory.R;

/** Views of activity_info, in the order of their ids. */
public class ActivityInfoBinding {
    public final FrameLayout a;
    public final EditText b;
    public final View c, d, h, i;
    public final ImageView e, f, g;
    public final TextView j, k, l;

    public ActivityInfoBinding(View root) {
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.etInfoNickname);
        c = root.findViewById(R.id.ivInfoBirthdaySel);
        d = root.findViewById(R.id.ivInfoComp);
        e = root.findViewById(R.id.ivInfoHead);
        f = root.findViewById(R.id.ivInfoMan);
        g = root.findViewById(R.id.ivInfoWoman);
        h = root.findViewById(R.id.llInfoMan);
        i = root.findViewById(R.id.llInfoWoman);
        j = root.findViewById(R.id.tvInfoBirthdayText);
        k = root.findViewById(R.id.tvInfoMan);
        l = root.findViewById(R.id.tvInfoWoman);
    }
}
