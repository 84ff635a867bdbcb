package com.dalvelin.app.old_pattern.features.channel.epoxy;

import com.airbnb.epoxy.e0;
import com.airbnb.epoxy.g0;
import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.i0;
import com.airbnb.epoxy.l_2;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.t;
import com.dalvelin.app.R;

/**
 * Week program item model with its listeners and attribute setters.
 */
public class WeekProgramItemModel extends ProgramItemModelBase implements t<ProgramItemModelBase.Holder>, WeekProgramItemModelBuilder {

    /**
     * Listeners take part in equals and hashCode only through whether each is null.
     */
    private e0<WeekProgramItemModel, ProgramItemModelBase.Holder> onBindListener_epoxyGeneratedModel;
    private i0<WeekProgramItemModel, ProgramItemModelBase.Holder> onVisibilityListener_epoxyGeneratedModel;
    private h0<WeekProgramItemModel, ProgramItemModelBase.Holder> onVisibilityStateListener_epoxyGeneratedModel;
    private g0<WeekProgramItemModel, ProgramItemModelBase.Holder> onUnbindListener_epoxyGeneratedModel;

    @Override
    public p F(long id) {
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
    protected Holder U() {
        return new Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WeekProgramItemModel)) return false;
        if (!super.equals(o)) return false;
        WeekProgramItemModel that = (WeekProgramItemModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null))
            return false;
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null))
            return false;
        if ((onVisibilityStateListener_epoxyGeneratedModel == null) != (that.onVisibilityStateListener_epoxyGeneratedModel == null))
            return false;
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
    public void e(Holder holder, int position) {

        e0<WeekProgramItemModel, ProgramItemModelBase.Holder> bindListener
                = this.onBindListener_epoxyGeneratedModel;
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        Q("The model was changed during the bind call.", position);
    }

    @Override
    public void o(s modelParent, ProgramItemModelBase.Holder holder, int position) {
        Q("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * withId and withIds return the concrete type; the builder methods wrap them to return the
     * builder interface.
     */
    public WeekProgramItemModel withId(long id) {
        super.F(id);
        return this;
    }

    @Override
    public int hashCode() {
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

    public WeekProgramItemModel withIds(Number... id) {
        super.G(id);
        return this;
    }

    /**
     * Every with* setter that changes a bound field calls K() before storing the value; new
     * setters should keep that order.
     */
    public WeekProgramItemModel withCurrent(boolean isCurrent) {
        K();
        super.setCurrent2(isCurrent);
        return this;
    }

    @Override
    public WeekProgramItemModelBuilder setCurrent(boolean isCurrent) {
        withCurrent(isCurrent);
        return this;
    }

    public WeekProgramItemModel withPrevious(boolean isPrevious) {
        K();
        super.setPrevious2(isPrevious);
        return this;
    }

    public WeekProgramItemModel withProgram(String program) {
        K();
        this.program = program;
        return this;
    }

    public WeekProgramItemModel withTime(String time) {
        K();
        this.time = time;
        return this;
    }

    @Override
    public void P(Holder holder) {
        super.P(holder);
        g0<WeekProgramItemModel, ProgramItemModelBase.Holder> unbindListener
                = this.onUnbindListener_epoxyGeneratedModel;
        if (unbindListener != null) {
            unbindListener.a(this, holder);
        }
    }

    @Override
    public WeekProgramItemModelBuilder setPrevious(boolean isPrevious) {
        withPrevious(isPrevious);
        return this;
    }

    @Override
    public void s(l_2 controller) {
        super.s(controller);
        t(controller);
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
    protected int y() {
        return R.layout.item_week_program;
    }
}
