package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import nu.veldezo.event_core.data.model.Participant;

public class OverlayMapBinding extends PlainBinding {

    public OverlayMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    public static OverlayMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.overlay_map, parent, attachToParent);
    }

    public Participant getParticipant() {
        return (Participant) getVariable(2);
    }

    public void setParticipant(Participant participant) {
        setVariable(2, participant);
    }
}
