/*
 * Binds one category row into its Epoxy holder. bind puts title into the tvCategory text view,
 * picks its colour from the light flag, and sets a listener on the view that
 * BaseEpoxyHolder.getView returns for the holder. The holder reads tvCategory through a viewById
 * delegate, keyed by the single KProperty built in its static block. title is read during bind,
 * while click is read only when a tap happens.
 */
package com.dalvelin.app.features.category.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dalvelin.app.R;
import com.dalvelin.app.favourites.BaseEpoxyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * A category row (layout item_category): its title, in the colours of the light or dark theme; a
 * tap runs click. title and click must be set before binding.
 */
public abstract class CategoryModelBase extends EpoxyModelWithHolder<CategoryModelBase.Holder> {
    public String title;

    public Function0<Unit> click;

    private boolean light;

    @Override
    public void bind(Holder holder) {
        // A null holder is rejected by Kotlin's parameter check before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        TextView titleView = holder.getTvCategory();
        String title = this.title;
        // An unset title fails with Kotlin's uninitialized-property error instead of showing empty
        // text; the throw null after it is never reached.
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        titleView.setText(title);
        // A light theme gives colorBlack and otherwise light_gray; light defaults to false, so a
        // row whose flag was never set uses light_gray.
        titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), isLight() ? R.color.colorBlack : R.color.light_gray));
        BaseEpoxyHolder.getView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, not at bind time, so the value assigned last is
                // the one invoked.
                Function0<Unit> click = CategoryModelBase.this.click;
                if (click == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("click");
                    throw null;
                }
                click.invoke();
            }
        });
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public static final class Holder extends BaseEpoxyHolder {
        /**
         * Holds one KProperty per delegated view, and each is passed to getValue so the delegate
         * knows which property it serves.
         */
        static final KProperty[] properties;

        private final kotlin.properties.ReadOnlyProperty tvCategory = viewById(R.id.tvCategory);

        static {
            KProperty[] delegates = new KProperty[1];
            // The name and JVM signature describe the getTvCategory getter; it goes into slot 0,
            // the index getTvCategory passes to getValue.
            PropertyReference1Impl tvCategoryProperty = new PropertyReference1Impl(Holder.class, "tvCategory", "getTvCategory()Landroid/widget/TextView;", 0);
            Reflection.property1(tvCategoryProperty);
            delegates[0] = tvCategoryProperty;
            properties = delegates;
        }

        public final TextView getTvCategory() {
            return (TextView) this.tvCategory.getValue(this, properties[0]);
        }
    }
}
