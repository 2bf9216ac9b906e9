/*
 * Checks the settings tab of MainActivity. The account saved in preferences should decide whether
 * the contact entry shows and what the account line reads, and the about and contact entries
 * should start their screens. Each check writes the account before building a fresh activity, so
 * the tab reads the value just stored.
 */
package com.belrenex.mp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xiaoyi.ciba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import util.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingTabTest {

    /**
     * Writes the account before setup so the new MainActivity reads it, then selects the settings
     * tab. It polls until the requested view exists, because the tab's content may appear only
     * after the main looper runs. The result is cast to TextView, so id must name a TextView.
     */
    private TextView settingItem(String account, int id) throws Exception {
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "key_account", account);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.tabSetting)).setChecked(true);
        testsupport.StandIn.waitFor(() -> activity.findViewById(id) != null);
        return (TextView) activity.findViewById(id);
    }

    @Test
    public void onlyTheDemoAccountSeesTheContactEntry() throws Exception {
        // Each settingItem call builds a new MainActivity, so the demo and shop cases share no
        // view state.
        assertEquals(View.VISIBLE, settingItem("demo", R.id.connectus).getVisibility());
        assertEquals(View.GONE, settingItem("shop", R.id.connectus).getVisibility());
        assertEquals("账号：shop", settingItem("shop", R.id.accountName).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndTheDemoContactEntryOpensItsScreen() throws Exception {
        TextView about = settingItem("demo", R.id.about);
        // The item's context is the MainActivity that settingItem built; the test needs it to read
        // the intents that activity starts.
        Activity main = (Activity) about.getContext();
        about.performClick();
        // The intent MainActivity started on the click is handed to AboutActivity, so the screen
        // is built from the same extras the app would pass.
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("小易收银 版本 1.0", ((TextView) aboutScreen.findViewById(R.id.aboutVersion)).getText().toString());

        // getNextStartedActivity consumes started intents in order; the about intent was already
        // taken above, so the next one is the contact entry's.
        main.findViewById(R.id.connectus).performClick();
        assertEquals(ConnectBusinessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
