/*
 * Collects the profile screen's views from the inflated root into final fields in one pass. The
 * man and woman rows are plain View, used for click handling. Their icons and labels are typed
 * ImageView and TextView so their images and text can be changed. A field stays null if its id is
 * absent from the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import luby.xing.catory.R;

/** Views of activity_info, each named by its id. */
public class ActivityInfoBinding {
    public final FrameLayout container;
    public final EditText etInfoNickname;
    public final View ivInfoBirthdaySel, ivInfoComp, llInfoMan, llInfoWoman;
    public final ImageView ivInfoHead, ivInfoMan, ivInfoWoman;
    public final TextView tvInfoBirthdayText, tvInfoMan, tvInfoWoman;

    public ActivityInfoBinding(View root) {
        container = root.findViewById(R.id.container);
        etInfoNickname = root.findViewById(R.id.etInfoNickname);
        ivInfoBirthdaySel = root.findViewById(R.id.ivInfoBirthdaySel);
        ivInfoComp = root.findViewById(R.id.ivInfoComp);
        ivInfoHead = root.findViewById(R.id.ivInfoHead);
        ivInfoMan = root.findViewById(R.id.ivInfoMan);
        ivInfoWoman = root.findViewById(R.id.ivInfoWoman);
        llInfoMan = root.findViewById(R.id.llInfoMan);
        llInfoWoman = root.findViewById(R.id.llInfoWoman);
        tvInfoBirthdayText = root.findViewById(R.id.tvInfoBirthdayText);
        tvInfoMan = root.findViewById(R.id.tvInfoMan);
        tvInfoWoman = root.findViewById(R.id.tvInfoWoman);
    }
}
