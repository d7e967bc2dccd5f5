package com.dorvodex.smarttopsis_v001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5, 6 and 7: the saved comparisons list, reopening one and scoring it again. */
@RunWith(RobolectricTestRunner.class)
public class SavedComparisonsTest {

    @Test
    public void savedComparisonIsListedReopenedAndScoredAgain() {
        Intent firstResult = ScoringTest.scoreComparison();
        FourthActivity fourth = Robolectric.buildActivity(FourthActivity.class, firstResult).setup().get();

        // Job 5: the list shows the saved run (newest first is checked at the end).
        shadowOf(fourth).clickMenuItem(R.id.ActionbarComparisons);
        Intent listIntent = shadowOf(fourth).getNextStartedActivity();
        from_dblist list = Robolectric.buildActivity(from_dblist.class, listIntent).setup().get();
        ListView listView = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, listView.getAdapter().getCount());
        String row = ((TextView) listView.getAdapter().getView(0, null, listView)).getText().toString();
        assertTrue(row, row.contains("A, B, C") && row.contains("Выбор: B"));

        // Job 6: a tap opens the edit screen with the saved names; an emptied name gives the toast.
        listView.performItemClick(null, 0, 0);
        SecondActivityForDbItem second = Robolectric.buildActivity(SecondActivityForDbItem.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("B", second.allAltEds.get(1).getText().toString());
        assertEquals("Качество", second.allEds.get(1).getText().toString());
        second.allAltEds.get(0).setText("");
        StartTest.pressButton(second);
        assertEquals("Заполните все поля!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
        second.allAltEds.get(0).setText("A2");
        StartTest.pressButton(second);

        // Job 7: the saved values, weights and directions are filled in; the button saves a second note.
        ThirdactivityForDbItem third = Robolectric.buildActivity(ThirdactivityForDbItem.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        assertEquals("200", third.KritEditTexts.get(2).getText().toString());
        assertEquals("9", third.KritEditTexts.get(5).getText().toString());
        assertEquals(5, third.SpinnerValues.get(0).getSelectedItem());
        assertEquals(3, third.SpinnerValues.get(1).getSelectedItem());
        assertEquals("min", third.Spinner2Values.get(0).getSelectedItem());
        assertEquals("max", third.Spinner2Values.get(1).getSelectedItem());
        StartTest.pressButton(third);
        Intent secondResult = shadowOf(third).getNextStartedActivity();
        assertEquals(FourthActivity.class.getName(), secondResult.getComponent().getClassName());
        assertEquals(firstResult.getSerializableExtra("SortDoubleValueOfS"), secondResult.getSerializableExtra("SortDoubleValueOfS"));
        assertEquals(Arrays.asList("B", "A2", "C"), secondResult.getStringArrayListExtra("SortStringValueOfAlt"));
        assertEquals(2, new DatabaseHelper(third).getAllNotes().size());
        assertTrue(new DatabaseHelper(third).getAllNotes().get(0).getAltNames().contains("A2"));
    }

    @Test
    public void equalScoresKeepBothAlternativesInTheRanking() {
        Intent intent = new Intent()
                .putStringArrayListExtra("NazvaniyaAlt", new ArrayList<>(Arrays.asList("X", "Y", "Z")))
                .putStringArrayListExtra("NazvaniyaKrit", new ArrayList<>(Arrays.asList("Цена")))
                .putStringArrayListExtra("ZnacheniyaKrit", new ArrayList<>(Arrays.asList("5", "1", "5")))
                .putStringArrayListExtra("DopZnacheniya", new ArrayList<>(Arrays.asList("1", "max")))
                .putExtra("KolvoAlt", "3").putExtra("KolvoKrit", "1").putExtra("OldKolvoKrit", 1);
        ThirdactivityForDbItem third = Robolectric.buildActivity(ThirdactivityForDbItem.class, intent).setup().get();
        StartTest.pressButton(third);
        Intent result = shadowOf(third).getNextStartedActivity();
        assertEquals(Arrays.asList("X", "Z", "Y"), result.getStringArrayListExtra("SortStringValueOfAlt"));
    }
}
