/*
 * Builds an editing screen for a saved SMART decision from lists passed in the launching Intent:
 * one numeric field for every alternative-criterion pair, plus two spinners per criterion (weight
 * 1 to 10, and max or min). On the calculate button, onClick reads the fields in the same
 * row-major order they were created in, turns the values and spinner choices into JSON strings,
 * and calls solveSmart. solveSmart normalizes each criterion column, applies the weights and
 * returns the 1-based number of the best alternative. It also leaves every score in the static
 * lists ListOfS and UnsortListOfS, which onClick sorts and maps back to alternative names. If any
 * field still reads "0.0", only a toast is shown; otherwise a record is inserted through
 * createNote and FourthActivity is started.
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
import android.view.MenuInflater;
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
 * Also handles the calculate button, which is the only view onCreate registers with this listener.
 */
public class ThirdactivityForDbItem extends AppCompatActivity implements View.OnClickListener {
    String activetyName;
    private static final String TAG = "MyActivity";

    LinearLayout linLayout;
    TextView title;
    TextView firsttitle;
    ScrollView sv;
    Spinner spinner;

    /**
     * Counts parsed from the "KolvoAlt" and "KolvoKrit" string extras; they size every grid, list
     * and array in this activity.
     */
    int kolvoAlternativ;
    int kolvoKriteriev;
    String kolvoAlternativString;
    String kolvoKriterievString;
    /**
     * Raw field text indexed [alternative][criterion], rebuilt on each click; doubleArrayOfValues
     * holds the parsed numbers of the same grid for solveSmart.
     */
    String[][] strings;
    double [][] doubleArrayOfValues;
    String[][] NewOtsortirovanStrings;
    /**
     * Id for the next EditText: it starts at 1000 and rises by one per field, so with 3 criteria
     * the field for alternative 1, criterion 2 gets 1000 + 1*3 + 2 = 1005.
     */
    int kurentId = 1000;
    /**
     * Every input field in creation order, so index i*kolvoKriteriev + j holds alternative i,
     * criterion j; onClick depends on this order.
     */
    List<EditText> KritEditTexts;
    /**
     * Spinner weights multiplied by ten, one per criterion, filled on each click.
     */
    int[] spinValues;
    /**
     * Insertion position in KritEditTexts; it equals the number of fields added so far, so each
     * add appends at the end.
     */
    int mesto = 0;


    /**
     * JSON strings of the names, built once in onCreate and stored with each new record;
     * DopolnitZnachList and OuvetSmart are rebuilt on every click.
     */
    String namesOfAlternatives;
    String namesOfKriterias;
    String DopolnitZnachList;
    String OuvetSmart;

    /**
     * Scores of all alternatives. The list is static, so every instance and solveSmart share it;
     * solveSmart clears and refills it, and onClick then sorts it in descending order.
     */
    static List<Double>ListOfS = new ArrayList<>();
    /**
     * The same scores kept in alternative order, used to find which alternative each sorted score
     * belongs to.
     */
    static List<Double>UnsortListOfS = new ArrayList<>();

    String ZnachenieKriterievString;
    JSONObject jsonNamesOfAlternatives;
    JSONObject jsonNamesOfKriterias;
    JSONObject jsonZnachenieKriteriev;
    JSONObject jsonDopolnitZnach;

    List<Spinner> SpinnerValues;
    List<Spinner> Spinner2Values;

    private DatabaseHelper dbhelper;
    private NotesAdapter mAdapter;
    private List<Note> notesList = new ArrayList<>();

   /**
    * Criterion names, alternative names, flat stored values and stored weight/direction pairs, all
    * read from the Intent in onCreate.
    */
   List<String> ZnacheniyaIsGrid;
   List<String> ZnacheniyaAltIsGrid;
   List<String> ZnachenieKriterievIsBD;
    /**
     * Values and spinner choices collected by onClick; both are cleared at the start of each click
     * so a repeated press does not append to the previous run.
     */
    List<Double> ZnachenieKriteriev;
    List<String> DopZnacheniya;
    List<String> DopolnitZnach;

    /**
     * Per-criterion weight (1 to 10) and direction code (0 for max, 1 for min) decoded from
     * DopZnacheniya; they set the spinners' starting positions, and StringOfDopZnachMaxMin keeps
     * the direction text.
     */
    int[] indexyOfDopZnachCifry;
    int[] indexyOfDopZnachMaxMin;
    String[] StringOfDopZnachMaxMin;

