/*
 * Lists the items of one category from Firebase Realtime Database and opens ItemActivity on a tap.
 * The Category arrives as the "EXTRA_ITEM" extra from start(). getData then attaches a value
 * listener to that category's child of App's language node. onDestroy removes the listener, which
 * depends on getData having set both database and listener.
 */
package com.selrarel.android.screens.crops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.selrarel.android.App;
import com.selrarel.android.R;
import com.selrarel.android.adapter.ItemAdapter;
import com.selrarel.android.models.Category;
import com.selrarel.android.models.Item;
import com.selrarel.android.screens.SuperActivity;

import java.util.List;

public class ListItemsActivity extends SuperActivity {

    private Category category;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Kept together with listener so that onDestroy detaches the same listener from the same
     * reference.
     */
    private DatabaseReference database;
    private ValueEventListener listener;

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_items);
        context = this;
        // The key must match the one put in start(). A missing extra leaves category null, and
        // getName() throws.
        category = (Category) getIntent().getSerializableExtra("EXTRA_ITEM");
        setToolbar(category.getName());
        initViews();
        // initViews must run first, because setAdapter and onCancelled use recyclerView and
        // progressBar.
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops further onDataChange calls from reaching a destroyed activity.
        database.removeEventListener(listener);
    }

    public static void start(Context context, Category category) {
        Intent i = new Intent(context, ListItemsActivity.class);
        i.putExtra("EXTRA_ITEM", category);
        transitionTo(context, i);
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setAdapter(final List<Item> list) {
        // Hidden here when a list arrives, or in onCancelled when the read fails.
        progressBar.setVisibility(View.GONE);
        ItemAdapter adapter = new ItemAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // This reads the list the adapter was built with, so position i always matches the
                // row tapped, even after a later update.
                ItemActivity.start(context, list.get(i));
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void getData() {
        // The resulting path is country/<ar or en>/<category id>; with English, for example, it is
        // country/en/{id}.
        database = App.getInstance().getDatabase().child(category.getId());
        // Fires once with the current data and again on every change until onDestroy removes it.
        // Each call replaces the adapter with a new one.
        listener = database.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // GenericTypeIndicator keeps the List<Item> type at runtime. Firebase returns a
                // list when the children use integer keys such as 0, 1, 2.
                List<Item> list = dataSnapshot.getValue(new GenericTypeIndicator<List<Item>>() {
                });
                // A missing node yields null. In that case the progress bar stays visible and no
                // list is shown.
                if (list == null) {
                    System.out.println("No messages");
                } else {
                    setAdapter(list);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
