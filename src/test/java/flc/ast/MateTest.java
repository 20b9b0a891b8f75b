/*
 * Exercises the pairing tab: its grid of 12 signs, choosing a left and a right sign, refusals when
 * either is missing, and MateResultActivity showing the pair the API returns. openPairing opens
 * the tab and waits until grid position 6 has a view holder, so every test can click items 0 and 6
 * directly. Result screens are compared against a direct getConstPairInfo reply fetched with
 * ConsFragmentTest.ask.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static flc.ast.ConsFragmentTest.ask;
import static flc.ast.ConsFragmentTest.text;
import static org.robolectric.Shadows.shadowOf;
import static stark.common.apis.ApiManager.constApi;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.MateResultActivity;

import luby.xing.catory.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stark.common.apis.base.ConstPairBean;

@RunWith(RobolectricTestRunner.class)
public class MateTest {
    @Rule
    public ServerRule server = new ServerRule();
    private HomeActivity home;
    /**
     * Assigned inside the waitFor condition, so it is set once the tab's RecyclerView exists.
     */
    private RecyclerView grid;

    @Before
    public void openPairing() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).getNextStartedActivity(); // the first-run profile screen
        home.findViewById(R.id.tvHomeMate).performClick();
        // findViewHolderForAdapterPosition returns null until an item is laid out, so waiting on
        // position 6 guarantees that both holders the tests click exist.
        ServerRule.waitFor(() -> (grid = home.findViewById(R.id.rvMate)) != null && grid.findViewHolderForAdapterPosition(6) != null);
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
    }

    private static int image(Activity a, int id) {
        // Gives the resource id that Robolectric's shadow records as the drawable's source, so
        // images are compared by id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void twoPickedSignsOpenTheirResult() {
        assertEquals(12, grid.getAdapter().getItemCount());
        // 12 items in 3 columns put position 6 at the start of the third row.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first pick fills the left slot. Tapping the right view first makes the next pick
        // fill the right slot instead.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(R.id.rlMateRightView);
        assertTrue(home.findViewById(R.id.rightSelectedView).isShown());
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(R.drawable.xz_1sp3, image(home, R.id.ivMateLeft));
        assertEquals(R.drawable.xz_7sz3, image(home, R.id.ivMateRight));
        tap(R.id.ivMateResult);

        // Robolectric only records started activities, so the result screen is built from the
        // intent the pairing tab started.
        Activity result = Robolectric.buildActivity(MateResultActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Positions 0 and 6 are expected to be 水瓶座 and 狮子座, in that order, as the result screen
        // labels them.
        ConstPairBean pair = (ConstPairBean) ask(cb -> constApi().getConstPairInfo(this, "水瓶座", "狮子座", cb));
        // Waiting on the note (getZhuyi) shows the screen's own request has finished before the
        // other fields are read.
        ServerRule.waitFor(() -> text(result, R.id.tvResultNote).equals(pair.getZhuyi()));
        assertEquals(R.drawable.xz_7sz3, image(result, R.id.ivResultRight));
        assertEquals("水瓶座", text(result, R.id.tvResultOne));
        assertEquals("狮子座", text(result, R.id.tvResultPartner));
        // getZhishu and getTcdj are shown with a percent sign, and getBizhong is shown as
        // returned.
        assertEquals(pair.getZhishu() + "%", text(result, R.id.tvResultPercent));
        assertEquals(pair.getBizhong(), text(result, R.id.tvResultRatio));
        assertEquals(pair.getTcdj() + "%", text(result, R.id.tvResultScore2));
    }

    @Test
    public void resultWithAnEmptyPartnerShowsTheOne() {
        // The result screen reads this static field: the text before the hyphen becomes the one,
        // and the empty text after it becomes the partner.
        MateResultActivity.consName = "白羊座-";
        Activity result = Robolectric.buildActivity(MateResultActivity.class).setup().get();
        assertEquals("白羊座", text(result, R.id.tvResultOne));
        assertEquals("", text(result, R.id.tvResultPartner));
        // ApiManager runs requests in order on a single worker thread, so this reply is posted
        // only after the screen's earlier request.
        ask(cb -> constApi().getConstPairInfo(this, "白羊座", "白羊座", cb)); // the screen's own lookup ends first
    }

    @Test
    public void resultWithoutBothSignsIsRefused() {
        // With nothing picked, the refusal asks for the user's own sign. With only the left sign
        // picked, it asks for the other sign.
        tap(R.id.ivMateResult);
        // showedCustomToast matches the text inside the toast's android.R.id.message view.
        assertTrue(ShadowToast.showedCustomToast(home.getString(R.string.please_sel_you_cons), android.R.id.message));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(R.id.ivMateResult);
        assertTrue(ShadowToast.showedCustomToast(home.getString(R.string.pelase_sel_other_cons), android.R.id.message));
        // Neither refusal may start any activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
