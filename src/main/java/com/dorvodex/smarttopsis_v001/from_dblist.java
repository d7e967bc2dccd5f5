/*
 * Lists saved comparisons and reopens one for editing. onCreate loads all notes once into
 * notesList. The same list backs NotesAdapter, so a row position is also a notesList index. A tap
 * shows a dialog whose fields start at the note's saved counts. Its positive button checks the
 * input and only then dismisses and calls openNote. openNote decodes the note's JSON lists into
 * extras for SecondActivityForDbItem. edKolvoAlt and edKolvoKrit are fields, so the click handler
 * and tests reach the fields of the dialog shown last.
 */
package com.dorvodex.smarttopsis_v001;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Список сохранённых сравнений, новые первыми. Нажатие на строку спрашивает количество
 * альтернатив и критериев, затем открывает SecondActivityForDbItem с данными этого сравнения.
 */
public class from_dblist extends MenuActivity implements AdapterView.OnItemClickListener {

    private List<Note> notesList = new ArrayList<>();
    EditText edKolvoAlt;//поле количества альтернатив в диалоге
    EditText edKolvoKrit;//поле количества критериев в диалоге

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Notes are read only here, so a note saved later appears only when this screen is created
        // again.
        notesList.addAll(new DatabaseHelper(this).getAllNotes());
        ListView listView = new ListView(this);
        listView.setAdapter(new NotesAdapter(this, notesList));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // final lets the anonymous click handler below use the note.
        final Note note = notesList.get(position);
        // Поля заполнены сохранёнными количествами; их можно увеличить, чтобы добавить
        // альтернативы или критерии.
        LinearLayout linLayout = new LinearLayout(this);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        linLayout.setPadding(48, 16, 48, 0);
        edKolvoAlt = addNumberField(linLayout, R.string.main_hint_alt, note.getKolvoAlt());
        edKolvoKrit = addNumberField(linLayout, R.string.main_hint_krit, note.getKolvoKrit());
        // getButton returns the button only after show(), so the handler is attached afterwards.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(linLayout)
                .setPositiveButton(R.string.main_btn, null).show();
        // Свой обработчик кнопки: при ошибке диалог остаётся открытым.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kolvoAlt = edKolvoAlt.getText().toString();
                String kolvoKrit = edKolvoKrit.getText().toString();
                if (kolvoAlt.isEmpty() || kolvoKrit.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Заполните все поля!", Toast.LENGTH_LONG).show();
                } else if (Integer.parseInt(kolvoKrit) < note.getKolvoKrit()) {
                    // ThirdactivityForDbItem читает по OldKolvoKrit сохранённых значений на
                    // альтернативу: при меньшем числе столбцов значения попали бы не к тем критериям.
                    Toast.makeText(getApplicationContext(), getString(R.string.dblist_toast_krit,
                            note.getKolvoKrit()), Toast.LENGTH_LONG).show();
                } else {
                    // The dialog closes only on this path; both error paths leave it open for
                    // another try.
                    dialog.dismiss();
                    openNote(note, kolvoAlt, kolvoKrit);
                }
            }
        });
    }

    //подпись и поле для целого числа, заполненное сохранённым количеством
    private EditText addNumberField(LinearLayout linLayout, int label, int kolvo) {
        TextView tv = new TextView(this);
        tv.setText(label);
        linLayout.addView(tv);
        EditText ed = new EditText(this);
        ed.setInputType(InputType.TYPE_CLASS_NUMBER);
        ed.setText(String.valueOf(kolvo));
        linLayout.addView(ed);
        return ed;
    }

    private void openNote(Note note, String kolvoAlt, String kolvoKrit) {
        // Ключи и типы дополнений те, что читают SecondActivityForDbItem и ThirdactivityForDbItem.
        Intent intent = new Intent(this, SecondActivityForDbItem.class);
        // Each list is read with the key it was saved under; a wrong key gives an empty list,
        // because readList catches the JSONException.
        intent.putStringArrayListExtra("NazvaniyaAlt", NotesAdapter.readList(note.getAltNames(), "ИменаАльтернатив"));
        intent.putStringArrayListExtra("NazvaniyaKrit", NotesAdapter.readList(note.getKritNames(), "NamesOfKriterias"));
        intent.putStringArrayListExtra("ZnacheniyaKrit", NotesAdapter.readList(note.getKritValues(), "ZnachenieKriteriev"));
        intent.putStringArrayListExtra("DopZnacheniya", NotesAdapter.readList(note.getDopolnitZnach(), "DopolnitZnach"));
        // The counts are passed as the raw strings from the fields, not as ints.
        intent.putExtra("KolvoAlt", kolvoAlt);
        intent.putExtra("KolvoKrit", kolvoKrit);
        // OldKolvoKrit - сохранённое число критериев: столько значений на альтернативу в ZnacheniyaKrit.
        intent.putExtra("OldKolvoKrit", note.getKolvoKrit());
        startActivity(intent);
    }
}
