package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import luby.xing.catory.R;

/** Fields map to the layout's views in the alphabetical order of their ids. */
public final class ActivityMateResultBinding {
    public final FrameLayout a;
    public final View b;
    public final ImageView c, d;
    public final TextView e, f, g, h, i, j, k, l, m;

    public ActivityMateResultBinding(View root) {
        a = root.findViewById(R.id.container);
        b = root.findViewById(R.id.ivResultBack);
        c = root.findViewById(R.id.ivResultLeft);
        d = root.findViewById(R.id.ivResultRight);
        e = root.findViewById(R.id.tvResultLove);
        f = root.findViewById(R.id.tvResultNote);
        g = root.findViewById(R.id.tvResultOne);
        h = root.findViewById(R.id.tvResultPair);
        i = root.findViewById(R.id.tvResultPartner);
        j = root.findViewById(R.id.tvResultPercent);
        k = root.findViewById(R.id.tvResultRatio);
        l = root.findViewById(R.id.tvResultScore1);
        m = root.findViewById(R.id.tvResultScore2);
    }
}
