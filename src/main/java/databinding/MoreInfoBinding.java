/*
 * Holds the More menu's card and its five items in final fields, set once by the constructor in
 * parameter order.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

/**
 * The views of menu_more, the More menu: its card and its five items.
 */
public final class MoreInfoBinding {
    public final CardView root;
    /**
     * item1 to item5 follow the menu's top-to-bottom order; the number is all that tells them
     * apart.
     */
    public final LinearLayoutCompat item1;
    public final LinearLayoutCompat item2;
    public final LinearLayoutCompat item3;
    public final LinearLayoutCompat item4;
    public final LinearLayoutCompat item5;

    /**
     * All five item arguments share one type, so swapping two of them binds the wrong item
     * silently.
     */
    public MoreInfoBinding(CardView root, LinearLayoutCompat item1, LinearLayoutCompat item2,
            LinearLayoutCompat item3, LinearLayoutCompat item4, LinearLayoutCompat item5) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
    }
}
