/*
 * Describes one channel row in an Epoxy list. A controller fills it through the fluent setters or
 * builder methods: image, channel name, new badge, favourite flag and two click callbacks. Each
 * setter calls onMutation before it writes, and the bind hooks compare the model's state with the
 * state it had when added. Optional bind and unbind listeners run around binding. equals and
 * hashCode cover the displayed data, both callbacks and whether each listener is set, and Epoxy's
 * diffing uses them to decide whether a row changed.
 */
package com.dalvelin.app.old_pattern.features.channels.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Epoxy calls the pre- and post-bind hooks through GeneratedModel. The ChannelItemModelBuilder
 * methods forward to the setters in this class, so both ways of setting a value share the same
 * checks.
 */
public class ChannelEpoxyModel
    extends ChannelItemModel
    implements GeneratedModel<ChannelItemModel.ChannelItemHolder>, ChannelItemModelBuilder {
  /**
   * The field named visibilityListener holds the state-changed listener type, and
   * visibilityStateListener below holds the plain visibility type. Only whether each is set counts
   * in equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<ChannelEpoxyModel, ChannelItemModel.ChannelItemHolder> visibilityListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChannelEpoxyModel, ChannelItemModel.ChannelItemHolder> visibilityStateListener_epoxyGeneratedModel;

  private OnModelBoundListener<ChannelEpoxyModel, ChannelItemModel.ChannelItemHolder> bindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChannelEpoxyModel, ChannelItemModel.ChannelItemHolder> unbindListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ChannelItemModel.ChannelItemHolder dataBindingHolder,
      final int position) {
    // Runs before the views are filled. If a setter ran after addTo and before this bind, the
    // current state no longer matches the state recorded at add time, and this reports it with the
    // row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ChannelItemModel.ChannelItemHolder object, int position) {
    // The bind listener, if one is set, runs before the validation. Anything it changes on this model
    // is already in place when it runs.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This second check catches changes made while binding, so a bind listener that mutates the
    // model fails here rather than leaving the row out of step.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads end up in super.id, so ids set through the builder and through applyId
    // behave the same. The return type stays EpoxyModel to match the base signature.
    applyId(id);
    return this;
  }

  public ChannelEpoxyModel applyId(long id) {
    super.id(id);
    return this;
  }

  public ChannelEpoxyModel applyIds(Number... ids) {
    // Several numbers go to the base varargs id overload, which combines them into the single id
    // the row is keyed by.
    super.id(ids);
    return this;
  }

  public ChannelEpoxyModel setImage(String imageUrl) {
    // onMutation must run before the write, because it is the Epoxy hook that rejects changes to a
    // model already added to a controller. Writing first would change the row before any check
    // could stop it.
    onMutation();
    this.image = imageUrl;
    return this;
  }

  public ChannelEpoxyModel setChannelName(String channelName) {
    onMutation();
    this.channelName = channelName;
    return this;
  }

  public ChannelEpoxyModel setNew(boolean isNew) {
    onMutation();
    // The new flag is stored by the parent through setNewBadge rather than in a field of this
    // class. equals, hashCode and toString therefore read it back with getNewBadge.
    super.setNewBadge(isNew);
    return this;
  }

  public ChannelEpoxyModel setFavourite(boolean isFavourite) {
    onMutation();
    // The favourite state lives in the parent's selected property, so setFavourite and
    // selected(...) set the same value.
    super.setSelected(isFavourite);
    return this;
  }

  public ChannelEpoxyModel setOnClickListener(Function0<Unit> onClickAction) {
    onMutation();
    this.clickListener = onClickAction;
    return this;
  }

  public ChannelEpoxyModel setOnFavouriteClickListener(Function0<Unit> onFavouriteClickAction) {
    onMutation();
    this.clickFavourite = onFavouriteClickAction;
    return this;
  }

  @Override
  public boolean getSelected() {
    return super.getSelected();
  }

  @Override
  public boolean getNewBadge() {
    return super.getNewBadge();
  }

  @Override
  public ChannelEpoxyModel id(Number... modelIds) {
    applyIds(modelIds);
    return this;
  }

  @Override
  public ChannelItemModelBuilder image(String imageUrl) {
    setImage(imageUrl);
    return this;
  }

  @Override
  public ChannelItemModelBuilder channelName(String channelName) {
    setChannelName(channelName);
    return this;
  }

  @Override
  public ChannelItemModelBuilder selected(boolean isFavourite) {
    setFavourite(isFavourite);
    return this;
  }

  @Override
  public ChannelItemModelBuilder newBadge(boolean isNew) {
    setNew(isNew);
    return this;
  }

  @Override
  public ChannelItemModelBuilder clickListener(Function0 onClickAction) {
    setOnClickListener(onClickAction);
    return this;
  }

  @Override
  public ChannelItemModelBuilder clickFavourite(Function0 onFavouriteClickAction) {
    setOnFavouriteClickListener(onFavouriteClickAction);
    return this;
  }

  @Override
  protected ChannelItemModel.ChannelItemHolder createNewHolder() {
    // Every newly created row view gets its own fresh holder instance.
    return new ChannelItemModel.ChannelItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Every channel row inflates this layout unless a different layout is set on the model.
    return com.dalvelin.app.R.layout.item_channel_view;
  }

  @Override
  public void unbind(ChannelItemModel.ChannelItemHolder holder) {
    // The parent's unbind runs first, so the unbind listener sees the holder after the parent's
    // cleanup.
    super.unbind(holder);
    if (unbindListener_epoxyGeneratedModel != null) {
      unbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController parent) {
    // super.addTo registers the model with the controller. addWithDebugValidation then lets the
    // controller record its state for the later mutation and bind checks when debug validation is
    // on.
    super.addTo(parent);
    addWithDebugValidation(parent);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChannelEpoxyModel that = (ChannelEpoxyModel) o;
    // Listeners count only by presence, so two models whose bind listeners are different non-null
    // objects still compare equal here.
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null-safe comparison: two null images match, and a null against a non-null image does not.
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (channelName != null ? !channelName.equals(that.channelName) : that.channelName != null) {
      return false;
    }
    if (getNewBadge() != that.getNewBadge()) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    // Callbacks are compared with their own equals, which for Kotlin lambdas is identity. Passing
    // a new lambda instance each build therefore makes the row unequal and causes a rebind.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (clickFavourite != null ? !clickFavourite.equals(that.clickFavourite) : that.clickFavourite != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each step multiplies by 31 and adds the next term, with listener presence adding 1 or 0. For
    // example, a parent hash of 7 with only a bind listener gives 7*31+1 = 218 after this line.
    _result = 31 * _result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (image != null ? image.hashCode() : 0);
    _result = 31 * _result + (channelName != null ? channelName.hashCode() : 0);
    _result = 31 * _result + (getNewBadge() ? 1 : 0);
    _result = 31 * _result + (getSelected() ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    _result = 31 * _result + (clickFavourite != null ? clickFavourite.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the four displayed values are printed, followed by the parent's own text. Callbacks and
    // listeners are left out.
    return "ChannelEpoxyModel_{"
        + "image=" + image
        + ", channelName=" + channelName
        + ", isNew=" + getNewBadge()
        + ", isFavourite=" + getSelected()
        + "}"
        + super.toString();
  }
}
