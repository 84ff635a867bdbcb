/*
 * Gives the programme row model its Epoxy plumbing: chainable setters, the holder and layout it
 * binds, and equality that Epoxy's diffing uses to decide whether a row changed. Each setter calls
 * onMutation before writing. addTo registers the model and records its state, which the pre-bind
 * and post-bind hooks then check again.
 */
package com.dalvelin.app.features.tv_program.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dalvelin.app.R;

/**
 * A programme of TvProgramInnerController, with the setters it calls.
 */
public class ProgramItemModel extends ProgramItemModelBase implements GeneratedModel<ProgramItemModelBase.Holder> {

    /**
     * Overridden only to return this type, so an id call can chain straight into time and name.
     */
    @Override
    public ProgramItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProgramItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the write, so a change made after the model was added to a controller
     * can be detected.
     */
    public ProgramItemModel time(String value) {
        onMutation();
        this.time = value;
        return this;
    }

    public ProgramItemModel name(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    @Override
    protected ProgramItemModelBase.Holder createNewHolder() {
        return new ProgramItemModelBase.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_tv_program_inner;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ProgramItemModelBase.Holder object, int position) {
        // Compares the model's current state with what addTo recorded, so a time or name set after
        // adding fails here rather than showing stale text.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ProgramItemModelBase.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with the controller, then records its state for the checks in the
        // two bind hooks.
        addWithDebugValidation(controller);
    }

    /**
     * Actions count by whether they are set, not by identity, so a rebuilt row with a new action
     * object stays equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgramItemModel)) return false;
        if (!super.equals(o)) return false;
        ProgramItemModel that = (ProgramItemModel) o;
        // Null-safe comparison where two nulls count as equal. Example: with equal super fields
        // and time "20:00" on both sides, different names return false, so the row is rebound.
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds in time and then name with factor 31, the same fields equals compares, so equal
        // models hash alike; a null field adds 0.
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProgramItemModel{"
                + "time=" + time
                + ", name=" + name
                + "}"
                + super.toString();
    }
}
