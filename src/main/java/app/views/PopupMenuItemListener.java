/*
 * Applies a country picked from the popup built by CountryPopupClickListener by showing its name
 * in the holder and passing the Country to countryListener; returning true marks the click
 * handled.
 */
package app.views;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.blongho.country_data.Country;

import java.util.List;

import ext.ExtensionsKt;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final List menuItems;
    public final CountryViewHolder owner;

    public PopupMenuItemListener(List menuItems, CountryViewHolder owner) {
        super();
        this.menuItems = menuItems;
        this.owner = owner;
    }

    @Override  // android.widget.PopupMenu$OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        List list = this.menuItems;
        CountryViewHolder callback = this.owner;
        // This relies on menuItems and countries sharing order; an item not in the list gives -1,
        // and get(-1) throws.
        int index = list.indexOf(menuItem);
        Country country = callback.countries.get(index);
        callback.binding.country.setText(ExtensionsKt.countryName(country));
        callback.countryListener.invoke(country);
        return true;
    }
}
