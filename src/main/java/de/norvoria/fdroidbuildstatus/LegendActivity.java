package de.norvoria.fdroidbuildstatus;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import de.norvoria.fdroidbuildstatus.databinding.ItemLegendBinding;

/**
 * Lists the app's icons with their meaning.
 */
public class LegendActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legend);
        setSupportActionBar(findViewById(R.id.topAppBar));
        TypedArray icons = getResources().obtainTypedArray(R.array.icons);
        int[] iconIds = new int[icons.length()];
        for (int i = 0; i < iconIds.length; i++) {
            iconIds[i] = icons.getResourceId(i, 0);
        }
        icons.recycle();
        ListView list = findViewById(R.id.icons_list);
        list.setAdapter(new ArrayAdapter<>(this, 0, getResources().getStringArray(R.array.icon_labels)) {
            @NonNull
            @Override
            public View getView(int position, View view, @NonNull ViewGroup parent) {
                ItemLegendBinding item = view == null ? ItemLegendBinding.inflate(getLayoutInflater(), parent, false) : ItemLegendBinding.bind(view);
                item.legendItem.setText(getItem(position));
                item.legendItem.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[position], 0, 0, 0);
                return item.getRoot();
            }
        });
    }
}
