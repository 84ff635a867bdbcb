/*
 * Holds what the player needs for one channel: the ready URL, the ChannelItem and whether the
 * player is stopped. readyUrl is fixed at construction, and of the other two only the stopped flag
 * has a setter. equals and hashCode cover all three values, so calling setPlayerStopped changes
 * both results.
 */
package com.dalvelin.app.old_pattern.features.main;

import com.dalvelin.app.old_pattern.features.channels.ChannelItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerData {
    private ChannelItem channel;
    private boolean isPlayerStopped;
    private final String readyUrl;

    public PlayerData(String readyUrl, ChannelItem channel, boolean isPlayerStopped) {
        // Both references are checked non-null here, and neither field is reassigned in this
        // class, so getReadyUrl and getChannel never return null.
        Intrinsics.checkNotNullParameter(readyUrl, "readyUrl");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.readyUrl = readyUrl;
        this.channel = channel;
        this.isPlayerStopped = isPlayerStopped;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlayerData) {
                PlayerData playerData = (PlayerData) obj;
                if (Intrinsics.areEqual(this.readyUrl, playerData.readyUrl) && Intrinsics.areEqual(this.channel, playerData.channel) && this.isPlayerStopped == playerData.isPlayerStopped) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final ChannelItem getChannel() {
        return this.channel;
    }

    public final String getReadyUrl() {
        return this.readyUrl;
    }

    @Override
    public int hashCode() {
        String readyUrl = this.readyUrl;
        // Combines as (readyUrl hash * 31 + channel hash) * 31 + flag. For example, hashes 2 and 3
        // with the flag set give (2*31+3)*31+1 = 2016.
        int hashCode = (readyUrl != null ? readyUrl.hashCode() : 0) * 31;
        ChannelItem channel = this.channel;
        int result = (hashCode + (channel != null ? channel.hashCode() : 0)) * 31;
        return result + (this.isPlayerStopped ? 1 : 0);
    }

    public final boolean isPlayerStopped() {
        return this.isPlayerStopped;
    }

    /**
     * Changes the results of equals and hashCode for this instance.
     */
    public final void setPlayerStopped(boolean isPlayerStopped) {
        this.isPlayerStopped = isPlayerStopped;
    }

    @Override
    public String toString() {
        return "PlayerData(readyUrl=" + this.readyUrl + ", channel=" + this.channel + ", isPlayerStopped=" + this.isPlayerStopped + ')';
    }
}
