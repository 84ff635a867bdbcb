/*
 * Concrete Epoxy model for one week program row. It adds chainable setters, listener hooks,
 * equality and the layout choice to ProgramItemModelBase. Every with* setter for a bound field
 * calls onMutation before assigning, and the builder's set* methods delegate to these setters.
 * equals and hashCode cover time, program and both flags, but only whether each listener is
 * present. Epoxy uses this equality to decide whether a row needs rebinding.
 */
package com.dalvelin.app.old_pattern.features.channel.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dalvelin.app.R;

/**
 * Week program item model with its listeners and attribute setters.
 */
public class WeekProgramItemModel extends ProgramItemModelBase implements GeneratedModel<ProgramItemModelBase.Holder>, WeekProgramItemModelBuilder {

    /**
     * None of the four listeners has a setter in this class. For equality, only whether each one
     * is null counts.
     */
    private OnModelBoundListener<WeekProgramItemModel, ProgramItemModelBase.Holder> onBindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<WeekProgramItemModel, ProgramItemModelBase.Holder> onVisibilityListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<WeekProgramItemModel, ProgramItemModelBase.Holder> onVisibilityStateListener_epoxyGeneratedModel;
    private OnModelUnboundListener<WeekProgramItemModel, ProgramItemModelBase.Holder> onUnbindListener_epoxyGeneratedModel;

    @Override
    public EpoxyModel id(long id) {
        // Both id forms go through withId or withIds to the base model's id, then return this for
        // chaining.
        withId(id);
        return this;
    }

    @Override
    public WeekProgramItemModelBuilder ids(Number... ids) {
        withIds(ids);
        return this;
    }

    @Override
    public boolean isCurrent() {
        return super.isCurrent();
    }

    @Override
    public WeekProgramItemModelBuilder setTime(String time) {
        withTime((time));
        return this;
    }

    @Override
    public boolean isPrevious() {
        return super.isPrevious();
    }

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WeekProgramItemModel)) return false;
        // The base model's own state is compared first, before any field of this class.
        if (!super.equals(o)) return false;
        WeekProgramItemModel that = (WeekProgramItemModel) o;
        // Listeners are compared by presence only, so replacing one listener with another keeps
        // the models equal and triggers no rebind.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateListener_epoxyGeneratedModel == null) != (that.onVisibilityStateListener_epoxyGeneratedModel == null))
            return false;
        // Uses the getters for the flags, the same values that bind reads.
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (program != null ? !program.equals(that.program) : that.program != null) return false;
        if (isPrevious() != that.isPrevious()) return false;
        return isCurrent() == that.isCurrent();
    }

    @Override
    public WeekProgramItemModelBuilder setProgram(String program) {
        withProgram((program));
        return this;
    }

    @Override
    public void handlePostBind(Holder holder, int position) {

        OnModelBoundListener<WeekProgramItemModel, ProgramItemModelBase.Holder> bindListener
                = this.onBindListener_epoxyGeneratedModel;
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        // Runs after the bind listener, so a listener that changes this model's state makes this
        // check throw with the given message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelParent, ProgramItemModelBase.Holder holder, int position) {
        // Catches changes made between addTo and binding, such as a setter called on a model
        // already handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public WeekProgramItemModel withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Follows the 31 * result pattern over the same fields, in the same order, as equals, so
        // models that are equal also hash equally.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (program != null ? program.hashCode() : 0);
        result = 31 * result + (isPrevious() ? 1 : 0);
        result = 31 * result + (isCurrent() ? 1 : 0);
        return result;
    }

    /**
     * WeekProgramController passes a single hash code here, and the base model derives the id from
     * the given numbers.
     */
    public WeekProgramItemModel withIds(Number... id) {
        super.id(id);
        return this;
    }

    /**
     * Every with* setter that changes a bound field calls onMutation() before storing the value; new
     * setters should keep that order.
     */
    public WeekProgramItemModel withCurrent(boolean isCurrent) {
        // onMutation must come before the store so that Epoxy can reject or record the change
        // before state differs from what was added.
        onMutation();
        super.setCurrent2(isCurrent);
        return this;
    }

    @Override
    public WeekProgramItemModelBuilder setCurrent(boolean isCurrent) {
        withCurrent(isCurrent);
        return this;
    }

    public WeekProgramItemModel withPrevious(boolean isPrevious) {
        onMutation();
        super.setPrevious2(isPrevious);
        return this;
    }

    public WeekProgramItemModel withProgram(String program) {
        onMutation();
        this.program = program;
        return this;
    }

    public WeekProgramItemModel withTime(String time) {
        onMutation();
        this.time = time;
        return this;
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<WeekProgramItemModel, ProgramItemModelBase.Holder> unbindListener
                = this.onUnbindListener_epoxyGeneratedModel;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public WeekProgramItemModelBuilder setPrevious(boolean isPrevious) {
        withPrevious(isPrevious);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time, which the validate calls in handlePreBind and
        // handlePostBind compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "WeekProgramItemEpoxyModel_{"
                + "time=" + time
                + ", program=" + program
                + ", isPrevious=" + isPrevious()
                + ", isCurrent=" + isCurrent()
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout that Epoxy inflates for this row; its tvTime and tvProgram views are found by
        // the Holder.
        return R.layout.item_week_program;
    }
}
