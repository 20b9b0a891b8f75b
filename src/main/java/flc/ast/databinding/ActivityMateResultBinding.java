/*
 * Collects the pairing result screen's views from the inflated root into final fields in one pass,
 * so the page can fill them without repeated lookups. The left and right views are typed ImageView
 * to take images, and the TextViews take scores and notes. The back view is a plain View for
 * clicks, and container is a FrameLayout. Any id missing from the root leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import luby.xing.catory.R;

/** Views of activity_mate_result, each named by its id. */
public final class ActivityMateResultBinding {
    public final FrameLayout container;
    public final View ivResultBack;
    public final ImageView ivResultLeft, ivResultRight;
    public final TextView tvResultLove, tvResultNote, tvResultOne, tvResultPair, tvResultPartner, tvResultPercent,
            tvResultRatio, tvResultScore1, tvResultScore2;

    public ActivityMateResultBinding(View root) {
        container = root.findViewById(R.id.container);
        ivResultBack = root.findViewById(R.id.ivResultBack);
        ivResultLeft = root.findViewById(R.id.ivResultLeft);
        ivResultRight = root.findViewById(R.id.ivResultRight);
        tvResultLove = root.findViewById(R.id.tvResultLove);
        tvResultNote = root.findViewById(R.id.tvResultNote);
        tvResultOne = root.findViewById(R.id.tvResultOne);
        tvResultPair = root.findViewById(R.id.tvResultPair);
        tvResultPartner = root.findViewById(R.id.tvResultPartner);
        tvResultPercent = root.findViewById(R.id.tvResultPercent);
        tvResultRatio = root.findViewById(R.id.tvResultRatio);
        tvResultScore1 = root.findViewById(R.id.tvResultScore1);
        tvResultScore2 = root.findViewById(R.id.tvResultScore2);
    }
}
