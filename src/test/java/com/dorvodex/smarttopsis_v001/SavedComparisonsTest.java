/*
 * Robolectric tests of the saved-comparisons path. Scoring writes a note, from_dblist lists and
 * reopens it, SecondActivityForDbItem and ThirdactivityForDbItem refill the saved data, and
 * scoring again saves a new note. Screens are chained by taking each started intent with
 * getNextStartedActivity and building the next activity from it. Each step therefore sees exactly
 * the extras the previous step sent. The helpers reach the ListView through android.R.id.content
 * and press the dialog's positive button directly. Filling and pressing use helpers shared with
 * ScoringTest and StartTest.
 */
package com.dorvodex.smarttopsis_v001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved comparisons list, reopening one and scoring it again. */
@RunWith(RobolectricTestRunner.class)
public class SavedComparisonsTest {

    private static ListView listOf(from_dblist list) {
        // from_dblist passes the ListView itself to setContentView, so it is the first child of
        // the content frame.
        return (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String firstRow(from_dblist list) {
        // getView gets no convertView, so NotesAdapter builds a new row and the text is exactly
        // what it wrote.
        return ((TextView) listOf(list).getAdapter().getView(0, null, listOf(list))).getText().toString();
    }

    /** The button of the counts dialog that a tap on a row shows. */
    private static void pressDialogButton() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void savedComparisonIsListedReopenedAndScoredAgain() {
        // scoreComparison rates A, B, C on price and quality, saves the first note, and returns
        // the intent for FourthActivity.
        Intent firstResult = ScoringTest.scoreComparison();
        // FourthActivity is built only as a screen with MenuActivity's menu, from which the list
        // is opened.
        FourthActivity fourth = Robolectric.buildActivity(FourthActivity.class, firstResult).setup().get();

        // The list shows the saved run (newest first is checked at the end).
        shadowOf(fourth).clickMenuItem(R.id.ActionbarComparisons);
        Intent listIntent = shadowOf(fourth).getNextStartedActivity();
        from_dblist list = Robolectric.buildActivity(from_dblist.class, listIntent).setup().get();
        // Exactly one row: the note saved by scoreComparison above.
        assertEquals(1, listOf(list).getAdapter().getCount());
        String row = firstRow(list);
        // Decision "2" resolves to B, the second saved name, as on the result screen in
        // ScoringTest.
        assertTrue(row, row.contains("A, B, C") && row.contains("Выбор: B"));

        // A tap asks for the counts, then the edit screen shows the saved names; an emptied
        // name gives the toast.
        listOf(list).performItemClick(null, 0, 0);
        pressDialogButton();
        // The controller is kept so the same activity can be recreated below.
        ActivityController<SecondActivityForDbItem> secondController = Robolectric.buildActivity(
                SecondActivityForDbItem.class, shadowOf(list).getNextStartedActivity()).setup();
        SecondActivityForDbItem second = secondController.get();
        // Index 1 holds the second saved name of each list, so the order survived the JSON round
        // trip.
        assertEquals("B", second.allAltEds.get(1).getText().toString());
        assertEquals("Качество", second.allEds.get(1).getText().toString());
        // Emptying one alternative name must block the button: a toast and no started activity.
        second.allAltEds.get(0).setText("");
        StartTest.pressButton(second);
        assertEquals("Заполните все поля!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
        second.allAltEds.get(0).setText("A2");
        // A rotation keeps every name in its own field.
        second = secondController.recreate().get();
        assertEquals("Цена", second.allEds.get(0).getText().toString());
        // The button is pressed on the rebuilt instance, not the destroyed one.
        StartTest.pressButton(second);

        // The saved values, weights and directions are filled in; the button saves a second note.
        ThirdactivityForDbItem third = Robolectric.buildActivity(ThirdactivityForDbItem.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        // Values are laid out row by row, two per alternative, from 300, 7, 200, 6, 400, 9. Index
        // 2 is B's price 200 and index 5 is C's quality 9.
        assertEquals("200", third.KritEditTexts.get(2).getText().toString());
        assertEquals("9", third.KritEditTexts.get(5).getText().toString());
        // Saved weights 5 and 3 and directions min and max come back from the note; the spinner
        // items are compared directly with these values.
        assertEquals(5, third.SpinnerValues.get(0).getSelectedItem());
        assertEquals(3, third.SpinnerValues.get(1).getSelectedItem());
        assertEquals("min", third.Spinner2Values.get(0).getSelectedItem());
        assertEquals("max", third.Spinner2Values.get(1).getSelectedItem());
        StartTest.pressButton(third);
        Intent secondResult = shadowOf(third).getNextStartedActivity();
        assertEquals(FourthActivity.class.getName(), secondResult.getComponent().getClassName());
        // The numbers are unchanged, so the S values are equal. Only the first name changed, so
        // the ranking B, A, C becomes B, A2, C.
        assertEquals(firstResult.getSerializableExtra("SortDoubleValueOfS"), secondResult.getSerializableExtra("SortDoubleValueOfS"));
        assertEquals(Arrays.asList("B", "A2", "C"), secondResult.getStringArrayListExtra("SortStringValueOfAlt"));
        // Scoring again adds a second note instead of overwriting the first; index 0 is the newest
        // because getAllNotes sorts by id descending.
        assertEquals(2, new DatabaseHelper(third).getAllNotes().size());
        assertTrue(new DatabaseHelper(third).getAllNotes().get(0).getAltNames().contains("A2"));
    }

    @Test
    public void equalScoresKeepBothAlternativesInTheRanking() {
        // Built straight from the extras openNote would send: three alternatives on one criterion
        // with values 5, 1, 5 and DopZnacheniya 1 and max. KolvoKrit equals OldKolvoKrit, so no
        // column is added.
        Intent intent = new Intent()
                .putStringArrayListExtra("NazvaniyaAlt", new ArrayList<>(Arrays.asList("X", "Y", "Z")))
                .putStringArrayListExtra("NazvaniyaKrit", new ArrayList<>(Arrays.asList("Цена")))
                .putStringArrayListExtra("ZnacheniyaKrit", new ArrayList<>(Arrays.asList("5", "1", "5")))
                .putStringArrayListExtra("DopZnacheniya", new ArrayList<>(Arrays.asList("1", "max")))
                .putExtra("KolvoAlt", "3").putExtra("KolvoKrit", "1").putExtra("OldKolvoKrit", 1);
        ThirdactivityForDbItem third = Robolectric.buildActivity(ThirdactivityForDbItem.class, intent).setup().get();
        StartTest.pressButton(third);
        Intent result = shadowOf(third).getNextStartedActivity();
        // X and Z tie on 5. Both stay in the ranking, in input order, ahead of Y with 1.
        assertEquals(Arrays.asList("X", "Z", "Y"), result.getStringArrayListExtra("SortStringValueOfAlt"));
    }

    @Test
    public void reopenedWithMoreAlternativesAndCriteria() {
        // Поезд and Самолёт by Время (min, weight 10) and Комфорт (max, weight 2), saved by Thirdactivity.
        ScoringTest.score(ScoringTest.openComparison(Arrays.asList("Поезд", "Самолёт"),
                Arrays.asList("Время", "Комфорт")), new String[]{"10", "3", "2", "5"}, 10, 2);

        // The start screen's menu opens the list; the dialog holds the saved counts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.ActionbarComparisons);
        from_dblist list = Robolectric.buildActivity(from_dblist.class, shadowOf(main).getNextStartedActivity()).setup().get();
        listOf(list).performItemClick(null, 0, 0);
        // The dialog fields hold the saved counts, 2 alternatives and 2 criteria.
        assertEquals("2", list.edKolvoAlt.getText().toString());
        assertEquals("2", list.edKolvoKrit.getText().toString());
        // An empty alternatives field gives the same toast as the start screen and keeps the
        // dialog open.
        list.edKolvoAlt.setText("");
        pressDialogButton();
        assertEquals("Заполните все поля!", ShadowToast.getTextOfLatestToast());
        list.edKolvoAlt.setText("3");
        list.edKolvoKrit.setText("1");
        pressDialogButton();
        // 3 alternatives but only 1 criterion is below the saved 2, so the toast names 2 and
        // nothing starts.
        assertEquals(list.getString(R.string.dblist_toast_krit, 2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // 3 and 3 pass, adding one alternative and one criterion.
        list.edKolvoKrit.setText("3");
        pressDialogButton();

        SecondActivityForDbItem second = Robolectric.buildActivity(SecondActivityForDbItem.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Three fields each: the two saved names, then an empty field for the new entry.
        assertEquals(3, second.allAltEds.size());
        assertEquals(3, second.allEds.size());
        assertEquals("Самолёт", second.allAltEds.get(1).getText().toString());
        assertEquals("Комфорт", second.allEds.get(1).getText().toString());
        assertEquals("", second.allAltEds.get(2).getText().toString());
        assertEquals("", second.allEds.get(2).getText().toString());
        second.allAltEds.get(2).setText("Автобус");
        second.allEds.get(2).setText("Цена");
        StartTest.pressButton(second);

        // Saved values in the first two columns, "0.0" in every new field; the new criterion at 1 and max.
        ThirdactivityForDbItem third = Robolectric.buildActivity(ThirdactivityForDbItem.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        List<String> shown = new ArrayList<>();
        for (EditText ed : third.KritEditTexts) {
            shown.add(ed.getText().toString());
        }
        // Nine fields, three per row. Поезд shows 10, 3 and a new 0.0; Самолёт shows 2, 5 and 0.0;
        // Автобус is all 0.0. Saved values are taken two per row, by OldKolvoKrit, which is why
        // the dialog refuses fewer criteria.
        assertEquals(Arrays.asList("10", "3", "0.0", "2", "5", "0.0", "0.0", "0.0", "0.0"), shown);
        // The saved weight 10 is kept; the new criterion starts at weight 1 and max.
        assertEquals(10, third.SpinnerValues.get(0).getSelectedItem());
        assertEquals(1, third.SpinnerValues.get(2).getSelectedItem());
        assertEquals("max", third.Spinner2Values.get(2).getSelectedItem());
        // A lone decimal point counts as an unfilled field, in saved and in new fields alike.
        third.KritEditTexts.get(0).setText(".");
        third.KritEditTexts.get(2).setText(".");
        StartTest.pressButton(third);
        assertEquals(third.getString(R.string.third_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(third).getNextStartedActivity());
        // Field 0 gets 10 back. Fields 2 and 5 are the new Цена column for Поезд and Самолёт, and
        // fields 6, 7 and 8 are the whole Автобус row.
        third.KritEditTexts.get(0).setText("10");
        String[] newValues = {"3000", "9000", "6", "2", "1000"};
        int[] newFields = {2, 5, 6, 7, 8};
        for (int i = 0; i < newFields.length; i++) {
            third.KritEditTexts.get(newFields[i]).setText(newValues[i]);
        }
        StartTest.pressButton(third);
        Intent result = shadowOf(third).getNextStartedActivity();
        // The added alternative is ranked too: three names.
        assertEquals(3, result.getStringArrayListExtra("SortStringValueOfAlt").size());

        // A newly created list shows the new note first, with the extended names as saved.
        from_dblist after = Robolectric.buildActivity(from_dblist.class).setup().get();
        assertTrue(firstRow(after), firstRow(after).contains("Поезд, Самолёт, Автобус"));
    }
}
