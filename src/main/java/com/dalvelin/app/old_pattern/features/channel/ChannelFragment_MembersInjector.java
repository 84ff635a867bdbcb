/*
 * Static setters that store each injected use case directly in the matching ChannelFragment field,
 * so those fields must be reachable from this package. Each call only assigns, with no null check,
 * so whatever the caller passes ends up in the field.
 */
package com.dalvelin.app.old_pattern.features.channel;

import com.dalvelin.app.channel.usecase.GetBrightnessUseCase;
import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.channel.usecase.GetVolumeUseCase;
import com.dalvelin.app.channel.usecase.SetBrightnessUseCase;
import com.dalvelin.app.channel.usecase.SetVolumeUseCase;

/**
 * Sets the injected use cases on a {@link ChannelFragment}.
 */
public final class ChannelFragment_MembersInjector {
    public static void injectGetChannelsUseCase(com.dalvelin.app.old_pattern.features.channel.ChannelFragment instance, GetChannelsUseCase f) {
        instance.getChannelsUseCase = f;
    }

    /**
     * Field names differ from the types. GetBrightnessUseCase goes into
     * getLastPlayerBrightnessUseCase, and the Set use cases go into the saveLastPlayer fields.
     */
    public static void injectGetLastPlayerBrightnessUseCase(com.dalvelin.app.old_pattern.features.channel.ChannelFragment instance,
                                    GetBrightnessUseCase f) {
        instance.getLastPlayerBrightnessUseCase = f;
    }

    public static void injectGetLastPlayerVolumeUseCase(com.dalvelin.app.old_pattern.features.channel.ChannelFragment instance, GetVolumeUseCase f) {
        instance.getLastPlayerVolumeUseCase = f;
    }

    public static void injectSaveLastPlayerBrightnessUseCase(com.dalvelin.app.old_pattern.features.channel.ChannelFragment instance,
                                    SetBrightnessUseCase f) {
        instance.saveLastPlayerBrightnessUseCase = f;
    }

    public static void injectSaveLastPlayerVolumeUseCase(com.dalvelin.app.old_pattern.features.channel.ChannelFragment instance,
                                    SetVolumeUseCase f) {
        instance.saveLastPlayerVolumeUseCase = f;
    }
}
