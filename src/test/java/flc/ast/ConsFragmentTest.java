/*
 * Drives the home screen's fortune page against the local horoscope server that ServerRule starts
 * for each test. Each test saves a one-user profile through open, builds HomeActivity, then
 * fetches the same data directly with ask and waits, via ServerRule.waitFor, until the page shows
 * that reply. waitToday is the shared checkpoint: it ties the selected gallery sign, the summary
 * and the love percentage to the day's reply. MateTest reuses the static ask and text helpers.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stark.common.apis.ApiManager.constApi;

import android.app.Activity;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import bean.ConstellationItem;
import bean.UserInfo;

import callback.ApiCallback;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import luby.xing.catory.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stark.common.apis.base.ConstMonthBean;
import stark.common.apis.base.ConstTodayBean;
import stark.common.apis.base.ConstWeekBean;
import stark.common.apis.base.ConstYearBean;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class ConsFragmentTest {
    /**
     * Starts the server and sets const.api.url before every test, so both the page's requests and
     * those made by ask reach it.
     */
    @Rule
    public ServerRule server = new ServerRule();
    private HomeActivity home;

    /** The API's own answer, to compare a page with. */
    static Object ask(Consumer<ApiCallback> call) {
        // A one-slot array lets the lambda store the reply, because a local captured by a lambda
        // must be effectively final.
        Object[] got = new Object[1];
        call.accept((ok, msg, data) -> got[0] = data);
        // Replies are posted to the main looper, so the wait has to idle it. A failed call
        // delivers null data, and then this wait fails after 10 s.
        ServerRule.waitFor(() -> got[0] != null);
        return got[0];
    }

    private void open(String birthDate) {
        // Only the birth date differs between tests. The TypeToken supplies the generic
        // List<UserInfo> type that SPUtil stores under.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), Collections.singletonList(new UserInfo(false, "a", birthDate)),
                new TypeToken<List<UserInfo>>() {}.getType());
        // The activity is built only once. A later call, as in the first-run test, only rewrites
        // the saved profile.
        if (home == null) home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(home, id);
    }

    private void waitToday(String sign) {
        ConstTodayBean today = (ConstTodayBean) ask(cb -> constApi().getConstToday(this, sign, cb));
        // Polls rather than asserting at once, because the page's own request finishes on a worker
        // thread and posts back later.
        ServerRule.waitFor(() -> text(R.id.tvSummary).equals(today.getSummary()));
        // The gallery's selected item must be the sign asked for, which shows the page derived the
        // sign from the birth date.
        assertEquals(sign, ((ConstellationItem) ((Gallery) home.findViewById(R.id.galleryCons)).getSelectedItem()).name);
        // Love is shown as the raw number plus a percent sign, e.g. 80 becomes "80%".
        assertEquals(today.getLove() + "%", text(R.id.tvLovePercent));
    }

    /** The lit stars of a row follow its shown percentage on the 20-point scale. */
    private void assertStars(String row, int percentId) {
        // The score is read back from the percentage the page shows, so the stars are checked
        // against the screen rather than the bean.
        int score = Integer.parseInt(text(percentId).replace("%", "")), lit = 0;
        for (int i = 1; i <= 5; i++) {
            ImageView star = home.findViewById(home.getResources().getIdentifier("iv" + row + "Star" + i, "id", home.getPackageName()));
            // A star counts as lit when Robolectric's shadow reports its drawable was created from
            // sc_xx2.
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.sc_xx2) lit++;
        }
        // Each lit star stands for 20 points, rounded down: 75 gives 3, 19 gives 0 and 100 gives
        // 5.
        assertEquals(score == 100 ? 5 : score / 20, lit);
    }

    @Test
    public void savedBirthdayShowsLeoAndAnotherPickReloads() {
        open("1995年08月16日");
        waitToday("狮子座");
        // The test formats from its own clock: month.day without padding, e.g. 8.5 on 5 August.
        // The weekday uses pattern E in the Chinese locale, after a slash.
        assertEquals(new SimpleDateFormat("M.d").format(new Date()), text(R.id.tvDate));
        assertEquals("/" + new SimpleDateFormat("E", Locale.CHINA).format(new Date()), text(R.id.tvWeekDay));
        assertStars("Love", R.id.tvLovePercent);
        assertStars("Cause", R.id.tvWorkPercent);
        assertStars("Wealth", R.id.tvMoneyPercent);

        Gallery gallery = home.findViewById(R.id.galleryCons);
        // Moving one item on from 狮子座 must select 处女座 and make the page fetch that sign's day
        // again.
        gallery.setSelection(gallery.getSelectedItemPosition() + 1);
        waitToday("处女座");
    }

    private void tab(int id, String love) {
        home.findViewById(id).performClick();
        // Requires the love panel to be visible with the love text of the period just tapped, so
        // each tab is matched against its own API reply.
        ServerRule.waitFor(() -> home.findViewById(R.id.llLoveContent).isShown() && text(R.id.tvLoveContent).equals(love));
    }

    @Test
    public void periodTabsFillThePanelsAndDayHidesThem() {
        open("1995年08月16日");
        waitToday("狮子座");
        tab(R.id.tvConsWeek, ((ConstWeekBean) ask(cb -> constApi().getConstWeek(this, "狮子座", cb))).getLove());
        tab(R.id.tvConsMoon, ((ConstMonthBean) ask(cb -> constApi().getConstMonth(this, "狮子座", cb))).getLove());
        // The year reply carries love as a list, and the page is expected to show its first entry.
        tab(R.id.tvConsYear, ((ConstYearBean) ask(cb -> constApi().getConstYear(this, "狮子座", cb))).getLove().get(0));
        home.findViewById(R.id.tvConsDay).performClick();
        // isShown is false once the panel or any ancestor is not visible, so the day tab has to
        // hide it.
        ServerRule.waitFor(() -> !home.findViewById(R.id.llLoveContent).isShown());
    }

    @Test
    public void firstRunAsksForTheProfileAndLoadsItsSign() {
        // Built before any profile is saved, so the page finds none and starts the profile screen
        // for a result.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // receiveResult below reuses this request's intent, so the result comes back under this
        // same code.
        assertEquals(1001, request.requestCode);
        open("1990年01月01日");
        // The profile is saved before RESULT_OK is delivered, so the page can read it when it
        // handles the result.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Advances the main looper's clock by a second, so work posted with a delay of up to that
        // long runs before the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitToday("摩羯座");
    }
}
