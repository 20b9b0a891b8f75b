/*
 * Covers the first-run profile screen: saving a complete profile with RESULT_OK, refusing a
 * missing nickname or birthday, showing the exit dialog on back, and how the day wheel is sized.
 * It also holds the USERS type and the swipe and pickLastOfFebruary helpers that
 * EditInfoActivityTest uses. The helpers drive the date dialog's wheels by index with synthetic
 * touches, so the order month, year, day in pickLastOfFebruary matters.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bean.UserInfo;

import com.contrarywind.view.WheelView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.List;

import luby.xing.catory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * Generic type of the stored profile list, needed to read it back as List<UserInfo>.
     */
    static final Type USERS = new TypeToken<List<UserInfo>>() {
    }.getType();

    /** Sets the wheel to index from, then swipes one item up (dir 1) or down (dir -1). */
    static void swipe(View wheel, int from, int dir) {
        ((WheelView) wheel).setCurrentItem(from);
        // Only the y values matter. A 50-pixel move is larger than the default touch slop, so each
        // call counts as a swipe.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        // dir 1 ends at y 50, a swipe up that advances one item. dir -1 ends at y 150 and steps
        // back one.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 100 - 50 * dir, 0));
    }

    /** Opens the date dialog, picks February, then the year, then that February's last day. */
    static void pickLastOfFebruary(Activity ac, int openId, int year) {
        ac.findViewById(openId).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The month is picked first, so the day wheel is sized for February rather than for the
        // current month.
        swipe(d.findViewById(R.id.wheel_view2), 0, 1);
        // Setting index year - 1981 and swiping up lands on index year - 1980, so index 0 is taken
        // as 1980. For 1996, 15 becomes 16.
        swipe(d.findViewById(R.id.wheel_view1), year - 1981, 1);
        // One step back from the first day wraps to the last day, 29 or 28 depending on the year
        // just picked.
        swipe(d.findViewById(R.id.wheel_view3), 0, -1);
        d.findViewById(R.id.tvDialogSelDateRight).performClick();
    }

    @Test
    public void savesProfileAndReturnsOk() {
        InfoActivity ac = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // Choosing this option should save sex as true, as asserted below.
        ac.findViewById(R.id.llInfoWoman).performClick();
        ((EditText) ac.findViewById(R.id.etInfoNickname)).setText("Lin");
        pickLastOfFebruary(ac, R.id.tvInfoBirthdayText, 1996);
        ac.findViewById(R.id.ivInfoComp).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        List<UserInfo> users = SPUtil.getObject(ac, USERS);
        // The first run starts from an empty store, so exactly one profile is saved.
        assertEquals(1, users.size());
        assertTrue(users.get(0).sex);
        assertEquals("Lin", users.get(0).nickname);
        assertEquals("1996年02月29日", users.get(0).birthDate);
        // RESULT_OK is what the fortune page in ConsFragmentTest waits for before loading the new
        // sign.
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertTrue(ac.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "com.blankj.utilcode.util") // so that the shadow clock gives "now"
    public void dayWheelHoldsTodaysMonthBeforeAnyMonthIsPicked() {
        SystemClock.setCurrentTimeMillis(1700000000000L); // November 2023
        InfoActivity ac = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ac.findViewById(R.id.tvInfoBirthdayText).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // With no month picked, the day wheel follows today's month, November with 30 days.
        // Stepping back from day 1 therefore gives the 30th, and the year and month default to
        // today's.
        swipe(d.findViewById(R.id.wheel_view3), 0, -1);
        d.findViewById(R.id.tvDialogSelDateRight).performClick();
        assertEquals("2023年11月30日", ((TextView) ac.findViewById(R.id.tvInfoBirthdayText)).getText().toString());
    }

    @Test
    public void refusesEmptyNicknameAndUnpickedBirthday() {
        InfoActivity ac = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ac.findViewById(R.id.ivInfoComp).performClick();
        // The nickname is checked first, so with both fields empty only the nickname refusal is
        // expected.
        assertTrue(ShadowToast.showedCustomToast("请输入昵称", android.R.id.message));
        ((EditText) ac.findViewById(R.id.etInfoNickname)).setText("Lin");
        ac.findViewById(R.id.ivInfoComp).performClick();
        assertTrue(ShadowToast.showedCustomToast("请选择生日", android.R.id.message));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Neither refusal stores anything under the profile list.
        assertNull(SPUtil.getObject(ac, USERS));
    }

    @Test
    public void backShowsExitDialog() {
        InfoActivity ac = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ac.onBackPressed();
        // Back shows the shared exit dialog instead of closing the screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DefExitAppDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
