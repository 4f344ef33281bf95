/*
 * Handles a tap in the country popup menu by fetching the chosen country from the register
 * activity's country list and storing it as the view model's selected country value.
 */
package app.register;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.blongho.country_data.Country;

import auth.SportIdViewModel;
import nu.veldezo.sportid.register.RegisterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CountryMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final RegisterActivity activity;

    public CountryMenuListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem it) {
        RegisterActivity this$0 = this.activity;
        int i = RegisterActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SportIdViewModel viewModel = this$0.getViewModel();
        // The menu item id is the index of the country in the list
        Country obj = this$0.getCountries().get(it.getItemId());
        // Fails with a null-check exception if the list holds null at that index. An id outside
        // the list's range would fail one step earlier, in get.
        Intrinsics.checkNotNullExpressionValue(obj, "countryList[menuItem.itemId]");
        viewModel.getClass();
        Intrinsics.checkNotNullParameter(obj, "country");
        viewModel.getCountryMutable().setValue(obj);
        // Returning true marks the tap as consumed, so no other click handling runs for it.
        return true;
    }
}
