// Stand-in for the country-picker fork (com.sahooz.library), not served by any registry: only the members this app calls.
package com.sahooz.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Lets the user pick a country. Started with the extra "countries" (a collection of Country, or
 * an object holding one in a field, such as the app's CountryList); a search box filters by name
 * or code. The pick is returned with RESULT_OK and the extra "country" (the Country as JSON).
 */
public class PickActivity extends Activity {

    private final List<Country> allCountries = new ArrayList<>();
    private final List<Country> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("countries");
        allCountries.addAll(countriesOf(extra));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint(android.R.string.search_go);
        search.setSingleLine();
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        filter("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("country", shown.get(position).toJson());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void filter(String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        List<String> rows = new ArrayList<>();
        for (Country country : allCountries) {
            String name = country.name == null ? "" : country.name;
            if (needle.isEmpty() || name.toLowerCase(Locale.ROOT).contains(needle)
                    || String.valueOf(country.code).contains(needle)) {
                shown.add(country);
                rows.add(name + " +" + country.code);
            }
        }
        adapter.clear();
        adapter.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    /** The countries in extra: the collection itself, or the first collection field holding them. */
    private static List<Country> countriesOf(Object extra) {
        List<Country> result = new ArrayList<>();
        if (extra == null) {
            return result;
        }
        if (extra instanceof Collection) {
            for (Object item : (Collection<?>) extra) {
                if (item instanceof Country) {
                    result.add((Country) item);
                }
            }
            return result;
        }
        for (Class<?> type = extra.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Collection.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    List<Country> found = countriesOf(field.get(extra));
                    if (!found.isEmpty()) {
                        return found;
                    }
                } catch (IllegalAccessException | RuntimeException e) {
                    // Not readable: try the next field.
                }
            }
        }
        return result;
    }
}
