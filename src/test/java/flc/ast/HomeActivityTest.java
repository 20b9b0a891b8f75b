/*
 * Checks HomeActivity's tab bar. At launch the flHome container holds the fortune fragment. The
 * analysis, pairing and fortune tabs each swap the fragment in that container, while the edit tab
 * starts EditInfoActivity instead.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import flc.ast.activity.EditInfoActivity;
import flc.ast.activity.InfoActivity;
import flc.ast.fragment.AnalFragment;
import flc.ast.fragment.ConsFragment;
import flc.ast.fragment.MateFragment;

import luby.xing.catory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsFortuneAndEachTabShowsItsFragment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Uses the framework FragmentManager and looks the current page up by its container id.
        assertTrue(home.getFragmentManager().findFragmentById(R.id.flHome) instanceof ConsFragment);
        // First run: no saved profile, so the fortune page asks for one.
        Intent first = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity only returns the recorded intent; Robolectric does not launch the
        // profile screen, so the home screen stays in front.
        assertEquals(InfoActivity.class.getName(), first.getComponent().getClassName());

        home.findViewById(R.id.tvHomeAnal).performClick();
        // Fragment transactions commit on the main looper, so without this idle the previous
        // fragment would still be found.
        shadowOf(home.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.flHome) instanceof AnalFragment);
        home.findViewById(R.id.tvHomeMate).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.flHome) instanceof MateFragment);
        home.findViewById(R.id.tvHomeEdit).performClick();
        // The edit tab starts an activity without a transaction, so the intent is recorded at once
        // and no idle is needed.
        assertEquals(EditInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tvHomeCons).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.flHome) instanceof ConsFragment);
    }
}
