/*
 * Home screen that shows four fixed plant categories in a two-column grid. Tapping a category
 * opens ListItemsActivity for it, and the toolbar info button opens InfoActivity. onCreate sets up
 * the toolbar, then the views, then the adapter; setAdapter needs the RecyclerView found in
 * initViews. The TYPE_* constants are the keys WebViewFromRawActivity switches on to pick its
 * title and HTML file.
 */
package com.selrarel.android.screens;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrarel.android.R;
import com.selrarel.android.adapter.CategoryAdapter;
import com.selrarel.android.models.Category;
import com.selrarel.android.screens.crops.ListItemsActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SuperActivity {

    /**
     * These serve as case labels in a string switch, so each value must stay distinct.
     */
    public static final String TYPE_PESTICIDES = "TYPE_PESTICIDES";
    public static final String TYPE_INFO = "TYPE_INFO";
    public static final String TYPE_TIPS = "TYPE_TIPS";
    public static final String TYPE_MANURE = "TYPE_MANURE";
    public static final String TYPE_DISEASES = "TYPE_DISEASES";
    public static final String TYPE_CROPS = "TYPE_CROPS";
    private RecyclerView recyclerView;

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners read the inherited context field, so resetting it here points it back to this
        // screen after returning from another one.
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        setHomeToolbar();
        initViews();
        setAdapter();

    }


    @Override
    protected void initViews() {
        super.initViews();

        findViewById(R.id.toolbar_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoActivity.start(context);
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void setAdapter() {
        CategoryAdapter adapter = new CategoryAdapter(getCategoryList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // getCategoryList() rebuilds the list in the same order each time, so position i
                // matches the cell tapped. For example, i=1 opens Fruits.
                ListItemsActivity.start(context, getCategoryList().get(i));
            }
        });
        recyclerView.setAdapter(adapter);


    }

    private List<Category> getCategoryList() {
        List<Category> categoryList = new ArrayList<>();
        // The order here fixes the grid positions. Both the adapter and the click listener rely on
        // it, so entries must be added in the same order.
        categoryList.add(new Category("decorationplants", "ورد", "Decoration Plants", R.drawable.ic_plant));
        categoryList.add(new Category("fruits", "فواكه", "Fruits", R.drawable.ic_apple));
        categoryList.add(new Category("leaves", "ورقيات", "Leaves", R.drawable.ic_salad));
        categoryList.add(new Category("vegetables", "خضروات", "Vegetables", R.drawable.ic_food));
        return categoryList;
    }

}
