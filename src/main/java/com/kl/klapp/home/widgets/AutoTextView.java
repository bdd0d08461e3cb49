package com.kl.klapp.home.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.jalsalio.tool.sp.AppPrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An input that offers what was entered before: setField loads the saved entries of a field,
 * saveHistory puts the current text first among them (at most MAX_HISTORY, no repeats).
 */
public class AutoTextView extends AppCompatAutoCompleteTextView {

    private static final int MAX_HISTORY = 10;
    private static final String SEPARATOR = ",";

    public AutoTextView(Context context) {
        super(context);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setField(String field) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, readHistory(field)));
    }

    public void saveHistory(String field) {
        String text = getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> history = readHistory(field);
        history.remove(text);
        history.add(0, text);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        AppPrefsUtils.put(field, TextUtils.join(SEPARATOR, history));
        setField(field);
    }

    private List<String> readHistory(String field) {
        String saved = AppPrefsUtils.getString(field);
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split(SEPARATOR)));
    }
}
