/*
 * Builds the start screen in code: two number fields and a button in a vertical layout. onClick
 * reads both fields. If either is empty it shows a toast. Otherwise it parses both and starts Grid
 * with the counts as int extras under intentKolichestvoAtl and intentKolichestvoKrit. The options
 * menu comes from MenuActivity.
 */
package com.dorvodex.smarttopsis_v001;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Стартовый экран: пользователь вводит количество альтернатив и критериев, кнопка открывает Grid.
 * Меню открывает и сохранённые сравнения.
 */
public class MainActivity extends MenuActivity implements View.OnClickListener {

    LinearLayout linLayout;//основной контейнер по вертикали
    EditText edKolvoAlt;//поле количества альтернатив
    EditText edKolvoKrit;//поле количества критериев

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        linLayout = new LinearLayout(this);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setContentView(linLayout);

        edKolvoAlt = addNumberField(R.string.main_hint_alt);
        edKolvoKrit = addNumberField(R.string.main_hint_krit);

        Button btn = new Button(this);
        btn.setText(R.string.main_btn);
        linLayout.addView(btn);
        // The activity is its own listener, so this button is handled by onClick below.
        btn.setOnClickListener(this);
    }

    //создаёт поле для ввода целого числа с подсказкой
    private EditText addNumberField(int hint) {
        EditText ed = new EditText(this);
        // TYPE_CLASS_NUMBER brings up a digit keyboard with no sign or decimal point.
        ed.setInputType(InputType.TYPE_CLASS_NUMBER);
        ed.setHint(hint);
        linLayout.addView(ed);
        return ed;
    }

    @Override
    public void onClick(View view) {
        // getText is never null for an EditText, so an untouched field arrives here as an empty
        // string.
        String kolvoAlt = edKolvoAlt.getText().toString();
        String kolvoKrit = edKolvoKrit.getText().toString();
        // Пустое поле: показываем подсказку и ничего не открываем.
        if (kolvoAlt.isEmpty() || kolvoKrit.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Заполните все поля!", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, Grid.class);
            // The key is spelled intentKolichestvoAtl; whatever reads it in Grid must use the same
            // spelling.
            intent.putExtra("intentKolichestvoAtl", Integer.parseInt(kolvoAlt));
            intent.putExtra("intentKolichestvoKrit", Integer.parseInt(kolvoKrit));
            startActivity(intent);
        }
    }
}
