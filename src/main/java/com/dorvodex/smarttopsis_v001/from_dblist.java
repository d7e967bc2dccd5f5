package com.dorvodex.smarttopsis_v001;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Список сохранённых сравнений, новые первыми. Нажатие на строку открывает
 * SecondActivityForDbItem с данными этого сравнения.
 */
public class from_dblist extends MenuActivity implements AdapterView.OnItemClickListener {

    private List<Note> notesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notesList.addAll(new DatabaseHelper(this).getAllNotes());
        ListView listView = new ListView(this);
        listView.setAdapter(new NotesAdapter(this, notesList));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Note note = notesList.get(position);
        // Ключи и типы дополнений те, что читают SecondActivityForDbItem и ThirdactivityForDbItem.
        Intent intent = new Intent(this, SecondActivityForDbItem.class);
        intent.putStringArrayListExtra("NazvaniyaAlt", NotesAdapter.readList(note.getAltNames(), "ИменаАльтернатив"));
        intent.putStringArrayListExtra("NazvaniyaKrit", NotesAdapter.readList(note.getKritNames(), "NamesOfKriterias"));
        intent.putStringArrayListExtra("ZnacheniyaKrit", NotesAdapter.readList(note.getKritValues(), "ZnachenieKriteriev"));
        intent.putStringArrayListExtra("DopZnacheniya", NotesAdapter.readList(note.getDopolnitZnach(), "DopolnitZnach"));
        intent.putExtra("KolvoAlt", String.valueOf(note.getKolvoAlt()));
        intent.putExtra("KolvoKrit", String.valueOf(note.getKolvoKrit()));
        intent.putExtra("OldKolvoKrit", note.getKolvoKrit());
        startActivity(intent);
    }
}
