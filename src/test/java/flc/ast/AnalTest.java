/*
 * Drives the analysis screens under Robolectric against the ServerRule server. One test opens a
 * sign from the home list; the other switches the three fact tabs and uses back. facts queries the
 * API directly, then waits until the page's tab text matches, so the page's own answer has arrived
 * before any comparison. page must be set before facts is called.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static flc.ast.ConsFragmentTest.ask;
import static flc.ast.ConsFragmentTest.text;
import static org.robolectric.Shadows.shadowOf;
import static stark.common.apis.ApiManager.constApi;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.AnalActivity;

import luby.xing.catory.R;

import model.AnalysisBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.apis.base.ConstInfoBean;

@RunWith(RobolectricTestRunner.class)
public class AnalTest {
    @Rule
    public ServerRule server = new ServerRule();
    private Activity page;

    /** Waits for the sign's facts as the API gives them; the first tab shows at the start. */
    private ConstInfoBean facts(String sign) {
        ConstInfoBean info = (ConstInfoBean) ask(cb -> constApi().getConstInfo(this, sign, cb));
        ServerRule.waitFor(() -> text(page, R.id.tvAnalTab).equals(info.getJttz()));
        return info;
    }

    @Test
    public void listOpensCapricornWithItsFacts() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Popping this pending intent clears it, so the next getNextStartedActivity returns the
        // one started by the list click.
        shadowOf(home).getNextStartedActivity(); // the first-run profile screen
        home.findViewById(R.id.tvHomeAnal).performClick();
        ServerRule.waitFor(() -> home.findViewById(R.id.rvAnal) != null);
        RecyclerView list = home.findViewById(R.id.rvAnal);
        // Twelve rows, one per sign. Row 11 is the last one; its title spells the sign 摩羯座, while
        // the API is queried as 魔羯座.
        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolling first makes RecyclerView bind a holder for position 11, which may not exist
        // while offscreen.
        list.scrollToPosition(11);
        ServerRule.waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        list.findViewHolderForAdapterPosition(11).itemView.performClick();

        page = Robolectric.buildActivity(AnalActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("摩羯座解析", text(page, R.id.tvTitle));
        assertEquals(home.getString(R.string.cons_desc12), text(page, R.id.tvAnalDesc));
        ConstInfoBean info = facts("魔羯座");
        assertEquals(info.getZgxx(), text(page, R.id.tvAnalValue1));
        assertEquals(info.getZj(), text(page, R.id.tvAnalValue4));
        assertEquals(info.getXyhm(), text(page, R.id.tvAnalValue7));
    }

    @Test
    public void tabsSwitchIndicatorAndTextAndBackCloses() {
        // The page reads the static myBean. Setting it before build opens the page for this sign
        // without going through the list.
        AnalActivity.myBean = new AnalysisBean("狮子座", R.drawable.xz_7sz4, R.drawable.sc_hx, "", "");
        page = Robolectric.buildActivity(AnalActivity.class).setup().get();
        ConstInfoBean info = facts("狮子座");
        page.findViewById(R.id.rlAnalDescTitle3).performClick();
        assertEquals(info.getXsfg(), text(page, R.id.tvAnalTab));
        assertEquals(View.GONE, page.findViewById(R.id.tvAnalTab1Line).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvAnalTab3Line).getVisibility());
        page.findViewById(R.id.rlAnalDescTitle2).performClick();
        assertEquals(info.getGxmd(), text(page, R.id.tvAnalTab));
        page.findViewById(R.id.rlAnalDescTitle1).performClick();
        assertEquals(info.getJttz(), text(page, R.id.tvAnalTab));
        page.findViewById(R.id.ivAnalBack).performClick();
        assertTrue(page.isFinishing());
    }
}
