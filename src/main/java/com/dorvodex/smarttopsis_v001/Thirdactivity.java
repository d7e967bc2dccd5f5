/*
 * Builds a scrollable form for a weighted ranking of alternatives and scores it when the button is
 * pressed. The names and counts of alternatives and criteria come in through the starting intent.
 * onCreate lays out one numeric field per alternative and criterion, then one weight spinner and
 * one max/min spinner per criterion. onClick reads everything back in the same row-major order and
 * stores it as JSON text. It scores each alternative with solveSmart, whose static score lists it
 * then sorts and maps back to names. Only when no field still reads "0.0" does it save a note
 * through DatabaseHelper and open FourthActivity with the ranked results.
 */
package com.dorvodex.smarttopsis_v001;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, and only the submit button built in onCreate is
 * registered with it.
 */
public class Thirdactivity  extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "MyActivity";
    LinearLayout linLayout;

    TextView firsttitle;
    TextView title;
    Spinner spinner;
    /**
     * Value fields in row-major order: the field for alternative i and criterion j sits at index
     * i*kolvoKriteriev + j, the order onClick reads them back in.
     */
    List<EditText> KritEditTexts;
    /**
     * One weight spinner per criterion, indexed by criterion, each offering 1 to 10.
     */
    List<Spinner> SpinnerValues;
    /**
     * One direction spinner per criterion, offering "max" or "min"; solveSmart uses it to decide
     * whether larger or smaller values score higher.
     */
    List<Spinner> Spinner2Values;
    /**
     * Every parsed cell, flattened in row-major order; it is cleared and refilled on each click,
     * then stored as JSON.
     */
    List<Double> ZnachenieKriteriev;
    String ZnachenieKriterievString;
    /**
     * Spinner picks stored in pairs per criterion, weight then direction, so index 2j is criterion
     * j's weight and 2j+1 its direction.
     */
    List<String> DopolnitZnach;
    String DopolnitZnachList;
    /**
     * 1-based number of the best-scoring alternative, as text returned by solveSmart.
     */
    String OuvetSmart;
    ScrollView sv;
    /**
     * Next view id for a value field; it starts at 1000 and rises by one per field.
     */
    int kurentId = 1000;
    /**
     * Insertion position into KritEditTexts while the form is built; onClick resets it and counts
     * it up again.
     */
    int mesto = 0;
    List<String> ZnacheniyaIsGrid;
    List<String> ZnacheniyaAltIsGrid;
    int kolvoKriteriev;
    int kolvoAlternativ;
    /**
     * Parsed matrix rebuilt on each click: rows are alternatives, columns are criteria.
     */
    double[][] doubleArrayOfValues;
    String[][] strings;
    /**
     * Weight picks multiplied by ten; solveSmart divides each by their total, so the factor
     * cancels out.
     */
    int[] spinValues;
    String[][] NewOtsortirovanStrings;
    JSONObject jsonZnachenieKriteriev;
    JSONObject jsonDopolnitZnach;
    JSONObject jsonNamesOfAlternatives;
    JSONObject jsonNamesOfKriterias;


    /**
     * Scores per alternative, which solveSmart fills in alternative order and onClick then sorts
     * descending in place. Being static, they are shared by every instance and overwritten by each
     * solveSmart call.
     */
    static List<Double> ListOfS = new ArrayList<>();
    static List<Double> UnsortListOfS = new ArrayList<>();//д0 не сортированного. для зависимости
    /**
     * Alternative names reordered to match the descending ListOfS.
     */
    List<String> SortZnacheniyaAltIsGrid = new ArrayList<>();


    String activetyName;
    /**
     * JSON text of the alternative and criteria names, built once in onCreate and saved with every
     * note.
     */
    String namesOfAlternatives;
    String namesOfKriterias;

    private DatabaseHelper dbhelper;
    private NotesAdapter mAdapter;
    /**
     * In-memory copy of the stored notes, which createNote keeps newest first by prepending.
     */
    private List<Note> notesList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The scroll view is the content view and wraps one vertical layout, so everything built
        // below is appended to linLayout and the whole form scrolls.
        sv = new ScrollView(this);//создание
        linLayout = new LinearLayout(this);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setContentView(sv);


        sv.addView(linLayout);



        final Typeface currentTypeface50 = Typeface.defaultFromStyle(Typeface.BOLD);





        //принимаем значение
        ZnacheniyaIsGrid = getIntent().getStringArrayListExtra("StringValue");
        // The loops below index these lists by the counts read next, so each list must hold at
        // least that many names or get() throws.
        ZnacheniyaAltIsGrid = getIntent().getStringArrayListExtra("StringValueOfAlt");

        Log.w(TAG, "znach = " + ZnacheniyaIsGrid);
        Log.w(TAG, "znachALT = " + ZnacheniyaAltIsGrid);

        // Missing count extras default to 0, which builds no fields and no spinners.
        kolvoKriteriev = getIntent().getIntExtra("kolvoCrit",0);
        kolvoAlternativ = getIntent().getIntExtra("kolvoAlt",0);

        Log.w(TAG, "kolvoKriteriev = " + kolvoKriteriev);
        Log.w(TAG, "kolvoAlternativ = " + kolvoAlternativ);

        ZnachenieKriteriev = new ArrayList<>();
        DopolnitZnach = new ArrayList<>();

        dbhelper = new DatabaseHelper(this);

        // Loads all stored notes, so createNote can prepend new ones to the same list the adapter
        // is built on.
        notesList.addAll(dbhelper.getAllNotes());
        mAdapter = new NotesAdapter(this, notesList);
        jsonNamesOfAlternatives = new JSONObject();
        jsonNamesOfKriterias = new JSONObject();


        // A JSONException is only printed, which leaves the object without that key.
        try {
            jsonNamesOfAlternatives.put("ИменаАльтернатив", new JSONArray(ZnacheniyaAltIsGrid));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonNamesOfKriterias.put("NamesOfKriterias", new JSONArray(ZnacheniyaIsGrid));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // These strings are the stored form of the names, written with every note.
        namesOfAlternatives = jsonNamesOfAlternatives.toString();
        namesOfKriterias = jsonNamesOfKriterias.toString();
        Log.w(TAG, "namesOfAlternatives From JSON = " + namesOfAlternatives);
        Log.w(TAG, "namesOfKriterias From JSON = " + namesOfKriterias);


        LinearLayout.LayoutParams ll1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        //для кнопки
        LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 50 separates the submit button from the last spinner.
        lpView.setMargins(8 , 50 , 8 , 8);

        KritEditTexts = new ArrayList<>();

        //для edittext и текста



        LinearLayout.LayoutParams ll9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll9.setMargins(8 , 8 , 8 , 8);

        firsttitle=new TextView(this);
        firsttitle.setLayoutParams(ll9);
        firsttitle.setText(R.string.ThirdAct_top);
        firsttitle.setTextColor(Color.BLACK);
        firsttitle.setTypeface(currentTypeface50);
        firsttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        linLayout.addView(firsttitle);


        // Each alternative gets a header, then a label and a field per criterion. For example, 2
        // alternatives and 3 criteria give 6 fields with ids 1000 to 1005.
        for (int i = 0; i < kolvoAlternativ; i++) {

            addAlternativeTitle(ZnacheniyaAltIsGrid.get(i));

            Log.w(TAG, "i=" + i);

            for (int j = 0; j < kolvoKriteriev; j++) {

                final EditText ed = new EditText(this);
                title = new TextView(this);

                // mesto always equals the current size here, so this appends and keeps the
                // row-major order onClick relies on.
                KritEditTexts.add(mesto,ed);
                mesto++;

                Log.w(TAG, "j=" + j);

                ed.setId(kurentId);
                ed.setLayoutParams(ll9);
                title.setLayoutParams(ll9);
                title.setText(ZnacheniyaIsGrid.get(j) + " = ");

                // Each field starts as "0.0", which onClick counts as unfilled, so every field
                // must be changed before the result is accepted.
                ed.setText("0.0");
                ed.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                title.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

                ed.setInputType(InputType.TYPE_CLASS_NUMBER);

                // This call replaces the input type set just above; the key listener then accepts
                // only unsigned digits and a decimal point.
                ed.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                ed.setKeyListener(DigitsKeyListener.getInstance(false, true));
                // Each setText below re-enters onTextChanged, and the chain ends once the text is
                // "0.0" or another form no branch matches.
                ed.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        Log.w(TAG, "BeforeChanged" + s);

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        Log.w(TAG, "onTextChanged" + s);

                        // An emptied field gets "0.0" back and is marked with an error.
                        if (s.toString().equals(""))  {

                            ed.setText("0.0");
                            ed.setError("Пустое поле");
                        }
                        else if (s.toString().matches("^+\\.0")) {
                            ed.setText("0.0");

                        }
                        else if (s.toString().matches(".+\\.$")) {
                            // Text that ends in a point after at least one character gets a
                            // trailing zero, so "3." becomes "3.0".
                            ed.setText(s+"0");

                        }
                        else  if (s.toString().equals("0")){
                            // A bare "0" becomes "0.0".
                            ed.setText("0.0");

                        }
                        else  if (s.toString().matches("^+0\\d")){
                            ed.setText("0.0");

                        }
                        else if (s.charAt(0) == '0' && s.charAt(1) != '.') {
                            // A leading zero not followed by a point, such as "05", is reset to
                            // "0.0". A one-character text never reaches this test, because a lone
                            // "0" was handled above and any other single character fails the first
                            // comparison, so charAt(1) is only read on longer text.
                            ed.setText("0.0");

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        Log.w(TAG, "После изменения"+s);


                    }
                });
                linLayout.addView(title);
                linLayout.addView(ed);

                // Moves to the next id, so every value field gets its own.
                kurentId++;
                Log.w(TAG, "indexID=" + kurentId);
            }
        }

        //спинер значений
        //Первый список Спинеров


        TextView title2 = new TextView(this);
        TextView title3 = new TextView(this);
        title2.setText(R.string.third_title_help);
        linLayout
                .addView(title2, ll1);


        // The weight choices offered by each criterion's spinner.
        Integer[] mass = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        SpinnerValues = new ArrayList<>();

        // Weight spinners take ids from 1234 upward, one per criterion.
        int dynamicSpinnerID = 1234;
        for (int i = 0; i < kolvoKriteriev; i++) {

            TextView title = new TextView(this);
            title.setText(ZnacheniyaIsGrid.get(i) + " = ");
            linLayout
                    .addView(title, ll1);

            spinner = new Spinner(this);

            // Stored at index i, so SpinnerValues.get(i) in onClick gives criterion i's weight
            // spinner.
            SpinnerValues.add(i,spinner);

            spinner.setId(dynamicSpinnerID);
            ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_spinner_item, mass);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            linLayout
                    .addView(spinner, ll1);

            dynamicSpinnerID++;

        }

        title3.setText(R.string.third_title_help2);
        linLayout
                .addView(title3, ll1);
        //Второй список спинеров
        String[] mass2 = new String[]{"max", "min"};
        // Direction spinners take ids from 12345 upward; with no selection made, a spinner reports
        // its first item, "max".
        int dynamicSpinnerID2 = 12345;
        Spinner2Values = new ArrayList<>();

        for (int i = 0; i < kolvoKriteriev; i++) {

            TextView title = new TextView(this);
            title.setText(ZnacheniyaIsGrid.get(i) + " = ");
            linLayout
                    .addView(title, ll1);

            spinner = new Spinner(this);

            Spinner2Values.add(i,spinner);

            spinner.setId(dynamicSpinnerID2);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mass2);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            linLayout
                    .addView(spinner, ll1);
            dynamicSpinnerID2++;

        }

        Button button = new Button(this);
        button.setText(R.string.third_buttontext);
        linLayout
                .addView(button, lpView);




        // Sends the button's clicks to this activity's onClick.
        button.setOnClickListener(this);
    }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
       // Inflate the menu;
       getMenuInflater().inflate(R.menu.menu, menu);

       return super.onCreateOptionsMenu(menu);

   }
   @Override
   public boolean onOptionsItemSelected(MenuItem item){

       // The help, about and comparisons items start their screens with activetyName under
       // "helpExtra"; the rate item opens the app's store page through ACTION_VIEW.
       if (item.getItemId() == R.id.ActionbarHelp) {
           Intent intent = new Intent(this, help.class);
           intent.putExtra("helpExtra",activetyName);
           startActivity(intent);
       }
       else
           if (item.getItemId() == R.id.ActionbarAbout){
               Intent intent = new Intent(this, About.class);
               intent.putExtra("helpExtra",activetyName);
               startActivity(intent);
           }
           else
               if (item.getItemId() == R.id.ActionbarRate) {
                   Intent intent = new Intent(Intent.ACTION_VIEW);
                   intent.setData(Uri.parse("market://details?id=com.dorvodex.smarttopsis_v001"));
                   startActivity(intent);
               }
           else
               if (item.getItemId() == R.id.ActionbarComparisons) {
                   Intent intent = new Intent(this, from_dblist.class);
                   intent.putExtra("helpExtra", activetyName);
                   startActivity(intent);
               }


       // The superclass's result is returned whether or not an item matched.
       return super.onOptionsItemSelected(item);
   }

    /**
     * Inserts a row built from the seven values, reads it back by its new id and prepends it, so
     * notesList stays newest first. If getNote returns null, the row exists only in the database.
     */
    private void createNote(int kolvoAlt, int kolvoCrit, String namesOfAlt, String namesOfCrit,
                            String znachenieKriter, String doplnitZnach, String reshenie){
        // inserting note in db and getting it back

        long id = dbhelper.insertNote(kolvoAlt,kolvoCrit,namesOfAlt,namesOfCrit,znachenieKriter,doplnitZnach,reshenie);
        Note n = dbhelper.getNote(id);
        if (n != null) {
            //adding new note to array list at 0 position
            notesList.add(0, n);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

        // All arrays are reallocated on every click, so repeated clicks never mix in earlier data.
        strings = new String[kolvoAlternativ][kolvoKriteriev];


       doubleArrayOfValues = new double[kolvoAlternativ][kolvoKriteriev];

       String[] stringsOfSpinner= new String[kolvoKriteriev];
       String[] stringsOfSpinner2= new String[kolvoKriteriev];
       spinValues = new int[kolvoKriteriev];

       NewOtsortirovanStrings = new String[kolvoAlternativ][kolvoKriteriev];

        // mesto1 walks KritEditTexts in creation order, so cell [i][j1] reads field
        // i*kolvoKriteriev + j1; with 3 criteria, cell [1][2] reads index 5.
        int mesto1 = 0;
        mesto = 0;
        ZnachenieKriteriev.clear();
        DopolnitZnach.clear();
        int counNull = 0;
        for (int i = 0; i < kolvoAlternativ; i++) {

            for (int j1 = 0; j1 < kolvoKriteriev; j1++) {

                strings[i][j1] = KritEditTexts.get(mesto1).getText().toString();
                // A lone decimal point, which no watcher branch rewrites, is as unfilled as "0.0".
                if (strings[i][j1].equals(".")){
                    strings[i][j1] = "0.0";
                }

                // Only the exact text "0.0" (or a lone point, set to it above) counts as empty;
                // "0.0" is what the watcher writes into blank or leading-zero input.
                if (strings[i][j1].equals("0.0")){
                    counNull++;
                }

                // Cells counted as unfilled are still parsed and stored, so solveSmart always
                // receives a full matrix.
                doubleArrayOfValues[i][j1] = Double.parseDouble(strings[i][j1]);
                ZnachenieKriteriev.add(doubleArrayOfValues[i][j1]);


                Log.w(TAG, "i*j=" + i + "   " + j1);
                Log.w(TAG, "strings=" + strings[i][j1]);
                Log.w(TAG, "doubleArrayOfValues=" + doubleArrayOfValues[i][j1]);

                mesto1++;
                mesto++;
            }
        }

       // For each criterion, the weight and direction picks are read, kept as strings, and added
       // to DopolnitZnach as a pair.
       for (int i2 = 0; i2 < kolvoKriteriev; i2++){

           Spinner spinnerIndex1 = SpinnerValues.get(i2);
           Spinner spinnerIndex2 = Spinner2Values.get(i2);

           stringsOfSpinner[i2] = spinnerIndex1.getSelectedItem().toString();

           DopolnitZnach.add(stringsOfSpinner[i2]);

           stringsOfSpinner2[i2] = spinnerIndex2.getSelectedItem().toString();
           DopolnitZnach.add(stringsOfSpinner2[i2]);


           // A weight of 1 to 10 becomes 10 to 100.
           spinValues[i2]=Integer.parseInt(stringsOfSpinner[i2])*10;
           Log.w(TAG, "stringsOfSpinner=" + stringsOfSpinner[i2]);
           Log.w(TAG, "stringsOfSpinner2=" + stringsOfSpinner2[i2]);
           Log.w(TAG, "intOfSpinner=" + spinValues[i2]);

       }


        Context context = getApplicationContext();
        String stringtext=this.getString(R.string.third_toast);
        int duration = Toast.LENGTH_LONG;
        // The toast is built up front but shown only when some cell is unfilled.
        Toast toast = Toast.makeText(context, stringtext, duration);


        //записываем в базу данных.
        jsonZnachenieKriteriev = new JSONObject();
        jsonDopolnitZnach = new JSONObject();
        try {
            // The parsed values and spinner picks become JSON text, the form in which createNote
            // stores them.
            jsonZnachenieKriteriev.put("ZnachenieKriteriev", new JSONArray(ZnachenieKriteriev));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonDopolnitZnach.put("DopolnitZnach", new JSONArray(DopolnitZnach));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ZnachenieKriterievString = jsonZnachenieKriteriev.toString();
        DopolnitZnachList = jsonDopolnitZnach.toString();
        Log.w(TAG, "ZnachenieKriteriev From JSON = " + ZnachenieKriterievString);
        Log.w(TAG, "DopolnitZnachList From JSON = " + DopolnitZnachList);

        // solveSmart also refills the static ListOfS and UnsortListOfS, so the sort and the name
        // mapping below must come after this call.
        OuvetSmart = solveSmart(doubleArrayOfValues, kolvoAlternativ, kolvoKriteriev, spinValues, stringsOfSpinner2);

        //Сортируем Список ListOfS по убыванию

        Collections.sort(ListOfS, Collections.reverseOrder());

        Log.w(TAG, "Collections.sort(ListOfS,Collections.reverseOrder()) = " + ListOfS);

        // After the sort, UnsortListOfS still holds the scores in alternative order, which is how
        // each sorted score is traced back to its name.
        int i5 = 0;

        SortZnacheniyaAltIsGrid.clear();

        List<Integer> usedIndexes = new ArrayList<>();
        // The loop runs over the name list's size, which must equal kolvoAlternativ, the number of
        // scores solveSmart produced.
        while ( i5 < ZnacheniyaAltIsGrid.size()){
            int indexAlt = UnsortListOfS.indexOf(ListOfS.get(i5));
            // при равных значениях S берём ещё не использованную альтернативу
            for (int k = indexAlt; k < UnsortListOfS.size(); k++) {
                // Tied scores are handed out in index order. With unsorted [0.5, 0.7, 0.5], the
                // sorted list is [0.7, 0.5, 0.5]: 0.7 maps to index 1, the first 0.5 to index 0,
                // and the second 0.5 skips used 0 and non-equal 1 to reach index 2.
                if (!usedIndexes.contains(k) && UnsortListOfS.get(k).equals(ListOfS.get(i5))) {
                    indexAlt = k;
                    break;
                }
            }
            usedIndexes.add(indexAlt);
            SortZnacheniyaAltIsGrid.add(ZnacheniyaAltIsGrid.get(indexAlt));
            Log.w(TAG, "SortZnacheniyaAltIsGrid = " + SortZnacheniyaAltIsGrid);

            i5++;
        }

        // The note is saved and the next screen opened only when counNull is zero; otherwise only
        // the toast appears and the form stays.
        if (counNull <=0) {

            createNote(kolvoAlternativ, kolvoKriteriev, namesOfAlternatives, namesOfKriterias, ZnachenieKriterievString, DopolnitZnachList, OuvetSmart);
            Intent intent = new Intent(this, FourthActivity.class);
            intent.putExtra("valuesOfKritSpinner", stringsOfSpinner);
            intent.putExtra("ReshenieSmart", OuvetSmart);
            intent.putExtra("kolvoCritt", kolvoKriteriev);//количество критериев
            intent.putExtra("kolvoAltt", kolvoAlternativ);//количество альтернатив
            intent.putStringArrayListExtra("StringValueOfAlt1", (ArrayList<String>)  ZnacheniyaAltIsGrid);
            intent.putStringArrayListExtra("SortStringValueOfAlt", (ArrayList<String>)  SortZnacheniyaAltIsGrid);
            // These casts hold because getStringArrayListExtra returns an ArrayList and the other
            // two lists are created as ArrayList.
            intent.putExtra("SortDoubleValueOfS", (ArrayList<Double>)  ListOfS);

            startActivity(intent);
        } else {
        toast.show();
        }
    }

    /**
     * Scores each alternative as the weighted sum of its vector-normalised criterion values, with
     * min criteria inverted. It stores the scores in both static lists and returns the 1-based
     * number of the highest as text; mass must be kolvoAlt by kolvoKrit, and spinValues and maxMin
     * must each hold kolvoKrit entries.
     */
    public static String solveSmart(double[][] mass, int kolvoAlt, int kolvoKrit, int[] spinValues, String[] maxMin) {

        double[][] arrayOfNorm = new double[kolvoAlt][kolvoKrit];
        double[] calculateWeightArray = new double[kolvoKrit];
        double[] calculateSvectoreArray = new double[kolvoAlt];

        double normValue;
        double sumVes = 0;
        double result;

        // Both lists are cleared first, so each ends with exactly kolvoAlt scores.
        ListOfS.clear();

        UnsortListOfS.clear();

        for (int i6 = 0; i6 < kolvoKrit; i6++) {

            sumVes += spinValues[i6];
        }
        // Each weight is a fraction of the total of all weights, so the coefficients add up to 1.
        for (int i6 = 0; i6 < kolvoKrit; i6++) {
            // For example, picks 3 and 7 give 30 and 70, a total of 100, and coefficients 0.3 and
            // 0.7.
            calculateWeightArray[i6] = (spinValues[i6] / (sumVes));

        }

        // Each column is normalised separately by the square root of its sum of squares over all
        // alternatives; a column of all zeros divides zero by zero and yields NaN.
        for (int i2 = 0; i2 < kolvoKrit; i2++) {

            if (maxMin[i2].equals("min")) {

                double sumNOR = 0;
                double kvNOR = 0;
                for (int i1 = 0; i1 < kolvoAlt; i1++) {

                    // kvNOR is recomputed on every pass, but only its value after the last pass,
                    // the full column norm, is used.
                    sumNOR += Math.pow(mass[i1][i2], 2);//возводим
                    kvNOR = Math.sqrt(sumNOR);//корень
                }

                for (int i1 = 0; i1 < kolvoAlt; i1++) {

                    normValue = (((mass[i1][i2]) / kvNOR));
                    // For min criteria, smaller values should score higher, so the normalised
                    // value is subtracted from 1. With values 3 and 4, the norm is 5, giving 1 -
                    // 0.6 = 0.4 and 1 - 0.8 = 0.2.
                    arrayOfNorm[i1][i2] = 1 - normValue;
                    Log.w(TAG, "arrayOfNorm=" + arrayOfNorm[i1][i2]);
                }
            } else {
                // A direction that is neither "min" nor "max" leaves its column at 0, so that
                // criterion adds nothing to any score.
                if (maxMin[i2].equals("max")) {

                    double sumNOR = 0;
                    double kvNOR = 0;

                    for (int i4 = 0; i4 < kolvoAlt; i4++) {
                        sumNOR += Math.pow(mass[i4][i2], 2);//возводим
                        kvNOR = Math.sqrt(sumNOR);//корень
                    }

                    for (int i5 = 0; i5 < kolvoAlt; i5++) {
                        normValue = ((mass[i5][i2]) / kvNOR);
                        // With values 3 and 4, the norm is 5, so the normalised values are 0.6 and
                        // 0.8.
                        arrayOfNorm[i5][i2] = normValue;
                        Log.w(TAG, "arrayOfNorm=" + arrayOfNorm[i5][i2]);
                    }
                }
            }
        }

        for (int i7 = 0; i7 < kolvoAlt; i7++) {
            double tempS = 0;
            for (int i8 = 0; i8 < kolvoKrit; i8++) {

                // Each alternative's score is the sum of its normalised values times the criterion
                // coefficients; for example, 0.6*0.3 + 0.4*0.7 = 0.46.
                tempS += arrayOfNorm[i7][i8] * calculateWeightArray[i8];


            }

            calculateSvectoreArray[i7] = tempS;
            Log.w(TAG, "S =" + calculateSvectoreArray[i7]);
            ListOfS.add(calculateSvectoreArray[i7]);
            UnsortListOfS.add(calculateSvectoreArray[i7]);

            Log.w(TAG, "ListOfS =" + ListOfS);

        }

        // The comparison is strict, so the first of several equal maxima wins: scores [0.4, 0.9,
        // 0.9] give index 1. kolvoAlt must be at least 1, or reading index 0 throws.
        result = calculateSvectoreArray[0];
        int indexOfMax = 0;

                for (int i11 = 0; i11 < kolvoAlt; i11++) {

                    if (result < calculateSvectoreArray[i11]) {

                        result = calculateSvectoreArray[i11];
                        indexOfMax = i11;

                    }
                }
        // Adding one turns the array index into a 1-based alternative number, so index 1 returns
        // "2".
        return String.valueOf(indexOfMax + 1);

    }

    /**
     * Appends an underlined, black, size-18 header to linLayout, so it must be called after
     * linLayout exists; onCreate calls it before each alternative's fields.
     */
    public void addAlternativeTitle(String text) {
        LinearLayout.LayoutParams ll10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        TextView tv =new TextView(this);
        ll10.setMargins(8 , 10 , 8 , 8);
        tv.setLayoutParams(ll10);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv.setTextSize(18);

        linLayout.addView(tv);
    }


}
