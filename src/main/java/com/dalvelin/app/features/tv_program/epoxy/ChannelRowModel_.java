/*
 * Concrete Epoxy model for one TV-programme channel row. Its chained setters fill image, name,
 * programs and click of ChannelRowModel, each after calling onMutation. It supplies the holder and
 * the item_tv_program layout, checks around each bind that the state has not changed since the
 * model was added, and defines equality and hash over image, name, the programs list and whether
 * click is set.
 */
package com.dalvelin.app.features.tv_program.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.dalvelin.app.R;
import com.dalvelin.app.features.tv_program.ProgramItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A channel row of TvProgramController, with the setters it calls.
 */
public class ChannelRowModel_ extends ChannelRowModel implements GeneratedModel<ChannelRowModel.Holder> {

    /**
     * Overridden only to return ChannelRowModel_, so id(...) chains with the setters.
     */
    @Override
    public ChannelRowModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ChannelRowModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before each write, so Epoxy can flag a change to a model already in a
     * controller.
     */
    public ChannelRowModel_ image(String value) {
        onMutation();
        this.image = value;
        return this;
    }

    public ChannelRowModel_ name(String value) {
        onMutation();
        this.name = value;
        return this;
    }

    /**
     * Goes through setPrograms, so a null list throws there instead of being stored.
     */
    public ChannelRowModel_ programs(List<ProgramItem> value) {
        onMutation();
        setPrograms(value);
        return this;
    }

    public ChannelRowModel_ onClick(Function0<Unit> value) {
        onMutation();
        this.click = value;
        return this;
    }

    @Override
    protected ChannelRowModel.Holder createNewHolder() {
        return new ChannelRowModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_tv_program;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ChannelRowModel.Holder object, int position) {
        // Throws with this message and the position if the hash differs from the one taken when
        // the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ChannelRowModel.Holder object, int position) {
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
        if (!(o instanceof ChannelRowModel_)) return false;
        if (!super.equals(o)) return false;
        ChannelRowModel_ that = (ChannelRowModel_) o;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // The lists are compared with List.equals, element by element, so a new list holding equal
        // ProgramItem values keeps the row equal and Epoxy need not rebind it.
        if (getPrograms() != null ? !getPrograms().equals(that.getPrograms()) : that.getPrograms() != null) return false;
        if ((click == null) != (that.click == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Uses the list's own hashCode, so changing the list's contents after the model is added
        // changes the hash and fails the pre-bind check.
        result = 31 * result + (getPrograms() != null ? getPrograms().hashCode() : 0);
        // Only whether click is set counts here, in step with equals.
        result = 31 * result + (click != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // click is left out of the text, and programs prints through the list's own toString.
        return "ChannelRowModel_{"
                + "image=" + image
                + ", name=" + name
                + ", programs=" + getPrograms()
                + "}"
                + super.toString();
    }
}
