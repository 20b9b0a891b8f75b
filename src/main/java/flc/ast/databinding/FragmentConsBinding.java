/*
 * Finds every view of the fortune tab once from the inflated root and keeps it in a final field
 * for the fragment to fill. The views fall into groups: date and weekday labels; percentage labels
 * with five-star rows for love, cause and wealth; lucky number, colour and friend labels; a
 * summary and three content texts with their wrappers; four tvCons labels; the sign Gallery; the
 * pbAll ProgressBar; and one extra FrameLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import luby.xing.catory.R;

public final class FragmentConsBinding {
    /**
     * All sixteen labels are typed TextView so callers can set text directly. A null field means
     * the layout lacks that id.
     */
    public final TextView tvDate, tvWeekDay, tvLovePercent, tvWorkPercent, tvMoneyPercent, tvLuckyNumber, tvLuckyColor, tvFriend, tvSummary, tvLoveContent, tvWorkContent, tvMoneyContent, tvConsDay, tvConsWeek, tvConsMoon, tvConsYear;
    public final Gallery galleryCons;
    public final ProgressBar pbAll;
    /**
     * Fifteen star images, five per row for love, cause and wealth. They are separate fields, not
     * arrays, so code that fills a rating must address each star by its number 1 to 5.
     */
    public final ImageView ivLoveStar1, ivLoveStar2, ivLoveStar3, ivLoveStar4, ivLoveStar5, ivCauseStar1, ivCauseStar2, ivCauseStar3, ivCauseStar4, ivCauseStar5, ivWealthStar1, ivWealthStar2, ivWealthStar3, ivWealthStar4, ivWealthStar5;
    public final View llLoveContent, llWorkContent, llMoneyContent;
    public final FrameLayout event1Container;

    public FragmentConsBinding(View root) {
        tvDate = root.findViewById(R.id.tvDate);
        tvWeekDay = root.findViewById(R.id.tvWeekDay);
        tvLovePercent = root.findViewById(R.id.tvLovePercent);
        tvWorkPercent = root.findViewById(R.id.tvWorkPercent);
        tvMoneyPercent = root.findViewById(R.id.tvMoneyPercent);
        tvLuckyNumber = root.findViewById(R.id.tvLuckyNumber);
        tvLuckyColor = root.findViewById(R.id.tvLuckyColor);
        tvFriend = root.findViewById(R.id.tvFriend);
        tvSummary = root.findViewById(R.id.tvSummary);
        tvLoveContent = root.findViewById(R.id.tvLoveContent);
        tvWorkContent = root.findViewById(R.id.tvWorkContent);
        tvMoneyContent = root.findViewById(R.id.tvMoneyContent);
        tvConsDay = root.findViewById(R.id.tvConsDay);
        tvConsWeek = root.findViewById(R.id.tvConsWeek);
        tvConsMoon = root.findViewById(R.id.tvConsMoon);
        tvConsYear = root.findViewById(R.id.tvConsYear);
        galleryCons = root.findViewById(R.id.galleryCons);
        pbAll = root.findViewById(R.id.pbAll);
        ivLoveStar1 = root.findViewById(R.id.ivLoveStar1);
        ivLoveStar2 = root.findViewById(R.id.ivLoveStar2);
        ivLoveStar3 = root.findViewById(R.id.ivLoveStar3);
        ivLoveStar4 = root.findViewById(R.id.ivLoveStar4);
        ivLoveStar5 = root.findViewById(R.id.ivLoveStar5);
        ivCauseStar1 = root.findViewById(R.id.ivCauseStar1);
        ivCauseStar2 = root.findViewById(R.id.ivCauseStar2);
        ivCauseStar3 = root.findViewById(R.id.ivCauseStar3);
        ivCauseStar4 = root.findViewById(R.id.ivCauseStar4);
        ivCauseStar5 = root.findViewById(R.id.ivCauseStar5);
        ivWealthStar1 = root.findViewById(R.id.ivWealthStar1);
        ivWealthStar2 = root.findViewById(R.id.ivWealthStar2);
        ivWealthStar3 = root.findViewById(R.id.ivWealthStar3);
        ivWealthStar4 = root.findViewById(R.id.ivWealthStar4);
        ivWealthStar5 = root.findViewById(R.id.ivWealthStar5);
        // The three content wrappers are plain View, so only visibility or clicks can be changed
        // through these fields. The texts inside them go through the tvLoveContent, tvWorkContent
        // and tvMoneyContent fields.
        llLoveContent = root.findViewById(R.id.llLoveContent);
        llWorkContent = root.findViewById(R.id.llWorkContent);
        llMoneyContent = root.findViewById(R.id.llMoneyContent);
        event1Container = root.findViewById(R.id.event1Container);
    }
}
