/*
 * Packages one of three calls on a measurement service so it can run later as a PropertyTask:
 * clearing a conditional user property, fetching conditional user properties, or setting the
 * current screen. Each constructor records a type code and keeps its argument in the shared
 * payload field. execute switches on that code, casts payload back and calls owner.service, while
 * cancel only has work in the fetch case.
 */
package analytics.internal;

import android.app.Activity;
import android.os.Bundle;

import wrapper.ObjectWrapper;

public final class ConditionalPropertyTask extends PropertyTask {

    /**
     * Selects the call: 0 clears with a Bundle, 1 fetches with an EventCallback, 2 sets the screen
     * with an Activity; it must match the payload's runtime type or the casts in execute fail.
     */
    public final int type;
    public final MeasurementContext owner;
    public final String origin;
    public final String name;
    public final Object payload;

    public ConditionalPropertyTask(final MeasurementContext context, final String origin, final String name, final Bundle bundle) {
        super(context, true);
        this.type = 0;
        this.owner = context;
        this.origin = origin;
        this.name = name;
        this.payload = bundle;
    }

    public ConditionalPropertyTask(final MeasurementContext context, final String origin, final String name, final EventCallback callback) {
        super(context, true);
        this.type = 1;
        this.owner = context;
        this.origin = origin;
        this.name = name;
        this.payload = callback;
    }

    public ConditionalPropertyTask(final MeasurementContext context, final Activity activity, final String origin, final String name) {
        super(context, true);
        this.type = 2;
        this.owner = context;
        this.payload = activity;
        this.origin = origin;
        this.name = name;
    }

    @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
    @Override
    public final void execute() {
        switch (type) {
            case 0:
                owner.service.clearConditionalUserProperty(origin, name, (Bundle) payload);
                return;
            case 1:
                owner.service.getConditionalUserProperties(origin, name, (EventCallback) payload);
                return;
            default:
                // Type 2 and any other code land here; the Activity is wrapped in an ObjectWrapper
                // and the inherited enabled flag is passed along.
                owner.service.setCurrentScreen(new ObjectWrapper<>((Activity) payload), origin, name, super.enabled);
        }
    }

    @Override
    public void cancel() {
        switch (type) {
            case 1:
                ((EventCallback) payload).onResult(null);
                return;
            default:
                return;
        }
    }
}