    /**
     * Alternative names in descending score order, rebuilt on each click.
     */
    List<String> SortZnacheniyaAltIsGrid = new ArrayList<>();
    List<Double>sortListOfS = new ArrayList<>();

    /**
     * Number of criteria each stored alternative had. Fields for criteria at or beyond this count
     * start at "0.0" instead of taking a stored value; without the extra it is 0, so every field
     * starts at "0.0".
     */
    int OldKolvoKrit;

    /**
     * Builds the whole form in code, in this order: title, one block of fields per alternative,
     * weight spinners, direction spinners, calculate button. The widget lists it fills must be
     * complete before onClick can run.
     */
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirdfor_db_item);
        sv = new ScrollView(this);
        linLayout = new LinearLayout(this);

        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // The ScrollView replaces the inflated layout as the content view, so every widget later
        // added to linLayout scrolls inside it.
        setContentView(sv);
        sv.addView(linLayout);

        Typeface tf = Typeface.defaultFromStyle(Typeface.BOLD);

        Intent intent = getIntent();

        OldKolvoKrit = intent.getIntExtra("OldKolvoKrit", 0);
        Log.w(TAG, "OldKolvoKrit="+ OldKolvoKrit);

        // Each name list must hold at least as many entries as the counts read next, since names
        // are fetched by index up to kolvoKriteriev and kolvoAlternativ.
        ZnacheniyaIsGrid = getIntent().getStringArrayListExtra("NazvaniyaKrit");
        ZnacheniyaAltIsGrid = getIntent().getStringArrayListExtra("NazvaniyaAlt");
        ZnachenieKriterievIsBD = getIntent().getStringArrayListExtra ("ZnacheniyaKrit");
        DopZnacheniya = getIntent().getStringArrayListExtra("DopZnacheniya");

        Log.w(TAG, "znach = " + ZnacheniyaIsGrid);
        Log.w(TAG, "znachALT = " + ZnacheniyaAltIsGrid);

        kolvoKriterievString = getIntent().getStringExtra("KolvoKrit");
        // Integer.valueOf throws NumberFormatException if the extra is missing or not numeric.
        kolvoKriteriev = Integer.valueOf(kolvoKriterievString);
        kolvoAlternativString = getIntent().getStringExtra("KolvoAlt");
        kolvoAlternativ = Integer.valueOf(kolvoAlternativString);

        Log.w(TAG,"kolvoKriteriev = "+ kolvoKriteriev);
        Log.w(TAG,"kolvoAlternativ = "+ kolvoAlternativ);

        // All three arrays start at zero or null; pairs missing from DopZnacheniya are filled with
        // defaults below.
        indexyOfDopZnachCifry = new int[kolvoKriteriev];
        indexyOfDopZnachMaxMin = new int[kolvoKriteriev];
        StringOfDopZnachMaxMin = new String[kolvoKriteriev];

        int a = 0;
        int b = 0;

        // Дополнительные значения идут парами: вес критерия, затем max/min
        for (int i = 0; i < (kolvoKriteriev*2); i++)
        {
            // Past the end of DopZnacheniya a criterion gets weight 1 and "max", and its direction
            // code keeps the default 0, which also means max. Example: 3 criteria with stored
            // pairs [5, min] give weights 5, 1, 1 and directions min, max, max.
            if (i>(DopZnacheniya.size()-1)) {
                if (i % 2 == 0) {
                    indexyOfDopZnachCifry[a] = 1;
                    Log.w(TAG, "ИНДЭКС i И ЗНАЧЕНИЯ ЦИФРЫ = " + i);
                    Log.w(TAG, "ПОЛУЧЕННЫЕ ДОПОЛНИТЕЛЬНЫЕ ЗНАЧЕНИЯ ЦИФРЫ = " + indexyOfDopZnachCifry[a]);
                    a++;
                } else {
                    StringOfDopZnachMaxMin[b] = "max";
                    Log.w(TAG, "ИНДЭКС i И ЗНАЧЕНИЯ max min = " + i);
                    Log.w(TAG, "ПОЛУЧЕННЫЕ ДОПОЛНИТЕЛЬНЫЕ ЗНАЧЕНИЯ МАКС МИН = " + indexyOfDopZnachMaxMin[b]);
                    b++;
                }
            }
            else {
                if (i % 2 == 0) {
                    // Even positions hold the weight as text; an entry that is not a number throws
                    // NumberFormatException.
                    indexyOfDopZnachCifry[a] = Integer.valueOf(DopZnacheniya.get(i));
                    Log.w(TAG, "ИНДЭКС i И ЗНАЧЕНИЯ ЦИФРЫ = " + i);
                    Log.w(TAG, "ПОЛУЧЕННЫЕ ДОПОЛНИТЕЛЬНЫЕ ЗНАЧЕНИЯ ЦИФРЫ = " + indexyOfDopZnachCifry[a]);
                    a++;
                } else {
                    StringOfDopZnachMaxMin[b] = DopZnacheniya.get(i);
                    Log.w(TAG, "ИНДЭКС i И ЗНАЧЕНИЯ max min = " + i);
                    // Any text other than "max" or "min" leaves the code at 0, so that spinner
                    // starts on max.
                    switch (StringOfDopZnachMaxMin[b]) {
                        case "max":
                            indexyOfDopZnachMaxMin[b] = 0;
                            break;
                        case "min":
                            indexyOfDopZnachMaxMin[b] = 1;
                            break;
                    }
                    Log.w(TAG, "ПОЛУЧЕННЫЕ ДОПОЛНИТЕЛЬНЫЕ ЗНАЧЕНИЯ МАКС МИН = " + indexyOfDopZnachMaxMin[b]);
                    b++;
                }
            }
        }

        ZnachenieKriteriev = new ArrayList<>();
        DopolnitZnach = new ArrayList<>();

        dbhelper = new DatabaseHelper(this);
        // Loads every stored record into notesList so createNote can put the new one at the front
        // of the same list.
        notesList.addAll(dbhelper.getAllNotes());
        mAdapter = new NotesAdapter(this,notesList);

        jsonNamesOfAlternatives = new JSONObject();
        jsonNamesOfKriterias= new JSONObject();

        // Names are stored as one-key JSON objects: criterion names [Price, Speed] become
        // {"NamesOfKriterias":["Price","Speed"]}. If a JSONException occurs it is only printed,
        // and the key stays absent.
        try {
            jsonNamesOfAlternatives.put("ИменаАльтернатив", new JSONArray( ZnacheniyaAltIsGrid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonNamesOfKriterias.put("NamesOfKriterias",  new JSONArray(ZnacheniyaIsGrid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        namesOfAlternatives = jsonNamesOfAlternatives.toString();
        namesOfKriterias = jsonNamesOfKriterias.toString();

        Log.w(TAG,"namesOfAlternatives From JSON = "+ namesOfAlternatives);
        Log.w(TAG,"namesOfKriterias From JSON = "+ namesOfKriterias);

    //Параметры для отображения текста внутри TextView и для EditText
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lparamsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lparamsButton.setMargins(8, 50, 8, 8);

        //Массив для EditText.
        KritEditTexts = new ArrayList<>();

        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(8, 8, 8, 8);

        firsttitle = new TextView(this);

        firsttitle.setLayoutParams(lparams);
        firsttitle.setText(R.string.ThirdAct_top);
        firsttitle.setTextColor(Color.BLACK);
        firsttitle.setTypeface(tf);
        firsttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        linLayout.addView(firsttitle);// инициализируем его и добавляем на нашу форму

        // index walks the flat stored-value list ZnachenieKriterievIsBD in row order. index2
        // becomes 1 once the last element has been used, and after that every field in the stored
        // range is set to "0.0".
        int index = 0;
        int index2 = 0;

        for (int i = 0; i < kolvoAlternativ; i++) {
            //Добавляем текст с названием альтернативы над EdiitText.
            addAlternativeTitle(ZnacheniyaAltIsGrid.get(i));
            Log.w(TAG, "i=" + i);//отображаем в лог
            for (int j = 0; j < kolvoKriteriev; j++) {
                final EditText ed = new EditText(this);//создаем EditText
                title = new TextView(this);//создаем поясняющую строку с наименованием критерия для значения EditText
                KritEditTexts.add(mesto, ed);
                mesto++;//каждый раз +1 когда добавляем новый EditText
                Log.w(TAG, "j=" + j);//отображаем в лог
                ed.setId(kurentId);
                ed.setLayoutParams(lparams);
                title.setLayoutParams(lparams);
                title.setText(ZnacheniyaIsGrid.get(j) + " = ");
                title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

                // Only criteria that existed in the stored record take a stored value, and only
                // they advance index. Example: OldKolvoKrit 2, kolvoKriteriev 3, stored [a, b, c,
                // d] and 3 alternatives give a, b, 0.0 / c, d, 0.0 / 0.0, 0.0, 0.0. The stored
                // list must not be empty here, because get(index) runs before any size check.
                if (j < OldKolvoKrit) {
                    ed.setText(ZnachenieKriterievIsBD.get(index));
                    if (index2 == 1) {
                        ed.setText("0.0");
                    }
                    Log.w(TAG, "ZnachenieKriterievIsBD { " + i + " }" + ZnachenieKriterievIsBD.get(index));//отображаем в лог
                    Log.w(TAG, "index =" + index);//отображаем в лог
                    // index stops at the last element instead of running past it, so a stored list
                    // shorter than the grid never goes out of range.
                    if (index < ZnachenieKriterievIsBD.size()-1) {
                        index++;
                    } else {
                        index2 = 1;
                    }
                    ed.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    ed.setInputType(InputType.TYPE_CLASS_NUMBER);
                    ed.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // Allows digits and one decimal point but no sign, so negative values cannot
                    // be typed.
                    ed.setKeyListener(DigitsKeyListener.getInstance(false, true));

                    ed.addTextChangedListener(new TextWatcher() {//контролируем вводимые пользователем символы в поля EditText
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            Log.w(TAG, "BeforeChanged" + s);//отображаем в лог
                        }

                        // Rewrites the field as it changes. Empty text becomes "0.0" with an error
                        // mark, a trailing point gets a 0 appended ("12." becomes "12.0"), and a
                        // bare "0" or a leading 0 not followed by a point ("05") becomes "0.0".
                        // Each setText here fires this watcher again on the new text.
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Log.w(TAG, "onTextChanged" + s);//отображаем в лог
                            if (s.toString().equals("")) {
                                ed.setText("0.0");
                                ed.setError("Пустое поле");
                            } else if (s.toString().matches("^+\\.0")) {//Если после запятой пальцем написал 0
                                ed.setText("0.0");
                            } else if (s.toString().matches(".+\\.$")) {
                                ed.setText(s + "0");
                            } else if (s.toString().equals("0")) {
                                ed.setText("0.0");
                            } else if (s.toString().matches("^+0\\d")) {
                                ed.setText("0.0");
                            } else if (s.charAt(0) == '0' && s.charAt(1) != '.') {
                                ed.setText("0.0");
                            }
                        }

                        public void afterTextChanged(Editable s) {
                            Log.w(TAG, "После изменения" + s);//отображаем в лог
                        }
                    });
                    linLayout.addView(title);//добавляем на форму подпись и наш EditText.
                    linLayout.addView(ed);
                    kurentId++;//каждый раз +1 когда добавляем новый EditText
                    Log.w(TAG, "indexID=" + kurentId);//отображаем в лог
                } else {
                    Log.w(TAG, "ZnachenieKriterievIsBD { " + i + " }" + "0.0");//отображаем в лог
                    // Criteria added after the record was stored start at "0.0", so they must be
                    // filled in before onClick will save.
                    ed.setText("0.0");
                    ed.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    ed.setInputType(InputType.TYPE_CLASS_NUMBER);
                    ed.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    ed.setKeyListener(DigitsKeyListener.getInstance(false, true));

                    ed.addTextChangedListener(new TextWatcher() {//контролируем вводимые пользователем символы в поля EditText
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            Log.w(TAG, "BeforeChanged" + s);//отображаем в лог
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Log.w(TAG, "onTextChanged" + s);//отображаем в лог
                            if (s.toString().equals("")) {
                                ed.setText("0.0");
                                ed.setError("Пустое поле");
                            } else if (s.toString().matches("^+\\.0")) {//Если после запятой пальцем написал 0
                                ed.setText("0.0");
                            } else if (s.toString().matches(".+\\.$")) {
                                ed.setText(s + "0");
                            } else if (s.toString().equals("0")) {
                                ed.setText("0.0");
                            } else if (s.toString().matches("^+0\\d")) {
                                ed.setText("0.0");
                            } else if (s.charAt(0) == '0' && s.charAt(1) != '.') {
                                ed.setText("0.0");
                            }
                        }

                        public void afterTextChanged(Editable s) {
                            Log.w(TAG, "После изменения" + s);//отображаем в лог
                        }
                    });
                    linLayout.addView(title);//добавляем на форму подпись и наш EditText.
                    linLayout.addView(ed);
                    kurentId++;//каждый раз +1 когда добавляем новый EditText
                    Log.w(TAG, "indexID=" + kurentId);//отображаем в лог
                }
            }
        }

        TextView HelpTitle = new TextView(this);
        TextView HelpTitle2 = new TextView(this);
        HelpTitle.setText(R.string.third_title_help);//Строка для TextView вспомогательная по Spinner
        linLayout.addView(HelpTitle,lParams);// добавляем на форму нашу строку вспомогательную для Spinner
        //Массив, в который помещаем значения Integer для Spinner
        Integer[] item = new Integer[]{1,2,3,4,5,6,7,8,9,10};

        // Weight spinners get ids from 1234 upward, one per criterion.
        int ID_STRING_VALUES = 1234;

        SpinnerValues = new ArrayList<>();

        for (int x = 0; x < kolvoKriteriev; x++) {

            final TextView NameOfKrit = new TextView(this);
            NameOfKrit.setText(ZnacheniyaIsGrid.get(x) + " = ");
            linLayout.addView(NameOfKrit,lParams);

            if (x < indexyOfDopZnachCifry.length) {
                spinner = new Spinner(this);//создаем Spinner
                Log.w(TAG, "Индэкс i при создании спинера" + x);
                // In onClick, SpinnerValues.get(k) must return criterion k's spinner; this holds
                // because each spinner is added at index x in loop order.
                SpinnerValues.add(x, spinner);
                spinner.setId(ID_STRING_VALUES);//задем ID, начиная с 1234
                ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//создаем адаптер (контейнер) для Spinner
                // Example: stored weight 7 gives position 6, which displays 7.
                int indexPosition = indexyOfDopZnachCifry[x] - 1;
                spinner.setAdapter(adapter);
                spinner.setSelection(indexPosition);
                linLayout.addView(spinner, lParams);//добовляем нащ Spinner на форму
                ID_STRING_VALUES = ID_STRING_VALUES + 1;//ID прыьавляем +1 к эл-ту Spinner
            } else {
                Log.w(TAG, "Индэкс i при создании спинера" + x);
                spinner = new Spinner(this);//создаем Spinner
                SpinnerValues.add(x, spinner);
                spinner.setId(ID_STRING_VALUES);//задем ID, начиная с 1234
                ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//создаем адаптер (контейнер) для Spinner
                spinner.setAdapter(adapter);
                linLayout.addView(spinner, lParams);//добовляем нащ Spinner на форму
                ID_STRING_VALUES = ID_STRING_VALUES + 1;//ID прыьавляем +1 к эл-ту Spinner
            }
        }

        int ID_STRING_VALUES_2 = 12345;

        HelpTitle2.setText(R.string.third_title_help2);// добовляем на форму нашу строку вспомогательную для Spinner
        linLayout.addView(HelpTitle2,lParams);

        // Direction choices: position 0 is max and position 1 is min, matching the codes in
        // indexyOfDopZnachMaxMin.
        String [] items = new String[]{"max", "min"};//Массив, в который помещаем значения String для Spinner
        Spinner2Values = new ArrayList<>();

        for (int c = 0; c < kolvoKriteriev; c++)
        {
            final TextView NameOfKrit = new TextView(this);
            NameOfKrit.setText(ZnacheniyaIsGrid.get(c)+ " = ");
            linLayout.addView(NameOfKrit,lParams);

            if (c < indexyOfDopZnachMaxMin.length) {
                spinner = new Spinner(this);//создаем Spinner
                Spinner2Values.add(c, spinner);
                spinner.setId(ID_STRING_VALUES_2);//задем ID, начиная с 12345
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//создаем адаптер (контейнер) для Spinner
                spinner.setAdapter(adapter);
                spinner.setSelection(indexyOfDopZnachMaxMin[c]);
                linLayout.addView(spinner, lParams);//добовляем нащ Spinner на форму
                ID_STRING_VALUES_2++;//ID прыьавляем +1 к эл-ту Spinner
            }
            else {
                spinner = new Spinner(this);//создаем Spinner
                Spinner2Values.add(c, spinner);
                spinner.setId(ID_STRING_VALUES_2);//задем ID, начиная с 12345
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//создаем адаптер (контейнер) для Spinner
                spinner.setAdapter(adapter);
                linLayout.addView(spinner, lParams);//добовляем нащ Spinner на форму
                ID_STRING_VALUES_2++;//ID прыьавляем +1 к эл-ту Spinner
            }
        }

        Button calculateButton = new Button(this);//создем кнопку на экран
        calculateButton.setText(R.string.third_buttontext);// настраиваем ее
        linLayout.addView(calculateButton,lparamsButton);// добавляем ее на экран
        calculateButton.setOnClickListener(this);// задаем обработчик клика (нажатия) для кнопки

    }

    /**
     * Inflates the shared action-bar menu; choices are handled in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the help, about or saved-comparisons screen with activetyName as "helpExtra", or opens
     * the app's store page through an ACTION_VIEW intent. Every case then returns the superclass
     * result.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        if (item.getItemId() == R.id.ActionbarHelp) {
            Intent intent = new Intent(this, help.class);
            intent.putExtra("helpExtra", activetyName);
            startActivity(intent);
        } else if (item.getItemId() == R.id.ActionbarAbout) {
            Intent intent = new Intent(this, About.class);
            intent.putExtra("helpExtra", activetyName);
            startActivity(intent);
        } else if (item.getItemId() == R.id.ActionbarRate) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=com.dorvodex.smarttopsis_v001"));
            startActivity(marketIntent);
        } else if (item.getItemId() == R.id.ActionbarComparisons) {
            Intent intent = new Intent(this, from_dblist.class);
            intent.putExtra("helpExtra", activetyName);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes one record with all seven values and reads it back by its new id. If the read returns
     * null, notesList and the adapter are left unchanged.
     */
    private void createNote(int AlternativKolvo, int kriterievKolvo, String NazvaniyaAlternativ, String NazvaniyaKriteriev, String ZnachKrit, String DopZnach,String SmartOuvet)
    {
        // inserting note in db and getting
        // newly inserted note id
        long id = dbhelper.insertNote(AlternativKolvo,kriterievKolvo,NazvaniyaAlternativ,NazvaniyaKriteriev,ZnachKrit,DopZnach,SmartOuvet);

        // get the newly inserted note from db
        Note n = dbhelper.getNote(id);
        if (n != null) {
            // adding new note to array list at 0 position
            notesList.add(0, n);
            // refreshing the list
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Collects the grid and spinner choices, scores the alternatives, then either warns about
     * unfilled fields or saves and opens FourthActivity. Scoring and sorting run before the
     * unfilled check, so they happen even when nothing is saved.
     */
    @Override
    public void onClick(View v) {//вот тут я описываю то ,,что должно случиться если я уроню кнопку!
        //getting data string from Spinner and assigning it to Intent object.

        strings = new String[kolvoAlternativ][kolvoKriteriev];
        doubleArrayOfValues = new double[kolvoAlternativ][kolvoKriteriev];
        String[] stringValuesOfSpinner = new String[kolvoKriteriev];
        String[] stringsOfSpinner2 = new String[kolvoKriteriev];
        spinValues = new int[kolvoKriteriev];
        NewOtsortirovanStrings = new String[kolvoAlternativ][kolvoKriteriev];
        // Arrays are reallocated and lists cleared so that each press starts from scratch.
        mesto = 0;
        ZnachenieKriteriev.clear();
        DopolnitZnach.clear();

        int count = 0;
        int countOfNull = 0;

        for (int i = 0; i < kolvoAlternativ; i++){
            for (int j = 0; j < kolvoKriteriev; j++) {
                // count runs from 0 to kolvoAlternativ*kolvoKriteriev - 1, matching the creation
                // order of KritEditTexts.
                strings[i][j] = KritEditTexts.get(count).getText().toString();
                // A lone decimal point, which no watcher branch rewrites, is as unfilled as "0.0".
                if (strings[i][j].equals("."))
                {
                    strings[i][j] = "0.0";
                }
                // Only the exact text "0.0" counts as unfilled, and any such field blocks saving
                // through countOfNull.
                if (strings[i][j].equals("0.0"))
                {
                    countOfNull++;
                }
                doubleArrayOfValues[i][j] = Double.parseDouble(strings[i][j]);
                ZnachenieKriteriev.add(doubleArrayOfValues[i][j]);
                Log.w(TAG,"i*j=" + i + "   " + j);
                Log.w(TAG,"strings=" + strings[i][j]);
                Log.w(TAG,"doubleArrayOfValues=" + doubleArrayOfValues[i][j]);
                count++;
                mesto++;
            }
        }

        for (int k = 0; k < kolvoKriteriev; k++)//Цикл очитки содержимого спинера по очереди
        {
            Spinner odnaSpinner = SpinnerValues.get(k);

            Spinner odnaSpinner2 = Spinner2Values.get(k);
            stringValuesOfSpinner[k] = odnaSpinner.getSelectedItem().toString();//из спинера в стринг
            // DopolnitZnach stores weight then direction for each criterion, the same pair layout
            // that onCreate reads back from DopZnacheniya.
            DopolnitZnach.add(stringValuesOfSpinner[k]);

            stringsOfSpinner2[k] = odnaSpinner2.getSelectedItem().toString();
            DopolnitZnach.add(stringsOfSpinner2[k]);

            // The factor 10 cancels in solveSmart, which divides each weight by their sum: weights
            // 3 and 1 become 30 and 10, giving coefficients 0.75 and 0.25.
            spinValues[k] = (Integer.parseInt(stringValuesOfSpinner[k]))*10;//из стринга в инт, умножаем на 10
            Log.w(TAG, "stringsOfSpinner=" + stringValuesOfSpinner[k]);//отображаем в лог
            Log.w(TAG, "stringsOfSpinner2=" + stringsOfSpinner2[k]);//отображаем в лог
            Log.w(TAG, "intOfSpinner=" + spinValues[k]);//отображаем в лог
        }

        Context context = getApplicationContext();
        final Toast toast = Toast.makeText(context, R.string.third_toast, Toast.LENGTH_LONG);

        jsonZnachenieKriteriev = new JSONObject();
        jsonDopolnitZnach = new JSONObject();

        try {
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

        Log.w(TAG,"ZnachenieKriteriev From JSON = " + ZnachenieKriterievString);
        Log.w(TAG,"DopolnitZnachList From JSON = " + DopolnitZnachList);

       // solveSmart refills the static score lists that the next lines sort and search.
       OuvetSmart = solveSmart(doubleArrayOfValues,kolvoAlternativ,kolvoKriteriev,spinValues,stringsOfSpinner2);

        // Sorting ListOfS in place leaves UnsortListOfS in alternative order for the lookup below.
        Collections.sort(ListOfS, Collections.<Double>reverseOrder());

        Log.w(TAG,"Collections.sort(ListOfS,Collections.reverseOrder()) = " + ListOfS);

        SortZnacheniyaAltIsGrid.clear();

        List<Integer> usedIndexes = new ArrayList<>();
        for (int p = 0; p < ZnacheniyaAltIsGrid.size(); p++)
        {
            // indexOf returns the first position that holds this score; on equal scores the first
            // such position not used yet is taken, as in Thirdactivity, so no alternative is lost.
            int res = UnsortListOfS.indexOf(ListOfS.get(p));
            // Example: unsorted scores [0.4, 0.7, 0.4] sort to [0.7, 0.4, 0.4]. The passes pick
            // positions 1, then 0, then 2, because position 0 is already used on the third pass.
            for (int k = res; k < UnsortListOfS.size(); k++) {
                if (!usedIndexes.contains(k) && UnsortListOfS.get(k).equals(ListOfS.get(p))) {
                    res = k;
                    break;
                }
            }
            usedIndexes.add(res);
            SortZnacheniyaAltIsGrid.add(ZnacheniyaAltIsGrid.get(res));
            Log.w(TAG,"SortZnacheniyaAltIsGrid = " + SortZnacheniyaAltIsGrid);
        }

        // Any unfilled field only shows the toast; no record is written and no screen opens.
        if (countOfNull>0) {
            toast.show();
        }
        else {
            createNote(kolvoAlternativ, kolvoKriteriev, namesOfAlternatives, namesOfKriterias, ZnachenieKriterievString, DopolnitZnachList, OuvetSmart);

            // FourthActivity gets the raw weights (1 to 10), the winner's number, both counts, the
            // names in input order and in score order, and the descending scores. Each name in
            // SortStringValueOfAlt lines up with the score at the same index in
            // SortDoubleValueOfS.
            Intent intent = new Intent(this, FourthActivity.class);
            intent.putExtra("valuesOfKritSpinner", stringValuesOfSpinner);
            intent.putExtra("ReshenieSmart", OuvetSmart);
            intent.putExtra("kolvoCritt", kolvoKriteriev);
            intent.putExtra("kolvoAltt", kolvoAlternativ);
            intent.putStringArrayListExtra("StringValueOfAlt1", (ArrayList<String>) ZnacheniyaAltIsGrid);
            intent.putStringArrayListExtra("SortStringValueOfAlt", (ArrayList<String>) SortZnacheniyaAltIsGrid);
            intent.putExtra("SortDoubleValueOfS", (ArrayList<Double>) ListOfS);
            startActivity(intent);
        }
    }

    /************************************************************************************
     * Метод SMART: нормирует значения критериев (для "min" берется 1 - значение),
     * взвешивает их и возвращает номер лучшей альтернативы (начиная с 1).
     * Оценки альтернатив сохраняются в ListOfS и UnsortListOfS.
     ************************************************************************************/
    public static String solveSmart(double[][] values, int kolvoAlt, int kolvoKrit, int[] ValuesSpinners, String[] MaxMin) {
        double[][] arrayOfNorm = new double[kolvoAlt][kolvoKrit];
        double[] ArrayOfKoefficientOfWeight = new double[kolvoKrit];
        double[] ArrayOfS = new double[kolvoAlt];
        // Clearing the static lists first means they hold only the scores of the latest call.
        ListOfS.clear();
        UnsortListOfS.clear();

        double sum = 0;

        // Weights become fractions of their sum, so the coefficients add up to 1; a zero sum would
        // give 0/0, which is NaN.
        for (int j = 0; j < kolvoKrit; j++)
        {
            sum = sum + ValuesSpinners[j];
        }
        for (int j = 0; j < kolvoKrit; j++)
        {
            ArrayOfKoefficientOfWeight[j] = (ValuesSpinners[j]/sum);
        }

            // Each column is divided by its Euclidean length. Example: values 3 and 4 give length
            // 5 and parts 0.6 and 0.8; under min they become 0.4 and 0.2, so smaller raw values
            // score higher. A column of all zeros divides 0 by 0 and yields NaN.
            for (int j = 0; j < kolvoKrit; j++) {
                if (MaxMin[j].equals("min")) {
                    double sumOfTerm = 0;
                    double koreni = 0;
                    for (int i = 0; i < kolvoAlt; i++) {
                        sumOfTerm += Math.pow(values[i][j], 2);
                        koreni = Math.sqrt(sumOfTerm);
                    }
                    for (int i = 0; i < kolvoAlt; i++) {
                        double item = values[i][j] / koreni;
                        arrayOfNorm[i][j] = (1 - item);
                        Log.w(TAG, "arrayOfNorm=" + arrayOfNorm[i][j]);
                    }
                }
                else if (MaxMin[j].equals("max")) {
                    double sumOfTerm = 0;
                    double koreni = 0;
                    for (int i = 0; i < kolvoAlt; i++) {
                        sumOfTerm += Math.pow(values[i][j], 2);
                        koreni = Math.sqrt(sumOfTerm);
                    }
                    for (int i = 0; i < kolvoAlt; i++) {
                        double item = values[i][j] / koreni;
                        arrayOfNorm[i][j] = (item);
                        Log.w(TAG, "arrayOfNorm=" + arrayOfNorm[i][j]);
                    }
                }
            }

        double Sum = 0;

        // An alternative's score is the weighted sum of its normalized values, e.g. coefficients
        // 0.75 and 0.25 with values 0.6 and 0.4 give 0.45 + 0.1 = 0.55. Sum is reset after each
        // alternative so scores do not accumulate.
        for (int alts = 0; alts < kolvoAlt; alts++){
            for (int crits = 0; crits < kolvoKrit; crits++) {
                Sum = Sum + ((arrayOfNorm[alts][crits])*ArrayOfKoefficientOfWeight[crits]);
            }
            ArrayOfS[alts] = Sum;
            Log.w(TAG, "S =" + ArrayOfS[alts]);
            ListOfS.add(ArrayOfS[alts]);
            UnsortListOfS.add(ArrayOfS[alts]);
            Log.w(TAG, "ListOfS =" + ListOfS);
            Sum = 0;
        }

        // Needs kolvoAlt of at least 1. The strict comparison keeps the first of equal top scores,
        // so scores [0.5, 0.7, 0.7] return "2".
        double greatest = ArrayOfS[0];
        int indexOfMax = 0;

        for (int l = 0; l < kolvoAlt; l++)
        {
            if (greatest < ArrayOfS[l]) {
                greatest = ArrayOfS[l];
                indexOfMax = l;
            }
        }

     return String.valueOf(indexOfMax + 1);
    }

    //Код ниже предназначен для добавления ЭлементаView заголовка для EDITTEXT (наименование Альтернативы) методом addAlternativeTitle с передачей ему значения "title-а"
    public void addAlternativeTitle(String title) {

        // Adds to linLayout, so it can be called only after onCreate has created that layout; each
        // call appends below everything added so far.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        final TextView textView = new TextView(this);//созадость TextView в переменной textView
        lParams.setMargins(8, 10, 8, 8);
        textView.setLayoutParams(lParams);//задаем параметры полученные выше
        textView.setText(title);//задаем значение title-а (заголовка)
        textView.setTextColor(Color.BLACK);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//подчеркнутый текст
        // setTextSize with a plain float uses scaled pixels, the same 18 sp unit as the screen
        // title.
        textView.setTextSize(18);// диннамический размер
        linLayout.addView(textView);//добавлем значения из textView

    }
}
