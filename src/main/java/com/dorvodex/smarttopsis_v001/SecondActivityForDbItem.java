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
 * Edit screen for a saved comparison. Names arrive prefilled and the user may change them.
 * Everything, including the stored criterion values and extra info, then goes on to
 * ThirdactivityForDbItem.
 */
public class SecondActivityForDbItem extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MyActivity";
    //переменная с информацией, из какой активтити пришли на эту автивтити
    String activetyName ;

    ScrollView sv;//Будущий основной контейнер по вертикали
    LinearLayout linLayout;//Будущий основной контейнер по вертикали

    EditText ed;//переменная, которой будем создавать множество edditNext
    List<String> ZnacheniyaIsGrid; //полученные названия критериев
    List<String> ZnacheniyaAltIsGrid;//полученные названия альтернатив
    List<String> ZnachenieKriterievIsBD;//сюда будем складывать значения кретериев из БД, для всех альтернатив
    List<EditText> allEds; //колекция, куда мы будем складывать массив всех создавшихся edditNext(kriterii)
    List<EditText> allAltEds;//колекция, куда мы будем складывать массив всех создавшихся edditNext(Alter)
    List<String> DopZnacheniya;//сюда будем складывать значения дополнитиельной информации о кретериях из БД
    String[] stringsExemplyar;    //массив, который заполняет введëнными пользователем значениями
    String[] stringsAltExemplyar;    //массив, который заполняет введëнными пользователем значениями
    List<String> ListOfStrings; //колекция, куда мы будем складывать значения массива
    List<String> ListOfAltStrings; //колекция, куда мы будем складывать значения массива

    int kolvoAlt;  //Переменная обозначающая количество createEditText
    int kolvoCrit;  //Переменная обозначающая количество createEditText
    int kolvoAlternativ, kolvoKriteriev;//Переменные обозначающая количество альтернатив и критериев
    String KolvoALT, KolvoKrit;//Переменные обозначающая количество альтернатив и критериев как строку
    String kolvoAlternativString, kolvoKriterievString;//Переменные обозначающая количество альтернатив и критериев как строку
    int  OldKolvoKrit;//Переменная обозначающая количество критериев
    int kurentId; //Переменные необходимые для создания createEditText

    /**
     * ListOfStrings and ListOfAltStrings must stay ArrayList instances for the casts in onClick.
     * The id counter starts at 1000; criteria take their ids after the alternatives'.
     */
    public SecondActivityForDbItem() {
        this.ListOfStrings = new ArrayList<String> ();
        this.ListOfAltStrings = new ArrayList<String> ();
        this.kurentId = 1000; //переменные, неоходимые для создания EditText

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
        // OldKolvoKrit is only carried through here and sent on unchanged in onClick.
        OldKolvoKrit = intent.getIntExtra ("OldKolvoKrit", 0);
        // NazvaniyaKrit and NazvaniyaAlt must be present, because their size() is called while the
        // fields are built.
        ZnacheniyaIsGrid =  getIntent ().getStringArrayListExtra ("NazvaniyaKrit");//Получаем массив с названиями критериев
        ZnacheniyaAltIsGrid = getIntent().getStringArrayListExtra("NazvaniyaAlt");//Получаем массив с названиями альтернатив

        // The criterion values and extra info are not shown or edited on this screen. They are
        // only handed on.
        ZnachenieKriterievIsBD = getIntent ().getStringArrayListExtra ("ZnacheniyaKrit");//Получаем массив с значениями критериев для альтернатив
        DopZnacheniya = getIntent().getStringArrayListExtra("DopZnacheniya");//Получаем массив с дополнительными значениями критериев для альтернатив

        Log.w (TAG,"znach"+" = "+ZnacheniyaIsGrid);//проверка наличия данных
        Log.w (TAG,"znach"+"ALT"+" = "+ZnacheniyaAltIsGrid);//проверка наличия данных

        // Counts arrive as strings and must parse as decimal integers. Null or other text makes
        // Integer.valueOf throw NumberFormatException before any field is built.
        kolvoKriterievString =  getIntent ().getStringExtra ("KolvoKrit");//Получаем количество критериев
        kolvoCrit = Integer.valueOf (kolvoKriterievString);//Переводим кол-во критериев в тип Инт
        kolvoAlternativString = getIntent().getStringExtra("KolvoAlt");//Получаем количество альтернатив
        kolvoAlt = Integer.valueOf (kolvoAlternativString);//Переводим кол-во альтернатив в тип Инт
        Log.w (TAG,"kolvoKriteriev"+" = "+kolvoKriteriev);//проверка наличия данных
        Log.w (TAG,"kolvoAlternativ"+" = "+kolvoAlternativ);//проверка наличия данных

        LinearLayout.LayoutParams lparamsaltTitle = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lparamskritTitle = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lparamsButton = new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        lparamsaltTitle.setMargins (8, 100, 8, 8);
        lparamskritTitle.setMargins (8, 50, 8, 8);
        lparamsButton.setMargins (58,50,58,8);

        Typeface titlefont = Typeface.defaultFromStyle (Typeface.BOLD);

        //заголовок для альтернатив
        TextView SecondTitleAlt = new TextView (this);
        SecondTitleAlt.setText (R.string.second_title_help_alt);
        SecondTitleAlt.setTextColor (Color.BLACK);
        SecondTitleAlt.setTextSize (18);
        SecondTitleAlt.setPaintFlags (SecondTitleAlt.getPaintFlags () | Paint.UNDERLINE_TEXT_FLAG);
        SecondTitleAlt.setTypeface (titlefont);
        linLayout.addView (SecondTitleAlt, lparamsaltTitle);
        //заполнение EditText полученными данными
        allAltEds = new ArrayList<> (); //сюда мы все добавляем
        // The number of fields follows kolvoAlt, not the number of names. Names past kolvoAlt are
        // dropped, and surplus fields start empty with a hint. Example: 3 names and kolvoAlt 5
        // give 3 filled fields and 2 hinted ones.
        for (int i = 0; i < kolvoAlt; i++) {
            ed = new EditText(this);
            allAltEds.add (i,ed);
            ed.setId (kurentId);

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams
            (ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
            lparams.setMargins(8,20, 8,8);
            ed.setInputType (InputType.TYPE_CLASS_TEXT);
            ed.setGravity(Gravity.CENTER|Gravity.BOTTOM);
            ed.setLayoutParams(lparams);
            if(i < ZnacheniyaAltIsGrid.size ()){
                ed.setText (ZnacheniyaAltIsGrid.get (i));
                linLayout.addView (ed);
                kurentId++;}
            else{
                ed.setHint (R.string.second_edittext_hint_help_alt);
                ed.setHintTextColor (Color.GRAY);
                linLayout.addView (ed);
                kurentId++;
                }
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
        // Same rule for criteria: kolvoCrit sets the number of fields, and names from
        // NazvaniyaKrit fill them in order.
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
            if(i < ZnacheniyaIsGrid.size ()){
                ed.setText (ZnacheniyaIsGrid.get (i));
                linLayout.addView (ed);
                kurentId++;}
            else{
                ed.setHint (R.string.second_edittext_hint_help_krit);
                ed.setHintTextColor (Color.GRAY);
                linLayout.addView (ed);
                kurentId++;
            }
            Log.w (TAG,"listOfEdditText"+allEds);
        }
        Button btn = new Button(this);
        btn.setText (R.string.SecondFromDB_btn);
        linLayout.addView(btn, lparamsButton);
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
        // Opens help, about, the store page or the saved comparisons list, then returns the
        // superclass result.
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
        stringsExemplyar = new String[allEds.size ()];//массив, который заполняет введëнными пользователем значениями
        stringsAltExemplyar = new String[allAltEds.size ()];

        //заполняем массив значений edditNext для альтернатив введенных пользователем
        ListOfAltStrings.clear (); //очищаем от прошлых значений
        // The lists are fields kept across presses. Clearing them first stops add(i, ...) from
        // inserting ahead of old names and growing the list.
        for (int i=0; i<allAltEds.size(); i++){
            stringsAltExemplyar[i]=allAltEds.get (i).getText().toString();
            // Only a zero-length string counts as empty. Text made only of spaces passes.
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

        // With no empty field the edited names leave in on-screen order. A prefilled field the
        // user left untouched counts as filled.
        if (countOfZiroSize > 0) {

            toast.show();
        } else {
            //Если все поля заполнены, начинаем действовать дальше
            KolvoALT = String.valueOf(kolvoAlt);// переводим обратно в строку
            KolvoKrit = String.valueOf(kolvoCrit);// переводим обратно в строку
            Intent intent = new Intent (this, ThirdactivityForDbItem.class);
            //отправляем в ThirdactivityForDbItem все имеющиеся данные
            intent.putStringArrayListExtra("NazvaniyaKrit", (ArrayList<String>) ListOfStrings);
            intent.putStringArrayListExtra("NazvaniyaAlt", (ArrayList<String>) ListOfAltStrings);
            intent.putExtra("KolvoAlt",KolvoALT);
            intent.putExtra("KolvoKrit",KolvoKrit);
            intent.putExtra("OldKolvoKrit",OldKolvoKrit);
            // DopZnacheniya and ZnacheniyaKrit come from getStringArrayListExtra and go out
            // exactly as received. A missing extra is sent on as null.
            intent.putStringArrayListExtra("DopZnacheniya",(ArrayList<String>) DopZnacheniya);
            intent.putStringArrayListExtra("ZnacheniyaKrit",(ArrayList<String>) ZnachenieKriterievIsBD);
            startActivity(intent);
        }
    }
}
