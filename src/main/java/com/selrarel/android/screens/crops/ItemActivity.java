/*
 * Detail screen for one Item, which start() passes as a Serializable extra under "EXTRA_ITEM".
 * onCreate reads the item before it sets the toolbar title and calls initViews. initViews copies
 * each text field of the item into its own TextView. The image list is not shown here.
 */
package com.selrarel.android.screens.crops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.selrarel.android.R;
import com.selrarel.android.models.Item;
import com.selrarel.android.screens.SuperActivity;

public class ItemActivity extends SuperActivity {

    private Item item;

    public static void start(Context context, Item item) {
        Intent i = new Intent(context, ItemActivity.class);
        i.putExtra("EXTRA_ITEM", item);
        // The extra key must match the one read back in onCreate.
        transitionTo(context, i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        context = this;
        // This requires the extra to be present. Without it, item is null and item.getName()
        // throws.
        item = (Item) getIntent().getSerializableExtra("EXTRA_ITEM");
        setToolbar(item.getName());
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();

        TextView plantingDate = findViewById(R.id.plantingDatetxt);
        TextView soilType = findViewById(R.id.soilTypeTxt);
        TextView wateringTxt = findViewById(R.id.wateringTxt);
        TextView environmentTxt = findViewById(R.id.environmentTxt);
        TextView fertilization = findViewById(R.id.fertilizationTxt);
        TextView moreInfoTxt = findViewById(R.id.moreInfoTxt);
        TextView details = findViewById(R.id.details);
        TextView cleaning = findViewById(R.id.cleaning);
        TextView bugs = findViewById(R.id.bugs);


        // A null field yields empty text, since a TextView shows null as an empty string.
        plantingDate.setText(item.getPlantingDate());
        soilType.setText(item.getSoilType());
        environmentTxt.setText(item.getEnvironment());
        fertilization.setText(item.getFertilization());
        wateringTxt.setText(item.getWatering());
        cleaning.setText(item.getCleaning());
        // View ids differ from field names here: the farming method goes into details, and pests
        // go into bugs.
        details.setText(item.getFarmingMethod());
        bugs.setText(item.getPests());
        moreInfoTxt.setText(item.getOtherInfo());

    }

}
