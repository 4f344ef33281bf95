/*
 * Binds the event detail bottom sheet's twenty-three views: the static map assigns each id a slot,
 * the public constructor lets mapBindings fill a 24-slot array from the root's tree, and the
 * private constructor casts every slot into its public field. The fields mix text, images,
 * buttons, two lists, a chip group and two dividers kept as plain View. Only lookup happens here;
 * nothing sets text, images or listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentEventDetailBottomSheetBinding extends PlainBinding {

    /**
     * Keys are resource ids and values are slots 1 to 23 in field order; slot 0 has no id and no
     * field reads it.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.bottomSheet, 1);
        viewIdMap.put(R.id.bullet, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.eventInfo, 4);
        viewIdMap.put(R.id.eventParticipants, 5);
        viewIdMap.put(R.id.eventResultsListView, 6);
        viewIdMap.put(R.id.favoriteIcon, 7);
        viewIdMap.put(R.id.flagImage, 8);
        viewIdMap.put(R.id.footerButton, 9);
        viewIdMap.put(R.id.footerIcon, 10);
        viewIdMap.put(R.id.footerParticipantsAmount, 11);
        viewIdMap.put(R.id.footerText, 12);
        viewIdMap.put(R.id.image, 13);
        viewIdMap.put(R.id.location, 14);
        viewIdMap.put(R.id.logo, 15);
        viewIdMap.put(R.id.readMore, 16);
        viewIdMap.put(R.id.registerButton, 17);
        viewIdMap.put(R.id.registerDivider, 18);
        viewIdMap.put(R.id.sportChips, 19);
        viewIdMap.put(R.id.subtitle, 20);
        viewIdMap.put(R.id.title, 21);
        viewIdMap.put(R.id.websiteButton, 22);
        viewIdMap.put(R.id.websiteDivider, 23);
    }

    public final LinearLayout bottomSheet;
    public final TextView bullet;
    public final TextView description;
    public final LinearLayout eventInfo;
    public final RecyclerView eventParticipants;
    public final RecyclerView eventResultsListView;
    public final ImageView favoriteIcon;
    public final ImageView flagImage;
    public final EventButton footerButton;
    public final ImageView footerIcon;
    public final TextView footerParticipantsAmount;
    public final TextView footerText;
    public final ImageView image;
    public final TextView location;
    public final ImageView logo;
    public final TextView readMore;
    public final EventButton registerButton;
    /**
     * Typed as plain View, so any view class under R.id.registerDivider passes the cast.
     */
    public final View registerDivider;
    public final ChipGroup sportChips;
    public final TextView subtitle;
    public final TextView title;
    public final EventButton websiteButton;
    public final View websiteDivider;

    public FragmentEventDetailBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot, 23, plus one; the size and the map must grow together or a new
        // slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    /**
     * Each cast must match the view's class in the layout, otherwise construction throws
     * ClassCastException; ids absent from the tree leave their field null.
     */
    private FragmentEventDetailBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        bottomSheet = (LinearLayout) bindings[1];
        bullet = (TextView) bindings[2];
        description = (TextView) bindings[3];
        eventInfo = (LinearLayout) bindings[4];
        eventParticipants = (RecyclerView) bindings[5];
        eventResultsListView = (RecyclerView) bindings[6];
        favoriteIcon = (ImageView) bindings[7];
        flagImage = (ImageView) bindings[8];
        // footerButton, registerButton and websiteButton all share the EventButton type, in slots
        // 9, 17 and 22.
        footerButton = (EventButton) bindings[9];
        footerIcon = (ImageView) bindings[10];
        footerParticipantsAmount = (TextView) bindings[11];
        footerText = (TextView) bindings[12];
        image = (ImageView) bindings[13];
        location = (TextView) bindings[14];
        logo = (ImageView) bindings[15];
        readMore = (TextView) bindings[16];
        registerButton = (EventButton) bindings[17];
        registerDivider = (View) bindings[18];
        sportChips = (ChipGroup) bindings[19];
        subtitle = (TextView) bindings[20];
        title = (TextView) bindings[21];
        websiteButton = (EventButton) bindings[22];
        websiteDivider = (View) bindings[23];
        // Tags the root with this binding so it can later be fetched from the view.
        setRootTag(root);
    }
}
