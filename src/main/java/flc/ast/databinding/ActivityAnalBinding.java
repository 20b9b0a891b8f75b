package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import luby.xing.catory.R;

/** Fields map to the layout's views in the alphabetical order of their ids. */
public final class ActivityAnalBinding {
    public final View a, c, d, e, i, k, m;
    public final ImageView b;
    public final TextView f, g, h, j, l, n, o, p, q, r, s, t, u, v;

    public ActivityAnalBinding(View root) {
        a = root.findViewById(R.id.ivAnalBack);
        c = root.findViewById(R.id.rlAnalDescTitle1);
        d = root.findViewById(R.id.rlAnalDescTitle2);
        e = root.findViewById(R.id.rlAnalDescTitle3);
        i = root.findViewById(R.id.tvAnalTab1Line);
        k = root.findViewById(R.id.tvAnalTab2Line);
        m = root.findViewById(R.id.tvAnalTab3Line);
        b = root.findViewById(R.id.ivAnalImg);
        f = root.findViewById(R.id.tvAnalDesc);
        g = root.findViewById(R.id.tvAnalName);
        h = root.findViewById(R.id.tvAnalTab);
        j = root.findViewById(R.id.tvAnalTab1Title);
        l = root.findViewById(R.id.tvAnalTab2Title);
        n = root.findViewById(R.id.tvAnalTab3Title);
        o = root.findViewById(R.id.tvAnalValue1);
        p = root.findViewById(R.id.tvAnalValue2);
        q = root.findViewById(R.id.tvAnalValue3);
        r = root.findViewById(R.id.tvAnalValue4);
        s = root.findViewById(R.id.tvAnalValue5);
        t = root.findViewById(R.id.tvAnalValue6);
        u = root.findViewById(R.id.tvAnalValue7);
        v = root.findViewById(R.id.tvTitle);
    }
}
