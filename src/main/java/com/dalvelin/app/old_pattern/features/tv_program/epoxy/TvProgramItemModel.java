/*
 * Concrete channel-row model with chainable setters for icon path, channel name, click callback
 * and program list, plus equality, hashing and bind hooks. Each setter calls onMutation before it
 * writes. The pre-bind and post-bind hooks check that the model has not changed since it was added
 * to a controller. equals and hashCode cover listener presence, iconPath, the program list,
 * channelName and click, so a changed program list or a different callback object makes a model
 * unequal to the one it replaces.
 */
package com.dalvelin.app.old_pattern.features.tv_program.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dalvelin.app.R;
import com.dalvelin.app.old_pattern.features.tv_program.ProgramItem;

import kotlin.Unit;

import java.util.List;

public class TvProgramItemModel extends TvProgramItemBaseModel
        implements GeneratedModel<TvProgramItemBaseModel.TvProgramItemHolder>, TvProgramItemModelBuilder {
    private OnModelBoundListener<TvProgramItemModel, TvProgramItemHolder> onModelBoundListener;
    private OnModelUnboundListener<TvProgramItemModel, TvProgramItemHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<TvProgramItemModel, TvProgramItemHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TvProgramItemModel, TvProgramItemHolder> onModelVisibilityChangedListener;

    @Override
    public TvProgramItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TvProgramItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TvProgramItemModel channelName(String channelName) {
        onMutation();
        this.channelName = channelName;
        return this;
    }

    @Override
    public TvProgramItemModel click(kotlin.jvm.functions.Function0<Unit> click) {
        onMutation();
        this.click = click;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TvProgramItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TvProgramItemModel other = (TvProgramItemModel) o;
        if ((onModelBoundListener == null) != (other.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (other.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (other.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (other.onModelVisibilityChangedListener == null)) {
            return false;
        }
        String iconPath = this.iconPath;
        if (iconPath != null ? !iconPath.equals(other.iconPath) : other.iconPath != null) {
            return false;
        }
        // Program lists are compared with List.equals, element by element in order.
        if (getProgram() != null ? !getProgram().equals(other.getProgram()) : other.getProgram() != null) {
            return false;
        }
        String channelName = this.channelName;
        if (channelName != null ? !channelName.equals(other.channelName) : other.channelName != null) {
            return false;
        }
        kotlin.jvm.functions.Function0<Unit> click = this.click;
        kotlin.jvm.functions.Function0<Unit> otherClick = other.click;
        // Callbacks are compared with their own equals, so two distinct function objects with the
        // same behaviour can differ.
        if (click != null ? !click.equals(otherClick) : otherClick != null) {
            return false;
        }
        return true;
    }

    @Override
    protected TvProgramItemHolder createNewHolder() {
        return new TvProgramItemHolder();
    }

    @Override
    public void handlePostBind(TvProgramItemHolder holder, int position) {
        OnModelBoundListener<TvProgramItemModel, TvProgramItemHolder> listener = onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // This runs after the bound listener, so the check covers changes made during the whole
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int hashCode() {
        // This uses the same 31-multiplier scheme as the program-row model: with no listeners and
        // a base hash h, result is h·31⁵ before any field is added.
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31 + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (onModelVisibilityChangedListener == null ? 0 : 1)) * 31;
        String iconPath = this.iconPath;
        // iconPath is folded in first and the program list second, with a multiply by 31 after
        // each, so the same values in swapped positions give different hashes.
        int withProgram = ((result + (iconPath != null ? iconPath.hashCode() : 0)) * 31
                + (getProgram() != null ? getProgram().hashCode() : 0)) * 31;
        String channelName = this.channelName;
        int withChannelName = (withProgram + (channelName != null ? channelName.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<Unit> click = this.click;
        // The click callback's hash is added last, without a final multiply.
        return withChannelName + (click != null ? click.hashCode() : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TvProgramItemHolder holder, int position) {
        // Runs before binding, catching changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TvProgramItemModel iconPath(String iconPath) {
        onMutation();
        this.iconPath = iconPath;
        return this;
    }

    @Override
    public TvProgramItemModel program(List<ProgramItem> program) {
        onMutation();
        // The list goes through the base setter only after onMutation() has run, like the other setters.
        super.setProgram(program);
        return this;
    }

    @Override
    public void unbind(TvProgramItemHolder holder) {
        // The base unbind runs before the unbound listener is told.
        super.unbind(holder);
        OnModelUnboundListener<TvProgramItemModel, TvProgramItemHolder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, this registers the model with the controller's debug validation.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Shows iconPath, the program list and channelName, but not the click callback, followed
        // by the base model's string.
        return "TvProgramItemEpoxyModel_{iconPath=" + iconPath + ", program=" + getProgram() + ", channelName=" + channelName + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout inflated for each channel row.
        return R.layout.item_tv_program;
    }
}
