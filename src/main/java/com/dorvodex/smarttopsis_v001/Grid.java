package com.dorvodex.smarttopsis_v001;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen where the user names each alternative and criterion. The counts come from the launching
 * intent, and on save the names go on to Thirdactivity.
 */
public class Grid extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MyActivity";
    //переменная с информацией, из какой активтити пришли на эту автивтити
    String activetyName ;

    ScrollView sv;//Будущий основной контейнер по вертикали


    LinearLayout linLayout;//Будущий основной контейнер по вертикали
    EditText ed;//переменная, которой будем создавать множество edditNext

    List<EditText> allEds; //колекция, куда мы будем складывать массив всех создавшихся edditNext(kriterii)
    List<EditText> allAltEds;//колекция, куда мы будем складывать массив всех создавшихся edditNext(Alter)

    String[] stringsExemplyar;    //массив, который заполняет введëнными пользователем значениями

    String[] stringsAltExemplyar;    //массив, который заполняет введëнными пользователем значениями

    List<String> ListOfStrings; //колекция, куда мы будем складывать значения массива
    List<String> ListOfAltStrings; //колекция, куда мы будем складывать значения массива

    int kolvoAlt;  //Переменная обозначающая количество createEditText
    int kolvoCrit;  //Переменная обозначающая количество createEditText
    int kurentId;  //Переменные необходимые для создания createEditText



    /**
     * ListOfStrings and ListOfAltStrings must stay ArrayList instances, because onClick casts them
     * to ArrayList when putting them into the intent.
     */
    public Grid() {
        this.kurentId = 1000; //переменные, неоходимые для создания EditText
        this.ListOfStrings=new ArrayList<String>();
        this.ListOfAltStrings=new ArrayList<String>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         sv  = new ScrollView(this);
        super.onCreate(savedInstanceState);

        linLayout = new LinearLayout(this);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setContentView(sv);
        sv.addView(linLayout);

        Intent intent = getIntent ();
        // A missing extra gives 0, which builds no fields of that kind. The save then sends an
        // empty list for it.
        kolvoAlt = intent.getIntExtra ("intentKolichestvoAtl", 0);
        kolvoCrit =  getIntent ().getIntExtra ("intentKolichestvoKrit", 0);

        LinearLayout.LayoutParams lparamsaltTitle = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lparamskritTitle = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lparamsButton = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        lparamsaltTitle.setMargins (8, 100, 8, 8);
        lparamskritTitle.setMargins (8, 50, 8, 8);
        lparamsButton.setMargins (58,50,58,8);

        Typeface titlefont = Typeface.defaultFromStyle (Typeface.BOLD);

        //для альтернатив
        TextView SecondTitleAlt = new TextView (this);
        SecondTitleAlt.setText (R.string.second_title_help_alt);
        SecondTitleAlt.setTextColor (Color.BLACK);
        SecondTitleAlt.setTextSize (18);
        SecondTitleAlt.setPaintFlags (SecondTitleAlt.getPaintFlags () | Paint.UNDERLINE_TEXT_FLAG);
        SecondTitleAlt.setTypeface (titlefont);

        linLayout.addView (SecondTitleAlt, lparamsaltTitle);


        //Создание блока ввода значений для колекции альтернатив
        allAltEds = new ArrayList<>(); //сюда мы все добавляем
        allAltEds.clear ();
        // One field per alternative. Field i sits at index i of allAltEds, and onClick reads the
        // names back in that order.
        for (int i = 0; i < kolvoAlt; i++) {
            ed = new EditText(this);
            allAltEds.add (i,ed);
            // One counter numbers all fields, the criteria's after the alternatives', so each
            // field gets its own text back after a rotation. Fields are read back through the
            // lists by position, not by id.
            ed.setId (kurentId);

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams
            (ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
            lparams.setMargins(8,20, 8,8);
            ed.setInputType (InputType.TYPE_CLASS_TEXT);
            ed.setGravity(Gravity.CENTER|Gravity.BOTTOM);
            ed.setLayoutParams(lparams);
            ed.setHint (R.string.second_edittext_hint_help_alt);
            ed.setHintTextColor (Color.GRAY);
            linLayout.addView (ed);
            kurentId++;
            Log.w (TAG,"listOfEdditText"+allAltEds);
        }
        //для критериев
        TextView SecondTitleKrit = new TextView (this);
        SecondTitleKrit.setText (R.string.second_title_help_krit);
        SecondTitleKrit.setTextColor (Color.BLACK);
        SecondTitleKrit.setTextSize (18);
        SecondTitleKrit.setTypeface (titlefont);
        SecondTitleKrit.setPaintFlags (SecondTitleKrit.getPaintFlags () | Paint.UNDERLINE_TEXT_FLAG);
        linLayout.addView (SecondTitleKrit, lparamskritTitle);

        //Создание кнопки и блока ввода значений для колекции критериев
        allEds = new ArrayList<>(); //сюда мы все добавляем
        allEds.clear ();
        // Same layout as the alternative loop. Criterion i sits at index i of allEds.
        for (int i = 0; i < kolvoCrit; i++) {
                ed = new EditText(this);
                allEds.add (i, ed);
                ed.setId (kurentId);

                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
                lparams.setMargins(8, 20, 8, 8);
                ed.setInputType (InputType.TYPE_CLASS_TEXT);
                ed.setGravity(Gravity.CENTER|Gravity.BOTTOM);
                ed.setLayoutParams(lparams);
                ed.setHint (R.string.second_edittext_hint_help_krit);
                ed.setHintTextColor (Color.GRAY);
                linLayout.addView (ed);
                kurentId++;
                Log.w (TAG,"listOfEdditText"+allEds);
            }
        Button btn = new Button(this);
        btn.setText ("Сохранить");
        linLayout.addView(btn, lparamsButton);
        // Pressing the button runs onClick on this activity.
        btn.setOnClickListener (this);
    }

    //методы, необходимые для создания главного менню актавити
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    //методы, необходимые для назначения действий пунктам главного менню актавити в зависимости от id пунктов в файле menu.xml
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ActionbarHelp) {
            Intent intent = new Intent(this,help.class);
            intent.putExtra("helpExtra", activetyName);

            startActivity(intent);

        } else if (item.getItemId() == R.id.ActionbarAbout){
            Intent intent = new Intent(this,About.class);
            intent.putExtra("helpExtra", activetyName);
            startActivity(intent);
        } else if (item.getItemId() == R.id.ActionbarRate) {
            Intent intent = new Intent (Intent.ACTION_VIEW);
            intent.setData (Uri.parse ("market://details?id=com.dorvodex.smarttopsis_v001"));
            startActivity (intent);
        } else if (item.getItemId () == R.id.ActionbarComparisons) {
            Intent intent = new Intent(this,from_dblist.class);
            intent.putExtra("helpExtra", activetyName);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // One counter covers both groups, so a single empty field anywhere blocks the save.
        int countOfZiroSize = 0;
        Context context = getApplicationContext();
        CharSequence text = "Заполните все поля!";
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, text, duration);
        // The arrays are rebuilt on every press, sized to the current number of fields.
        stringsExemplyar = new String[allEds.size ()];
        stringsAltExemplyar = new String[allAltEds.size ()];

        //заполняем массив значений edditNext переданных пользователем
        ListOfAltStrings.clear (); //очищаем от прошлых значений

        // The lists are fields kept across presses. Clearing them first stops add(i, ...) from
        // inserting in front of the old names and growing the list on each press.
        for (int i=0; i<allAltEds.size(); i++){
            stringsAltExemplyar[i]=allAltEds.get (i).getText().toString();
            // Only a zero-length string counts as empty. A field holding just spaces passes.
            if (stringsAltExemplyar[i].isEmpty()){
                countOfZiroSize++;
            }
            ListOfAltStrings.add (i, stringsAltExemplyar[i]);
            Log.w (TAG,"Altstrings"+"="+stringsAltExemplyar[i]);
            Log.w (TAG, "AltcountOfZiroSize" + "=" + countOfZiroSize);
            Log.w (TAG,"AltListOfStrings"+"="+ListOfAltStrings);
            Log.w (TAG,"Altindex"+"="+stringsAltExemplyar.length);
        }


        //заполняем массив значений edditNext переданных пользователем
        ListOfStrings.clear (); //очищаем от прошлых значений

        for (int i=0; i<allEds.size(); i++){
            stringsExemplyar[i]=allEds.get (i).getText().toString();
            if (stringsExemplyar[i].isEmpty()){
                countOfZiroSize++;
            }
            ListOfStrings.add (i, stringsExemplyar[i]);
            Log.w (TAG,"strings"+"="+stringsExemplyar[i]);
            Log.w (TAG, "countOfZiroSize" + "=" + countOfZiroSize);
            Log.w (TAG,"ListOfStrings"+"="+ListOfStrings);
            Log.w (TAG,"index"+"="+stringsExemplyar.length);
        }
        Log.w (TAG,"index"+"="+" rjytw");

        // With no empty field the names leave in on-screen order. When both counts are 0 this
        // branch is still taken, with two empty lists.
        if (countOfZiroSize > 0) {

            toast.show();
        } else {
            //Если все поля заполнены, начинаем действовать дальше
            Intent intent = new Intent (this, Thirdactivity.class);

            // This cast holds only while ListOfStrings is an ArrayList, as created in the
            // constructor. Any other List type throws ClassCastException here.
            intent.putStringArrayListExtra("StringValue", (ArrayList<String>) ListOfStrings);
            intent.putStringArrayListExtra("StringValueOfAlt", (ArrayList<String>) ListOfAltStrings);
            // Counts go out as int extras here, while the database edit screen sends them as
            // strings.
            intent.putExtra("kolvoAlt",kolvoAlt);
            intent.putExtra("kolvoCrit",kolvoCrit);
            startActivity(intent);
        }
    }
}
