/*
 * Robolectric tests of scoring a new comparison in Thirdactivity, of its FourthActivity result,
 * and of the static solveSmart. openComparison starts Thirdactivity with the names and int counts
 * it reads. score fills KritEditTexts row by row, picks weights by spinner position, sets the
 * first direction to min, presses the button and returns the started intent. scoreComparison is
 * the A, B, C case that SavedComparisonsTest also uses. solveSmart is called directly with a value
 * matrix, counts, weights and directions, and returns the winner's 1-based number as a string.
 */
package com.dorvodex.smarttopsis_v001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Scoring a new comparison and its result screen; solveSmart's rules. */
@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

    /** Thirdactivity as Grid opens it: A, B, C rated on price and quality. */
    static Thirdactivity openComparison() {
        return openComparison(Arrays.asList("A", "B", "C"), Arrays.asList("Цена", "Качество"));
    }

    static Thirdactivity openComparison(List<String> alternatives, List<String> criteria) {
        // The counts are ints here, unlike the string counts from_dblist sends to the DbItem
        // screens.
        Intent intent = new Intent()
                .putStringArrayListExtra("StringValueOfAlt", new ArrayList<>(alternatives))
                .putStringArrayListExtra("StringValue", new ArrayList<>(criteria))
                .putExtra("kolvoAlt", alternatives.size()).putExtra("kolvoCrit", criteria.size());
        return Robolectric.buildActivity(Thirdactivity.class, intent).setup().get();
    }

    /** Price (min, weight 5) 300, 200, 400 and quality (max, weight 3) 7, 6, 9, then the button. */
    static Intent scoreComparison() {
        return score(openComparison(), new String[]{"300", "7", "200", "6", "400", "9"}, 5, 3);
    }

    /** Values row by row, weights of two criteria, the first of them "min", then the button. */
    static Intent score(Thirdactivity third, String[] values, int weight1, int weight2) {
        for (int i = 0; i < values.length; i++) {
            third.KritEditTexts.get(i).setText(values[i]);
        }
        // Weight spinner position 0 is weight 1, so position weight - 1 selects the weight; weight
        // 5 is position 4.
        third.SpinnerValues.get(0).setSelection(weight1 - 1);
        third.SpinnerValues.get(1).setSelection(weight2 - 1);
        // Position 1 of the direction spinner is min; the saved note later shows min for the first
        // criterion.
        third.Spinner2Values.get(0).setSelection(1);
        StartTest.pressButton(third);
        return shadowOf(third).getNextStartedActivity();
    }

    @Test
    public void scoresSavesAndShowsTheWinner() {
        Intent result = scoreComparison();
        assertEquals(FourthActivity.class.getName(), result.getComponent().getClassName());
        // B wins: ReshenieSmart is "2", and the same value is stored as the newest note's
        // decision.
        assertEquals("2", result.getStringExtra("ReshenieSmart"));
        assertEquals("2", new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllNotes().get(0).getDecision());

        FourthActivity fourth = Robolectric.buildActivity(FourthActivity.class, result).setup().get();
        LinearLayout lines = fourth.linLayout;
        assertEquals("Лучшая альтернатива: B", ((TextView) lines.getChildAt(0)).getText().toString());
        // Ranking lines start at child 2, after the winner line and the heading; startsWith checks
        // three decimals of the four shown.
        assertTrue(((TextView) lines.getChildAt(2)).getText().toString().startsWith("1. B = 0.567"));
        assertTrue(((TextView) lines.getChildAt(3)).getText().toString().startsWith("2. A = 0.480"));
        assertTrue(((TextView) lines.getChildAt(4)).getText().toString().startsWith("3. C = 0.422"));
    }

    @Test
    public void fieldLeftAtZeroSavesNothing() {
        Thirdactivity third = openComparison();
        // A lone decimal point counts as unfilled too.
        third.KritEditTexts.get(0).setText(".");
        StartTest.pressButton(third);
        assertEquals(third.getString(R.string.third_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(third).getNextStartedActivity());
        assertTrue(new DatabaseHelper(third).getAllNotes().isEmpty());
    }

    @Test
    public void minCriterionFavoursTheSmallerValue() {
        int[] weight = {10};
        // Values 1 and 3 on one criterion: min picks alternative 1, max picks alternative 2.
        assertEquals("1", Thirdactivity.solveSmart(new double[][]{{1}, {3}}, 2, 1, weight, new String[]{"min"}));
        assertEquals("2", Thirdactivity.solveSmart(new double[][]{{1}, {3}}, 2, 1, weight, new String[]{"max"}));
    }

    @Test
    public void weightsAreFractionsOfTheirTotal() {
        // One alternative normalises to 1 on every criterion, so its score is the sum of the weights.
        Thirdactivity.solveSmart(new double[][]{{5, 2}}, 1, 2, new int[]{30, 10}, new String[]{"max", "max"});
        assertEquals(1.0, Thirdactivity.ListOfS.get(0), 1e-9);
    }
}
