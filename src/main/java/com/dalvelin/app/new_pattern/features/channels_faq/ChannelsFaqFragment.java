/*
 * Shows the channels FAQ as HTML text with clickable web links and lets the hosting MainActivity
 * drive its scrolling. render takes the string resource id from the view state and fills the text
 * view. initViews registers a scroll listener with MainActivity once the root view is laid out,
 * waiting for a one-shot layout listener if it is not, and then binds key listeners. Up and left
 * D-pad presses are consumed and handed back to MainActivity. The view model is obtained through
 * FragmentProvider and ViewModelStoreProvider, so it is scoped to this fragment.
 */
package com.dalvelin.app.new_pattern.features.channels_faq;

import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.dalvelin.app.base.MvvmFragment;
import com.dalvelin.app.base.MvvmAction;
import com.dalvelin.app.common.ext.ViewUtils;
import com.dalvelin.app.binding.ChannelsFaqBinding;
import com.dalvelin.app.old_pattern.features.main.MainActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChannelsFaqFragment extends MvvmFragment<ChannelsFaqBinding, ChannelsFaqViewModel, ChannelsFaqViewState, ChannelsFaqEvent, MvvmAction> {
    /**
     * Created lazily, so clearViewCache allows it to still be null.
     */
    private HashMap viewCache;

    /**
     * Static accessor that the nested scroll forwarders use to reach the binding.
     */
    public static final ChannelsFaqBinding bindingOf(ChannelsFaqFragment $this) {
        return $this.getBinding();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * One listener serves both the text view and the scroll view, so the same keys behave the same
     * whichever of them has focus.
     */
    private final void bindKeyListeners() {
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean handled;
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Consuming these keys hands control back to the main activity, once per press
                    // (on key-down), instead of moving focus inside the fragment.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        ChannelsFaqFragment.this.notifyMainActivity();
                    }
                    // Key-up events for these codes are consumed too, so default focus handling
                    // sees neither half of the press.
                    handled = true;
                } else {
                    // Any other key is left to the view's default handling.
                    handled = false;
                }
                return handled;
            }
        };
        getBinding().faqTextView.setOnKeyListener(onKeyListener);
        getBinding().scrollView.setOnKeyListener(onKeyListener);
    }

    @Override
    protected void initViews() {
        // getView is null before the fragment has a view. In that case no scroll listener is set
        // up and only the key listeners are bound.
        View rootView = getView();
        if (rootView != null) {
            // A laid-out view with no pending layout request already has its size, so registration
            // happens at once. Otherwise it waits for the next layout pass.
            if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested()) {
                FragmentActivity fragmentActivity = requireActivity();
                // Under any other host activity, no scroll listener is registered.
                MainActivity activity = (MainActivity) (!(fragmentActivity instanceof MainActivity) ? null : fragmentActivity);
                if (activity != null) {
                    final class ScrollForwarder extends Lambda implements Function1 {
                        ScrollForwarder() {
                            super(1);
                        }

                        /**
                         * A null value is ignored. An integer value is passed on to
                         * ViewUtils.handleScroll together with the scroll view.
                         */
                        public final void forward(Integer value) {
                            if (value != null) {
                                int intValue = value.intValue();
                                ScrollView scrollView = ChannelsFaqFragment.bindingOf(ChannelsFaqFragment.this).scrollView;
                                Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
                                ViewUtils.handleScroll(scrollView, intValue);
                            }
                        }

                        @Override
                        public Object invoke(Object o) {
                            forward((Integer) o);
                            return Unit.INSTANCE;
                        }
                    }
                    // The forwarder looks up the binding each time it fires rather than capturing
                    // it once.
                    activity.setScrollListener(new ScrollForwarder());
                }
            } else {
                // Deferred path that performs the same registration after the next layout change.
                rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        Intrinsics.checkParameterIsNotNull(view, "view");
                        // Removing itself first makes the listener one-shot, so later layout
                        // changes do not register another forwarder.
                        view.removeOnLayoutChangeListener(this);
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the layout change arrives.
                        FragmentActivity fragmentActivity = ChannelsFaqFragment.this.requireActivity();
                        MainActivity activity = (MainActivity) (!(fragmentActivity instanceof MainActivity) ? null : fragmentActivity);
                        if (activity != null) {
                            // Behaves the same as ScrollForwarder but is declared inside this
                            // listener.
                            final class LayoutScrollForwarder extends Lambda implements Function1 {
                                LayoutScrollForwarder() {
                                    super(1);
                                }

                                public final void forward(Integer value) {
                                    if (value != null) {
                                        int intValue = value.intValue();
                                        ScrollView scrollView = ChannelsFaqFragment.bindingOf(ChannelsFaqFragment.this).scrollView;
                                        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scrollView");
                                        ViewUtils.handleScroll(scrollView, intValue);
                                    }
                                }

                                @Override
                                public Object invoke(Object o) {
                                    forward((Integer) o);
                                    return Unit.INSTANCE;
                                }
                            }
                            activity.setScrollListener(new LayoutScrollForwarder());
                        }
                    }
                });
            }
        }
        // Key listeners are bound right away, without waiting for layout.
        bindKeyListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared after the superclass has torn down the view.
        clearViewCache();
    }

    @Override
    protected ChannelsFaqBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent set to false because the fragment framework attaches the
        // returned root itself.
        ChannelsFaqBinding inflate = ChannelsFaqBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentChannelsFaqBindi\u2026(inflater, parent, false)");
        return inflate;
    }

    @Override
    protected ChannelsFaqViewModel createViewModel() {
        // FragmentProvider returns this fragment as the ViewModelStoreOwner, so the view model
        // lives in this fragment's store, not the activity's.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // A null factory producer leaves the factory choice to createViewModelLazy. getValue
        // creates or fetches the instance immediately.
        return (ChannelsFaqViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChannelsFaqViewModel.class), new ViewModelStoreProvider(fragmentProvider), null).getValue();
    }

    @Override
    protected void handleEvent(ChannelsFaqEvent event) {
        // Events are accepted and ignored; only render changes the UI.
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    protected void render(ChannelsFaqViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        ChannelsFaqBinding binding = getBinding();
        TextView textView = binding.faqTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "faqTextView");
        // The string resource holds HTML.
        textView.setText(HtmlCompat.fromHtml(getString(state.getFaqHtmlResId()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Runs after setText because Linkify scans the text that is already set. WEB_URLS
        // restricts the links it adds to web addresses.
        Linkify.addLinks(binding.faqTextView, Linkify.WEB_URLS);
    }
}
