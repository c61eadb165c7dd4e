/*
 * Screen showing the same four plant categories as MainActivity in a two-column grid, under the
 * crops title. Tapping one opens ListItemsActivity for that category. onCreate must call initViews
 * before setAdapter, because the adapter is attached to the RecyclerView found there.
 */
package com.selrarel.android.screens.crops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrarel.android.R;
import com.selrarel.android.adapter.CategoryAdapter;
import com.selrarel.android.models.Category;
import com.selrarel.android.screens.SuperActivity;

import java.util.ArrayList;
import java.util.List;

public class CropsActivity extends SuperActivity {
    private RecyclerView recyclerView;


    public static void start(Context context) {
        Intent i = new Intent(context, CropsActivity.class);
        // This uses a plain startActivity, unlike the transitionTo used by the other crop screens.
        // From a non-Activity context, Android needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Click listeners read the inherited context field, so this points it back to this screen
        // after the user returns.
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crops);
        context = this;
        setToolbar(getString(R.string.txt_type_crops));
        initViews();
        setAdapter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void setAdapter() {
        CategoryAdapter adapter = new CategoryAdapter(getCategoryList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes a freshly built list in the same order as the displayed one.
                // For example, i=3 opens Vegetables.
                ListItemsActivity.start(context, getCategoryList().get(i));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * This holds the same four entries in the same order as MainActivity's list.
     */
    private List<Category> getCategoryList() {
        List<Category> categoryList = new ArrayList<>();
        categoryList.add(new Category("decorationplants", "ورد", "Decoration Plants", R.drawable.ic_plant));
        categoryList.add(new Category("fruits", "فواكه", "Fruits", R.drawable.ic_apple));
        categoryList.add(new Category("leaves", "ورقيات", "Leaves", R.drawable.ic_salad));
        categoryList.add(new Category("vegetables", "خضروات", "Vegetables", R.drawable.ic_food));
        return categoryList;
    }

}
