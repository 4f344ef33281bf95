/*
 * Handles clicks on a CountryViewHolder's country field. Kind 0 builds and shows a popup menu with
 * one item per country and hands selection back through PopupMenuItemListener. Any other kind
 * passes null to countryListener.
 */
package app.views;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.blongho.country_data.Country;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import java.util.ArrayList;

import ext.ExtensionsKt;

public final class CountryPopupClickListener implements View.OnClickListener {
    public final CountryViewHolder owner;
    public final int kind;

    public CountryPopupClickListener(CountryViewHolder owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        switch (i) {
            case 0:
                CountryViewHolder callback = this.owner;
                Context context = callback.binding.getRoot().getContext();
                // Items are added in the same order as countries, so an item's index in this list
                // equals its country's index; PopupMenuItemListener depends on that.
                ArrayList arrayList = new ArrayList();
                // A new menu anchored to the country view is built on each click, so changes to
                // the countries list appear on the next click.
                PopupMenu popupMenu = new PopupMenu(context, callback.binding.country);
                for (Country country : callback.countries) {
                    Menu menu = popupMenu.getMenu();
                    MenuItem menuItem = menu.add(ExtensionsKt.createIconText(context, ExtensionsKt.countryName(country), R.font.regular, R.dimen.text));
                    arrayList.add(menuItem);
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(arrayList, callback));
                popupMenu.show();
                return;
            default:
                CountryViewHolder updatesDiffCallback = this.owner;
                updatesDiffCallback.countryListener.invoke(null);
                return;
        }
    }
}
