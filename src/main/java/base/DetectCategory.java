package base;

import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;

/**
 * The recognition categories. Their ordinals travel as "key_category" and pick the camera's
 * category icon, so the order is fixed.
 */
public enum DetectCategory {
    OBJECT(R.string.category_object),
    PLANT(R.string.plant_title),
    ANIMAL(R.string.animal_title),
    FRUIT(R.string.fruit_title),
    DISHES(R.string.dishes_title),
    CURRENCY(R.string.currency_title),
    LOGO(R.string.logo_title);

    public final int labelRes;

    DetectCategory(int labelRes) {
        this.labelRes = labelRes;
    }

    /** The category's name as the camera's tabs show it. */
    public static String getLabel(DetectCategory category) {
        return App.instance.getString(category.labelRes);
    }

    /** The subscription page's source for a category entry of the home screen, e.g. "home_plant". */
    public static String sourceOf(DetectCategory category) {
        return "home_" + category.name().toLowerCase(java.util.Locale.ROOT);
    }
}
