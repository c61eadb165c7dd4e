/*
 * Drives the app's screens on Robolectric and checks the intents each tap starts, building the
 * next screen from a captured intent where a test goes deeper. Before each test, setUp resets
 * Glide through reflection and writes a fresh JSON database file. It then points the
 * firebase.database system property at that file, and the @After method puts the old value back.
 * The helpers read row labels, poll for Glide images, pop started intents, and open a home-grid
 * category.
 */
package com.selrarel.android.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.selrarel.android.App;
import com.selrarel.android.R;
import com.selrarel.android.models.Category;
import com.selrarel.android.models.Item;
import com.selrarel.android.screens.crops.CropsActivity;
import com.selrarel.android.screens.crops.ItemActivity;
import com.selrarel.android.screens.crops.ListItemsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The app's jobs through its screens, on a Robolectric device in Arabic unless a test says en.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * An android.resource URI to a drawable in the app's own package, so image loads come from
     * resources and need no network.
     */
    private static final String ICON = "android.resource://com.selrarel.android/drawable/ic_food";

    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so no test sees another's
     * database file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Holds the property value from before setUp, which setProperty returns; restoreDatabase
     * writes it back.
     */
    private String sample;

    /**
     * Robolectric empties the main looper after each test, dropping the results of Glide's loads
     * still in flight; Glide 3 would join the next test's same loads to those dead jobs. The
     * database is a file of the test's own.
     */
    @Before
    public void setUp() throws Exception {
        // getDeclaredMethod and setAccessible reach a non-public method. Invoking it with a null
        // target shows it is static, so the Glide singleton is reset for each test.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);

        // Only the fruits node exists. The Arabic list holds one item that fills every field and
        // adds an unknown key, which mapping must skip. The English list holds Apple with no
        // images and Fig with one.
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), ("{\"country\": {"
                + "\"ar\": {\"fruits\": [{\"name\": \"تفاح\", \"images_link\": [\"" + ICON + "\"],"
                + " \"planting_date\": \"pd\", \"soil_type\": \"soil\", \"watering\": \"water\","
                + " \"environment\": \"env\", \"fertilization\": \"fert\", \"farming_method\": \"method\","
                + " \"cleaning\": \"clean\", \"pests\": \"pests\", \"other_info\": \"other\", \"unknown\": 1}]},"
                + "\"en\": {\"fruits\": [{\"name\": \"Apple\"}, {\"name\": \"Fig\", \"images_link\": [\"" + ICON + "\"]}]}"
                + "}}").getBytes(StandardCharsets.UTF_8));
        sample = System.setProperty("firebase.database", file.getPath());
    }

    @After
    public void restoreDatabase() {
        System.setProperty("firebase.database", sample);
    }

    /**
     * Reads the name view of each laid-out child in order, so two rows give "[Apple, Fig]". Rows
     * that are not attached to the RecyclerView are not counted.
     */
    private static String names(RecyclerView list) {
        String[] names = new String[list.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString();
        }
        return Arrays.toString(names);
    }

    /**
     * Waits for Glide, which decodes on its own threads and delivers on the main looper. Its error
     * image would be a plain BitmapDrawable.
     */
    private static boolean loadedByGlide(View row) throws InterruptedException {
        ImageView image = row.findViewById(R.id.image);
        // Polls up to 250 times at 20 ms each, about 5 seconds. Each round idles the main looper
        // so a result that Glide has posted there gets delivered.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getCurrent() looks through a wrapping drawable to the one actually shown. A decoded
        // image is a GlideBitmapDrawable, while the error image is not.
        return image.getDrawable() != null && image.getDrawable().getCurrent() instanceof GlideBitmapDrawable;
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next one started, or null
     * when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Row indexes follow the home grid's order, checked in launcherOpensHomeGrid: 1 is fruits and
     * 2 is the leaves entry.
     */
    private static ListItemsActivity openCategory(int row) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        return Robolectric.buildActivity(ListItemsActivity.class, next(home)).setup().get();
    }

    @Test
    public void launcherOpensHomeGrid() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The Arabic title is expected because the test has no en qualifier.
        assertEquals("الدليل الزراعي", home.getSupportActionBar().getTitle());
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // A span count of 2 means the four categories show in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("[ورد, فواكه, ورقيات, خضروات]", names(grid));
        assertTrue(loadedByGlide(grid.getChildAt(0)));

        // Row 1 is the fruits category, so the Category passed in EXTRA_ITEM must carry the id
        // "fruits".
        grid.getChildAt(1).performClick();
        Intent list = next(home);
        assertEquals(ListItemsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("fruits", ((Category) list.getSerializableExtra("EXTRA_ITEM")).getId());

        home.findViewById(R.id.toolbar_info).performClick();
        assertEquals(InfoActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void infoMenuOpensEachType() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        int[] entries = {R.id.type_info, R.id.type_manure, R.id.type_pesticides, R.id.type_tips, R.id.type_diseases};
        String[] types = {MainActivity.TYPE_INFO, MainActivity.TYPE_MANURE, MainActivity.TYPE_PESTICIDES,
                MainActivity.TYPE_TIPS, MainActivity.TYPE_DISEASES};
        // Reuses one activity. next() consumes each intent, so every check sees only the click
        // just made.
        for (int i = 0; i < entries.length; i++) {
            info.findViewById(entries[i]).performClick();
            Intent page = next(info);
            assertEquals(WebViewFromRawActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getStringExtra("type"));
        }
        info.findViewById(R.id.type_crops).performClick();
        assertEquals(CropsActivity.class.getName(), next(info).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "en")
    public void cropsGridInEnglish() {
        CropsActivity crops = Robolectric.buildActivity(CropsActivity.class).setup().get();
        assertEquals("Crops", crops.getSupportActionBar().getTitle());
        RecyclerView grid = crops.findViewById(R.id.recyclerView);
        assertEquals("[Decoration Plants, Fruits, Leaves, Vegetables]", names(grid));

        // Row 3 is Vegetables in the English list, so its id must be "vegetables".
        grid.getChildAt(3).performClick();
        Intent list = next(crops);
        assertEquals(ListItemsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("vegetables", ((Category) list.getSerializableExtra("EXTRA_ITEM")).getId());
    }

    @Test
    @Config(qualifiers = "en")
    public void categoryListsItsItemsInEnglish() throws InterruptedException {
        // In English the fruits node gives two rows, and the progress bar is expected to be gone
        // once data arrives.
        ListItemsActivity list = openCategory(1);
        assertEquals("Fruits", list.getSupportActionBar().getTitle());
        assertEquals(View.GONE, list.findViewById(R.id.progressBar).getVisibility());
        RecyclerView items = list.findViewById(R.id.recyclerView);
        assertEquals("[Apple, Fig]", names(items));
        // A row without images starts no load; the first image is cropped to a circle.
        assertEquals(null, ((ImageView) items.getChildAt(0).findViewById(R.id.image)).getDrawable());
        assertTrue(loadedByGlide(items.getChildAt(1)));

        items.getChildAt(1).performClick();
        Intent details = next(list);
        assertEquals(ItemActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Fig", ((Item) details.getSerializableExtra("EXTRA_ITEM")).getName());
    }

    @Test
    public void missingCategoryKeepsProgressBar() {
        // Row 2 is not fruits, the only node the file holds. Its read finds a missing node and
        // hands the listener a snapshot that maps to null, so the progress bar should stay and no
        // rows should appear.
        ListItemsActivity list = openCategory(2);
        assertEquals(View.VISIBLE, list.findViewById(R.id.progressBar).getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void closedListTakesNoData() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // Only create() runs here. The database read is posted to the main looper, so it is still
        // queued when destroy() runs. Idling afterwards delivers it unless the listener was
        // removed, and the adapter must still be unset.
        ActivityController<ListItemsActivity> controller = Robolectric.buildActivity(ListItemsActivity.class, next(home));
        RecyclerView items = controller.create().get().findViewById(R.id.recyclerView);
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, items.getAdapter());
    }

    @Test
    public void itemShowsEveryField() {
        // On the Arabic default, row 1 is fruits and its single item is the one with every field
        // filled.
        ListItemsActivity list = openCategory(1);
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, next(list)).setup().get();
        assertEquals("تفاح", item.getSupportActionBar().getTitle());
        // Parallel to values. farming_method shows in details, pests in bugs and other_info in
        // moreInfoTxt.
        int[] views = {R.id.plantingDatetxt, R.id.soilTypeTxt, R.id.wateringTxt, R.id.environmentTxt,
                R.id.fertilizationTxt, R.id.details, R.id.cleaning, R.id.bugs, R.id.moreInfoTxt};
        String[] values = {"pd", "soil", "water", "env", "fert", "method", "clean", "pests", "other"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(values[i], ((TextView) item.findViewById(views[i])).getText().toString());
        }
    }

    @Test
    public void upArrowClosesSubScreensOnly() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home toolbar is set without the up flag, so the bitwise AND with DISPLAY_HOME_AS_UP
        // gives 0.
        assertEquals(0, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        CropsActivity crops = Robolectric.buildActivity(CropsActivity.class).setup().get();
        assertTrue((crops.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Simulates a tap on android.R.id.home, which onOptionsItemSelected answers with finish().
        shadowOf(crops).clickMenuItem(android.R.id.home);
        assertTrue(crops.isFinishing());
    }

    /**
     * Builds the page screen with only a "type" extra. It checks the toolbar title, and checks
     * that the HTML last passed to loadData contains the heading as an h1.
     */
    private static void assertPage(String type, String title, String heading) {
        Intent intent = new Intent().putExtra("type", type);
        WebViewFromRawActivity page = Robolectric.buildActivity(WebViewFromRawActivity.class, intent).setup().get();
        assertEquals(title, page.getSupportActionBar().getTitle());
        WebView webView = page.findViewById(R.id.webView1);
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("<h1>" + heading + "</h1>"));
    }

    @Test
    public void bundledPagesInArabic() {
        assertPage(MainActivity.TYPE_INFO, "معلومات", "عن الدليل الزراعي");
        assertPage(MainActivity.TYPE_MANURE, "الأسمدة", "الأسمدة");
        assertPage(MainActivity.TYPE_PESTICIDES, "المبيدات", "المبيدات");
        assertPage(MainActivity.TYPE_TIPS, "نصائح", "نصائح");
        assertPage(MainActivity.TYPE_DISEASES, "الأمراض", "الأمراض");
    }

    @Test
    @Config(qualifiers = "en")
    public void bundledPagesInEnglish() {
        assertPage(MainActivity.TYPE_INFO, "Info", "About the farming guide");
        assertPage(MainActivity.TYPE_MANURE, "Manure", "Manure");
        assertPage(MainActivity.TYPE_PESTICIDES, "Pesticides", "Pesticides");
        assertPage(MainActivity.TYPE_TIPS, "Tips", "Tips");
        assertPage(MainActivity.TYPE_DISEASES, "Diseases", "Diseases");
    }
}
