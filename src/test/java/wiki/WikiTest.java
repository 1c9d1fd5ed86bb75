/*
 * Covers WikiListActivity loading the bundled plant asset into its RecyclerView, and
 * WikiListDetailActivity showing one plant from the intent the list sends. The list test also
 * feeds a reversed copy of the data through UiTask to check that every row is rebound. It then
 * builds the detail page from the captured intent and folds each section in turn. The second test
 * opens the detail page with only a position, which shows just the picture.
 */
package wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.UiTask;

import com.xz.easyscanner.R;
import com.xz.easyscanner.module.bean.WikiListBean;
import com.xz.easyscanner.module.bean.WikiListItemBean;
import com.xz.easyscanner.module.main.WikiListActivity;
import com.xz.easyscanner.module.main.WikiListDetailActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: the plant list from the bundled asset, and a plant's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WikiTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads back, through its Robolectric shadow, the resource id that the ImageView's drawable
     * was created from.
     */
    private static int picture(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsThePlantsAndOpensOne() {
        WikiListActivity list = Robolectric.buildActivity(WikiListActivity.class).setup().get();
        RecyclerView plants = list.findViewById(R.id.rcv_content);
        long deadline = System.currentTimeMillis() + 10_000;
        while (plants.getChildCount() == 0) { // the asset is read on a worker thread
            assertTrue(System.currentTimeMillis() < deadline);
            // idleFor advances the looper clock in 10 ms steps while the worker thread finishes
            // reading.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(20, plants.getAdapter().getItemCount());
        // Child 3 is the fourth laid-out row, matching item 3 and its plant_thumb_3 picture.
        View item = plants.getChildAt(3);
        assertEquals("Chrysanthemum", text(item, R.id.tv_wiki_item_name));
        assertTrue(text(item, R.id.tv_wiki_item_profile).startsWith("A perennial herb"));
        assertEquals(R.drawable.plant_thumb_3, picture(item, R.id.iv_wiki_item_icon));

        item.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The click puts the row's position in the intent; the same intent later builds the detail
        // page.
        assertEquals(3, intent.getIntExtra("position", -1));
        // A new load replaces every row, not only the first.
        WikiListBean reloaded = WikiListBean.getWikiListBean();
        Collections.reverse(reloaded.getPlantList());
        // UiTask runs directly on the test thread, then the main looper is idled so the list lays
        // out again before row 3 is read.
        new UiTask(0, list, reloaded).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reloaded.getPlantList().get(3).getName(), text(plants.getChildAt(3), R.id.tv_wiki_item_name));
        list.findViewById(R.id.fl_back).performClick();
        assertTrue(list.isFinishing());

        WikiListDetailActivity detail = Robolectric.buildActivity(WikiListDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        // The large picture is plant_3, matching position 3 from the intent.
        assertEquals(R.drawable.plant_3, picture(root, R.id.iv_logo));
        assertEquals("Chrysanthemum", text(root, R.id.tv_title));
        assertEquals("Chrysanthemum", text(root, R.id.tv_name));
        assertEquals("Chrysanthemum morifolium", text(root, R.id.tv_name_en));
        // Four types in the asset: the first three show.
        assertEquals(4, ((WikiListItemBean) intent.getParcelableExtra("itemBean")).getType().size());
        assertEquals("Herb Perennial Flower", text(root, R.id.tv_1) + " " + text(root, R.id.tv_2) + " " + text(root, R.id.tv_3));
        assertTrue(text(root, R.id.tv_info_3).startsWith("Bushy stems"));

        // Each section folds and unfolds, whichever of the two listeners it has.
        int[] sections = {R.id.ll_info_1, R.id.ll_info_2, R.id.ll_info_3, R.id.ll_info_4};
        int[] texts = {R.id.tv_info_1, R.id.tv_info_2, R.id.tv_info_3, R.id.tv_info_4};
        for (int i = 0; i < 4; i++) {
            // The first click hides the section text, and the second shows it again.
            root.findViewById(sections[i]).performClick();
            assertEquals(View.GONE, root.findViewById(texts[i]).getVisibility());
            root.findViewById(sections[i]).performClick();
            assertEquals(View.VISIBLE, root.findViewById(texts[i]).getVisibility());
        }
        root.findViewById(R.id.fl_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailWithoutItemShowsOnlyThePicture() {
        // The intent carries only a position and no itemBean, so the picture comes from the
        // position alone.
        Intent intent = new Intent().putExtra("position", 5);
        WikiListDetailActivity detail = Robolectric.buildActivity(WikiListDetailActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals(R.drawable.plant_5, picture(root, R.id.iv_logo));
        assertEquals("", text(root, R.id.tv_title));
        assertEquals(View.GONE, root.findViewById(R.id.tv_1).getVisibility());
        // With no item, the sections get no click listener, so they cannot fold.
        assertFalse(root.findViewById(R.id.ll_info_1).hasOnClickListeners());
    }
}
