/*
 * An abstract base that holds a layout's views, its ShareResultViewModel and a selfie-denied flag
 * for data binding. The constructor stores the views the subclass supplies. The subclass
 * implements setShowSelfieDenied, while the getter here returns the stored mShowSelfieDenied.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import share_result.ShareResultViewModel;

/**
 * Views and view model of the share result screen, fragment_share_result.
 */
public abstract class EventMapBindingBase extends ViewDataBinding {

    public final EventActionButton closeButton;
    public final ConstraintLayout content;
    public final CardView mapCard;
    public final MapView mapView;
    public final EventButton refreshButton;
    public final AppCompatImageView resultImage;
    public final EventButton shareButton;
    public final LinearLayout toolbar;

    /**
     * Protected for the subclass's setters and bindings; nothing here assigns them, so both start
     * as null.
     */
    protected ShareResultViewModel mViewModel;
    protected Boolean mShowSelfieDenied;

    /**
     * The parameters start with refreshButton and do not follow the field order, so a subclass
     * must pass the views in this order.
     */
    protected EventMapBindingBase(Object bindingComponent, View root, int localFieldCount,
            EventButton refreshButton, EventActionButton closeButton, ConstraintLayout content,
            CardView mapCard, MapView mapView, AppCompatImageView resultImage,
            EventButton shareButton, LinearLayout toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.refreshButton = refreshButton;
        this.closeButton = closeButton;
        this.content = content;
        this.mapCard = mapCard;
        this.mapView = mapView;
        this.resultImage = resultImage;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }

    /**
     * Returns null until the subclass stores a value; since it is a Boolean, null is distinct from
     * false.
     */
    public Boolean getShowSelfieDenied() {
        return mShowSelfieDenied;
    }

    /** Shows that the selfie is only for the participant linked to the profile. */
    public abstract void setShowSelfieDenied(Boolean showSelfieDenied);
}
