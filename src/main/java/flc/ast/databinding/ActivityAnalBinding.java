/*
 * Looks up each view of the analysis screen once from the inflated root and keeps it in a final
 * field, so callers need no repeated findViewById calls. Each field is typed by use: plain View
 * for views that are only clicked or hidden, ImageView for the sign picture, and TextView for
 * text. findViewById returns null for an id absent from the root, so a layout without that id
 * leaves its field null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import luby.xing.catory.R;

/** Views of activity_anal, each named by its id. */
public final class ActivityAnalBinding {
    /**
     * AnalTest clicks the three rlAnalDescTitle views as tabs and checks the matching tvAnalTab
     * lines as their indicators.
     */
    public final View ivAnalBack, rlAnalDescTitle1, rlAnalDescTitle2, rlAnalDescTitle3, tvAnalTab1Line,
            tvAnalTab2Line, tvAnalTab3Line;
    public final ImageView ivAnalImg;
    public final TextView tvAnalDesc, tvAnalName, tvAnalTab, tvAnalTab1Title, tvAnalTab2Title, tvAnalTab3Title,
            tvAnalValue1, tvAnalValue2, tvAnalValue3, tvAnalValue4, tvAnalValue5, tvAnalValue6, tvAnalValue7, tvTitle;

    public ActivityAnalBinding(View root) {
        ivAnalBack = root.findViewById(R.id.ivAnalBack);
        rlAnalDescTitle1 = root.findViewById(R.id.rlAnalDescTitle1);
        rlAnalDescTitle2 = root.findViewById(R.id.rlAnalDescTitle2);
        rlAnalDescTitle3 = root.findViewById(R.id.rlAnalDescTitle3);
        tvAnalTab1Line = root.findViewById(R.id.tvAnalTab1Line);
        tvAnalTab2Line = root.findViewById(R.id.tvAnalTab2Line);
        tvAnalTab3Line = root.findViewById(R.id.tvAnalTab3Line);
        ivAnalImg = root.findViewById(R.id.ivAnalImg);
        tvAnalDesc = root.findViewById(R.id.tvAnalDesc);
        tvAnalName = root.findViewById(R.id.tvAnalName);
        tvAnalTab = root.findViewById(R.id.tvAnalTab);
        tvAnalTab1Title = root.findViewById(R.id.tvAnalTab1Title);
        tvAnalTab2Title = root.findViewById(R.id.tvAnalTab2Title);
        tvAnalTab3Title = root.findViewById(R.id.tvAnalTab3Title);
        tvAnalValue1 = root.findViewById(R.id.tvAnalValue1);
        tvAnalValue2 = root.findViewById(R.id.tvAnalValue2);
        tvAnalValue3 = root.findViewById(R.id.tvAnalValue3);
        tvAnalValue4 = root.findViewById(R.id.tvAnalValue4);
        tvAnalValue5 = root.findViewById(R.id.tvAnalValue5);
        tvAnalValue6 = root.findViewById(R.id.tvAnalValue6);
        tvAnalValue7 = root.findViewById(R.id.tvAnalValue7);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
