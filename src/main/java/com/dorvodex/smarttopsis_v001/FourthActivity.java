/*
 * Builds the result screen in code from the scoring screen's extras. It first shows the best
 * alternative's name in bold, then a numbered ranking. The ranking pairs SortStringValueOfAlt with
 * SortDoubleValueOfS by index and shows each score to four decimals. addText appends every line to
 * linLayout in order: child 0 is the winner, child 1 the ranking heading, and the ranking starts
 * at child 2.
 */
package com.dorvodex.smarttopsis_v001;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Экран результата: лучшая альтернатива по имени и рейтинг всех альтернатив с их оценками S.
 */
public class FourthActivity extends MenuActivity {

    LinearLayout linLayout;//основной контейнер по вертикали

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ScrollView wraps the layout so a long ranking can scroll.
        ScrollView sv = new ScrollView(this);
        linLayout = new LinearLayout(this);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(sv);
        sv.addView(linLayout);

        Intent intent = getIntent();
        // ReshenieSmart - номер лучшей альтернативы, начиная с 1, в порядке ввода (StringValueOfAlt1)
        int reshenie = Integer.parseInt(intent.getStringExtra("ReshenieSmart"));
        List<String> namesOfAlt = intent.getStringArrayListExtra("StringValueOfAlt1");
        List<String> sortNamesOfAlt = intent.getStringArrayListExtra("SortStringValueOfAlt");
        List<Double> sortS = (List<Double>) intent.getSerializableExtra("SortDoubleValueOfS");

        // The name is looked up at reshenie - 1; for "2" and names A, B, C this shows B.
        TextView best = addText(getString(R.string.fourth_best, namesOfAlt.get(reshenie - 1)));
        best.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        best.setTextSize(20);
        addText(getString(R.string.fourth_ranking));
        // Both sorted lists are read at the same index, so they must have the same length and
        // matching order.
        for (int i = 0; i < sortNamesOfAlt.size(); i++) {
            // String.format uses the default locale, so the decimal separator follows the device.
            addText((i + 1) + ". " + sortNamesOfAlt.get(i) + " = " + String.format("%.4f", sortS.get(i)));
        }
    }

    private TextView addText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(18);
        tv.setPadding(16, 16, 16, 16);
        linLayout.addView(tv);
        return tv;
    }
}
