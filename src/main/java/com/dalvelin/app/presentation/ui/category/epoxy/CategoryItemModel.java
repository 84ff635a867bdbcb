package com.dalvelin.app.presentation.ui.category.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dalvelin.app.R;
import com.dalvelin.app.features.category.epoxy.CategoryModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A category row of CategoryController, with the setters it calls.
 */
public class CategoryItemModel extends CategoryModelBase implements GeneratedModel<CategoryModelBase.Holder> {

    @Override
    public CategoryItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryItemModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public CategoryItemModel title(String value) {
        onMutation();
        this.title = value;
        return this;
    }

    public CategoryItemModel light(boolean value) {
        onMutation();
        setLight(value);
        return this;
    }

    public CategoryItemModel clickListener(Function0<Unit> value) {
        onMutation();
        this.click = value;
        return this;
    }

    @Override
    protected CategoryModelBase.Holder createNewHolder() {
        return new CategoryModelBase.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_category;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CategoryModelBase.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CategoryModelBase.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Actions count by whether they are set, not by identity, so a rebuilt row with a new action
     * object stays equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CategoryItemModel)) return false;
        if (!super.equals(o)) return false;
        CategoryItemModel that = (CategoryItemModel) o;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (isLight() != that.isLight()) return false;
        if ((click == null) != (that.click == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (isLight() ? 1 : 0);
        result = 31 * result + (click != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CategoryItemModel{"
                + "title=" + title
                + ", light=" + isLight()
                + "}"
                + super.toString();
    }
}
