/*
 * Concrete program-row model that adds chainable setters, equality, hashing and bind-lifecycle
 * hooks to the base model. Each setter calls onMutation before it writes its field. The pre-bind
 * and post-bind hooks call validateStateHasNotChangedSinceAdded, so a model changed after being
 * added to a controller is reported with the matching message. equals and hashCode use the base
 * class result, whether each of the four listeners is set, and the time and name values, so two
 * rows with the same content and id compare equal.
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

public class InnerItemModel extends InnerItemBaseModel
        implements GeneratedModel<InnerItemBaseModel.InnerItemHolder>, InnerItemModelBuilder {
    private OnModelBoundListener<InnerItemModel, InnerItemHolder> onModelBoundListener;
    private OnModelUnboundListener<InnerItemModel, InnerItemHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<InnerItemModel, InnerItemHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<InnerItemModel, InnerItemHolder> onModelVisibilityChangedListener;

    @Override
    public InnerItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InnerItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    protected InnerItemHolder createNewHolder() {
        return new InnerItemHolder();
    }

    @Override
    public void handlePostBind(InnerItemHolder holder, int position) {
        // The listener is copied to a local before the null check and is called only when present.
        OnModelBoundListener<InnerItemModel, InnerItemHolder> listener = this.onModelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // The check runs after the bound listener, so it also covers changes made while the
        // listener ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, InnerItemHolder holder, int position) {
        // Runs before binding, catching changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InnerItemModel)) {
            return false;
        }
        // The base comparison runs first, and the fields of this class are compared only if it
        // passes.
        if (!super.equals(o)) {
            return false;
        }
        InnerItemModel other = (InnerItemModel) o;
        // Listeners are compared only by presence: two models with different non-null listeners
        // still match on this point.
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
        String time = this.time;
        // Null-safe comparison: two nulls are equal, and null against a non-null value is not.
        if (time != null ? !time.equals(other.time) : other.time != null) {
            return false;
        }
        String name = this.name;
        String otherName = other.name;
        if (name != null ? !name.equals(otherName) : otherName != null) {
            return false;
        }
        return true;
    }

    @Override
    public InnerItemModel name(String name) {
        // Every setter calls onMutation() before writing its field. New setters should keep that order.
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public InnerItemModel time(String time) {
        onMutation();
        this.time = time;
        return this;
    }

    @Override
    public void unbind(InnerItemHolder holder) {
        // The base unbind runs before the unbound listener is told.
        super.unbind(holder);
        OnModelUnboundListener<InnerItemModel, InnerItemHolder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public int hashCode() {
        // Each term is added, then the running total is multiplied by 31, and a listener counts as
        // 1 if set and 0 if not. With no listeners and a base hash h, result is h·31⁵; with time
        // and name both null, the final value is h·31⁶. Int overflow wraps silently.
        int result = ((((super.hashCode() * 31 + (onModelBoundListener != null ? 1 : 0)) * 31 + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31 + (onModelVisibilityChangedListener == null ? 0 : 1)) * 31;
        String time = this.time;
        int withTime = (result + (time != null ? time.hashCode() : 0)) * 31;
        String name = this.name;
        return withTime + (name != null ? name.hashCode() : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, this registers the model with the controller's debug validation.
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Shows time and name, followed by the base model's string.
        return "TvProgramInnerItemEpoxyModel_{time=" + time + ", name=" + name + "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout inflated for each program row.
        return R.layout.item_tv_program_inner;
    }
}
