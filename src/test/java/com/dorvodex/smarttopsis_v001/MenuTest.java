/*
 * Robolectric test that clicks Help, About and Rate in Grid's menu and checks each started intent.
 * shownText checks that the intent targets the expected screen and builds that screen from it. It
 * then returns the text of the first child of the first view under android.R.id.content, which
 * matches help's ScrollView around a TextView. Rate is checked only by its action and market URI;
 * no screen is built for it.
 */
package com.dorvodex.smarttopsis_v001;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help, About and Rate from Grid's menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static String shownText(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void helpAboutAndRateOpenFromTheMenu() {
        Grid grid = Robolectric.buildActivity(Grid.class).setup().get();

        shadowOf(grid).clickMenuItem(R.id.ActionbarHelp);
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own intent.
        assertEquals(grid.getString(R.string.help_text), shownText(help.class, shadowOf(grid).getNextStartedActivity()));

        shadowOf(grid).clickMenuItem(R.id.ActionbarAbout);
        assertEquals(grid.getString(R.string.about_text), shownText(About.class, shadowOf(grid).getNextStartedActivity()));

        shadowOf(grid).clickMenuItem(R.id.ActionbarRate);
        Intent rate = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.dorvodex.smarttopsis_v001"), rate.getData());
    }
}
