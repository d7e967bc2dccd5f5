/*
 * Turns each saved Note into one row of android.R.layout.simple_list_item_1 text. A row holds the
 * timestamp, the alternative names joined by commas, and the chosen alternative's name. readList
 * decodes the JSON-wrapped lists stored in Note fields and is also used by from_dblist.
 */
package com.dorvodex.smarttopsis_v001;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Адаптер списка сохранённых сравнений: в строке дата, альтернативы и выбранная альтернатива.
 */
public class NotesAdapter extends ArrayAdapter<Note> {

    public NotesAdapter(Context context, List<Note> notesList) {
        super(context, android.R.layout.simple_list_item_1, notesList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row view; only its text is replaced.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        Note note = getItem(position);
        List<String> namesOfAlt = readList(note.getAltNames(), "ИменаАльтернатив");
        // decision хранит номер лучшей альтернативы, начиная с 1
        String reshenie = namesOfAlt.get(Integer.parseInt(note.getDecision()) - 1);
        tv.setText(note.getTimestamp() + "\n" + TextUtils.join(", ", namesOfAlt) + "\n"
                + getContext().getString(R.string.notes_decision, reshenie));
        return tv;
    }

    /**
     * Список строк из сохранённого текста вида {"key":[...]}, как его пишет Thirdactivity.
     */
    static ArrayList<String> readList(String json, String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // On a JSONException the items read so far are still returned; the list is empty if
            // parsing failed at the start.
            JSONArray array = new JSONObject(json).getJSONArray(key);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
