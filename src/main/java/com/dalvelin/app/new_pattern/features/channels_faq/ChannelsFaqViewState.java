/*
 * Immutable view state holding the string resource id of the FAQ HTML. Equality, hash code and
 * text form all derive from that single id.
 */
package com.dalvelin.app.new_pattern.features.channels_faq;

import com.dalvelin.app.base.MvvmState;

public final class ChannelsFaqViewState implements MvvmState {
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two states are equal exactly when their ids match, e.g. two states built from
            // R.string.channels_faq.
            return (obj instanceof ChannelsFaqViewState) && this.faqHtmlResId == ((ChannelsFaqViewState) obj).faqHtmlResId;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash code, which keeps it consistent with equals.
        return this.faqHtmlResId;
    }

    @Override
    public String toString() {
        return "ChannelsFaqViewState(faqHtmlResId=" + this.faqHtmlResId + ")";
    }

    private final int faqHtmlResId;

    public ChannelsFaqViewState(int faqHtmlResId) {
        this.faqHtmlResId = faqHtmlResId;
    }

    public final int getFaqHtmlResId() {
        return this.faqHtmlResId;
    }
}
