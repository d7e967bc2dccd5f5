/*
 * Robolectric tests drive the launcher activity and Grid only through button presses and typed
 * text, then check the toast shown, the intent started next and how many input fields Grid builds.
 * Both tests go through pressButton, so the submit control must be the first Button in each
 * screen's view tree. An unfilled field must block navigation. A full form must pass its counts,
 * or its typed names, on to the next activity.
 */
package com.dorvodex.smarttopsis_v001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen and Grid. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The first Button under the activity's content view, pressed as a user would. */
    static void pressButton(Activity activity) {
        findButton(activity.findViewById(android.R.id.content)).performClick();
    }

    /**
     * Depth-first pre-order search: it returns the view itself if it is a Button, or any subclass
     * such as CheckBox. Otherwise it returns the first match among the children in index order, or
     * null when the subtree has none, and pressButton would then throw a NullPointerException.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void launcherOpensGridWithCounts() {
        // Launches the manifest's launcher activity as Android does.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent first proves the manifest maps ACTION_MAIN with
        // CATEGORY_LAUNCHER to MainActivity, and the activity is then built from that same intent.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(MainActivity.class.getName(), launcher.activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        // With only edKolvoAlt filled, the press must show the toast and start nothing.
        // getNextStartedActivity removes what it returns, so the later call sees only the next
        // start.
        activity.edKolvoAlt.setText("2");
        pressButton(activity);
        assertEquals("Заполните все поля!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.edKolvoKrit.setText("3");
        pressButton(activity);
        // The 2 and 3 typed above must come out as the sizes of allAltEds and allEds in Grid,
        // which is built from this intercepted intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Grid.class.getName(), next.getComponent().getClassName());
        Grid grid = Robolectric.buildActivity(Grid.class, next).setup().get();
        assertEquals(2, grid.allAltEds.size());
        assertEquals(3, grid.allEds.size());
    }

    @Test
    public void gridSendsNamesOnlyWhenAllFilled() {
        // The extras 2 and 1 give two allAltEds fields and one allEds field, so filling "A" and
        // "Цена" still leaves allAltEds.get(1) empty.
        Intent start = new Intent().putExtra("intentKolichestvoAtl", 2).putExtra("intentKolichestvoKrit", 1);
        ActivityController<Grid> controller = Robolectric.buildActivity(Grid.class, start).setup();
        Grid grid = controller.get();
        grid.allAltEds.get(0).setText("A");
        grid.allEds.get(0).setText("Цена");
        pressButton(grid);
        assertEquals("Заполните все поля!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());

        // A rotation keeps every typed name in its own field.
        grid = controller.recreate().get();
        grid.allAltEds.get(1).setText("B");
        pressButton(grid);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(Thirdactivity.class.getName(), next.getComponent().getClassName());
        // Names arrive as ArrayList extras in field order, and the counts from the start intent
        // are passed on unchanged.
        assertEquals(Arrays.asList("A", "B"), next.getStringArrayListExtra("StringValueOfAlt"));
        assertEquals(Arrays.asList("Цена"), next.getStringArrayListExtra("StringValue"));
        assertEquals(2, next.getIntExtra("kolvoAlt", 0));
        assertEquals(1, next.getIntExtra("kolvoCrit", 0));
    }
}
