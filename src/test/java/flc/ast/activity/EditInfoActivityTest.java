/*
 * Checks the profile editor against a single saved user. It shows the stored nickname, birthday
 * and sex, writes edits back to the first list entry, refuses an empty nickname, and limits
 * February to 28 days in a common year. It reuses InfoActivityTest's USERS type and wheel helpers,
 * so their index conventions apply here too.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static flc.ast.activity.InfoActivityTest.USERS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import bean.UserInfo;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import luby.xing.catory.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {
    private EditInfoActivity ac;

    @Before
    public void setUp() {
        // The list is saved before the build because the tests expect the fields to be filled as
        // soon as the editor is built.
        SPUtil.putObject(RuntimeEnvironment.getApplication(),
                Arrays.asList(new UserInfo(false, "Lin", "1990年05月06日")), USERS);
        ac = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) ac.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAndSavesProfile() {
        assertEquals("Lin", text(R.id.etEditInfoNickname));
        assertEquals("1990年05月06日", text(R.id.tvEditInfoBirthdayText));
        // Stored sex false is shown as 男. The save below expects true after the second item of the
        // sex wheel is picked.
        assertEquals("男", text(R.id.tvEditInfoSexText));

        ((EditText) ac.findViewById(R.id.etEditInfoNickname)).setText("Wang");
        // 2000 is divisible by 400, so it is a leap year and the last February day is the 29th.
        InfoActivityTest.pickLastOfFebruary(ac, R.id.tvEditInfoBirthdayText, 2000);
        ac.findViewById(R.id.tvEditInfoSexText).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Swiping up from index 0 picks index 1 of the sex wheel, which should show 女 and save as
        // true.
        InfoActivityTest.swipe(d.findViewById(R.id.wheel_view4), 0, 1);
        d.findViewById(R.id.tvDialogSelSexRight).performClick();
        assertEquals("女", text(R.id.tvEditInfoSexText));
        ac.findViewById(R.id.ivEditInfoComp).performClick();
        // Half a second of looper time lets any delayed save or finish step run before storage and
        // finishing are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        List<UserInfo> users = SPUtil.getObject(ac, USERS);
        assertEquals("Wang", users.get(0).nickname);
        assertEquals("2000年02月29日", users.get(0).birthDate);
        assertTrue(users.get(0).sex);
        assertTrue(ac.isFinishing());
    }

    @Test
    public void refusesEmptyNickname() {
        ((EditText) ac.findViewById(R.id.etEditInfoNickname)).setText("");
        ac.findViewById(R.id.ivEditInfoComp).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入昵称", android.R.id.message));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // A refused save must leave the editor open, even after the same 500 ms wait that a
        // successful save gets.
        assertFalse(ac.isFinishing());
    }

    @Test
    public void februaryOfCommonYearHas28Days() {
        // 1997 is not a leap year, so stepping back from the first day reaches the 28th.
        InfoActivityTest.pickLastOfFebruary(ac, R.id.tvEditInfoBirthdayText, 1997);
        assertEquals("1997年02月28日", text(R.id.tvEditInfoBirthdayText));
    }
}
