/*
 * Concrete Epoxy model for one week-programme entry. Its chained setters fill time, name and the
 * three flags of WeekProgramModelBase, and each calls onMutation first so Epoxy can catch a change
 * to a model that was already added. It supplies the holder and the item_week_program layout, and
 * it checks before and after every bind that the model's state still matches what it was when
 * added. Equality and hash cover exactly the bound values, so Epoxy's diffing treats a rebuilt
 * entry with the same values as unchanged.
 */
package com.dalvelin.app.features.channel.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dalvelin.app.R;

/**
 * A programme of WeekProgramController, with the setters it calls.
 */
public class WeekProgramModel extends WeekProgramModelBase implements GeneratedModel<WeekProgramModelBase.Holder> {

    /**
     * Overridden only to narrow the return type, so id(...) chains straight into the setters
     * below.
     */
    @Override
    public WeekProgramModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public WeekProgramModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the write, so changing a model that is already in a controller is
     * flagged by Epoxy instead of silently altering a bound row.
     */
    public WeekProgramModel time(String value) {
        onMutation();
        this.time = value;
        return this;
    }

    public WeekProgramModel name(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    /**
     * The builder names isPrevious, isCurrent and isLight map onto the base setters, because the
     * flags are private there.
     */
    public WeekProgramModel isPrevious(boolean value) {
        onMutation();
        setPrevious(value);
        return this;
    }

    public WeekProgramModel isCurrent(boolean value) {
        onMutation();
        setCurrent(value);
        return this;
    }

    public WeekProgramModel isLight(boolean value) {
        onMutation();
        setLight(value);
        return this;
    }

    @Override
    protected WeekProgramModelBase.Holder createNewHolder() {
        return new WeekProgramModelBase.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_week_program;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, WeekProgramModelBase.Holder object, int position) {
        // Fails with this message and the position when the model's hashCode no longer matches the
        // one recorded on add, so hashCode must cover every field that bind uses.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(WeekProgramModelBase.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This registers the model with the debug validation that handlePreBind and handlePostBind
        // rely on.
        addWithDebugValidation(controller);
    }

    /**
     * Actions count by whether they are set, not by identity, so a rebuilt row with a new action
     * object stays equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WeekProgramModel)) return false;
        // super.equals compares Epoxy's own model state, such as id and layout, before the fields
        // below are checked.
        if (!super.equals(o)) return false;
        WeekProgramModel that = (WeekProgramModel) o;
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // The flags are compared through their getters because the fields are private in the base.
        if (isPrevious() != that.isPrevious()) return false;
        if (isCurrent() != that.isCurrent()) return false;
        if (isLight() != that.isLight()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A standard 31-multiplier fold: a null string adds 0 and each flag adds 1 or 0. For
        // example, two entries that differ only in isCurrent end up with hashes 31 apart.
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isPrevious() ? 1 : 0);
        result = 31 * result + (isCurrent() ? 1 : 0);
        result = 31 * result + (isLight() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The model's own fields come first, followed by Epoxy's description from super.toString.
        return "WeekProgramModel{"
                + "time=" + time
                + ", name=" + name
                + ", isPrevious=" + isPrevious()
                + ", isCurrent=" + isCurrent()
                + ", isLight=" + isLight()
                + "}"
                + super.toString();
    }
}
