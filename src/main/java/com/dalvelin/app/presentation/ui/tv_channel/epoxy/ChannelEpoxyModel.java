package com.dalvelin.app.presentation.ui.tv_channel.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dalvelin.app.R;
import com.dalvelin.app.features.channels.epoxy.ChannelModelBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A channel card of TvChannelsController, with the setters it calls.
 */
public class ChannelEpoxyModel extends ChannelModelBase implements GeneratedModel<ChannelModelBase.Holder> {

    @Override
    public ChannelEpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ChannelEpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public ChannelEpoxyModel name(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    public ChannelEpoxyModel image(String value) {
        onMutation();
        this.image = value;
        return this;
    }

    public ChannelEpoxyModel isLight(boolean value) {
        onMutation();
        setLight(value);
        return this;
    }

    public ChannelEpoxyModel isNew(boolean value) {
        onMutation();
        setNewChannel(value);
        return this;
    }

    public ChannelEpoxyModel selected(boolean value) {
        onMutation();
        setSelected(value);
        return this;
    }

    public ChannelEpoxyModel onClick(Function0<Unit> value) {
        onMutation();
        this.click = value;
        return this;
    }

    public ChannelEpoxyModel onSelectClick(Function0<Unit> value) {
        onMutation();
        this.selectClick = value;
        return this;
    }

    @Override
    protected ChannelModelBase.Holder createNewHolder() {
        return new ChannelModelBase.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_channel_view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ChannelModelBase.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ChannelModelBase.Holder object, int position) {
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
        if (!(o instanceof ChannelEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        ChannelEpoxyModel that = (ChannelEpoxyModel) o;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (isLight() != that.isLight()) return false;
        if (isNewChannel() != that.isNewChannel()) return false;
        if (isSelected() != that.isSelected()) return false;
        if ((click == null) != (that.click == null)) return false;
        if ((selectClick == null) != (that.selectClick == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (isLight() ? 1 : 0);
        result = 31 * result + (isNewChannel() ? 1 : 0);
        result = 31 * result + (isSelected() ? 1 : 0);
        result = 31 * result + (click != null ? 1 : 0);
        result = 31 * result + (selectClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChannelEpoxyModel{"
                + "name=" + name
                + ", image=" + image
                + ", isLight=" + isLight()
                + ", isNew=" + isNewChannel()
                + ", selected=" + isSelected()
                + "}"
                + super.toString();
    }
}
