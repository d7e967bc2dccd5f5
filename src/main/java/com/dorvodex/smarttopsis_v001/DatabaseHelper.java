/*
 * Stores each scored comparison as one row of a single SQLite table and reads rows back as Note
 * objects. insertNote writes a row. getNote and getAllNotes both go through readNotes, which runs
 * one query with an optional WHERE clause and sorts by id, highest first. Every method opens the
 * database and closes it before returning, so no connection is held between calls.
 */
package com.dorvodex.smarttopsis_v001;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * База данных сохранённых сравнений: одна таблица Note.TABLE_NAME, одна запись на расчёт.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notes_db";//имя файла базы данных
    private static final int DATABASE_VERSION = 1;//версия схемы

    public DatabaseHelper(Context context) {
        // With version 1, onCreate runs only when the notes_db file does not exist yet.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Note.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Схема существует в одной версии, обновлять нечего.
    }

    /**
     * Сохраняет расчёт; id и timestamp заполняет SQLite. Возвращает id новой записи.
     */
    public long insertNote(int kolvoAlt, int kolvoKrit, String altNames, String kritNames,
                           String kritValues, String dopolnitZnach, String decision) {
        ContentValues values = new ContentValues();
        values.put(Note.COLUMN_KolvoAlt, kolvoAlt);
        values.put(Note.COLUMN_KolvoKrit, kolvoKrit);
        values.put(Note.COLUMN_AltNames, altNames);
        values.put(Note.COLUMN_KritNames, kritNames);
        values.put(Note.COLUMN_KritValues, kritValues);
        values.put(Note.COLUMN_DopolnitZnach, dopolnitZnach);
        values.put(Note.COLUMN_Decision, decision);
        SQLiteDatabase db = getWritableDatabase();
        // SQLiteDatabase.insert returns -1 when the row cannot be written, and that value is
        // passed back unchanged.
        long id = db.insert(Note.TABLE_NAME, null, values);
        db.close();
        return id;
    }

    /**
     * Запись с данным id или null, если её нет.
     */
    public Note getNote(long id) {
        // The id goes in as a bound argument, not into the SQL text; only the first matching row
        // is returned.
        List<Note> notes = readNotes(Note.COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
        return notes.isEmpty() ? null : notes.get(0);
    }

    /**
     * Все записи, новые первыми.
     */
    public List<Note> getAllNotes() {
        return readNotes(null, null);
    }

    private List<Note> readNotes(String selection, String[] selectionArgs) {
        List<Note> notes = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // A null column list selects every column, and sorting by id descending gives the
        // newest-first order that getAllNotes promises.
        Cursor cursor = db.query(Note.TABLE_NAME, null, selection, selectionArgs, null, null,
                Note.COLUMN_ID + " DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead of
        // returning -1.
        while (cursor.moveToNext()) {
            notes.add(new Note(
                    cursor.getInt(cursor.getColumnIndexOrThrow(Note.COLUMN_ID)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(Note.COLUMN_KolvoAlt)),
                    cursor.getInt(cursor.getColumnIndexOrThrow(Note.COLUMN_KolvoKrit)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Note.COLUMN_AltNames)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Note.COLUMN_KritNames)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Note.COLUMN_KritValues)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Note.COLUMN_DopolnitZnach)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Note.COLUMN_Decision)),
                    cursor.getString(cursor.getColumnIndexOrThrow(Note.COLUMN_TIMESTAMP))));
        }
        // The list is fully built before the cursor closes, so the returned Notes do not depend on
        // the cursor.
        cursor.close();
        db.close();
        return notes;
    }
}
