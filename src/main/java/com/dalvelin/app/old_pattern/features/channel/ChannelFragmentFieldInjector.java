/*
 * Static forwarders that let the fragment component set ChannelFragment's use-case fields through
 * ChannelFragment_MembersInjector, renaming the volume and brightness setters on the way.
 */
package com.dalvelin.app.old_pattern.features.channel;

import com.dalvelin.app.channel.usecase.GetBrightnessUseCase;
import com.dalvelin.app.channel.usecase.GetChannelsUseCase;
import com.dalvelin.app.channel.usecase.GetVolumeUseCase;
import com.dalvelin.app.channel.usecase.SetBrightnessUseCase;
import com.dalvelin.app.channel.usecase.SetVolumeUseCase;

/**
 * The fragment component's names for the setters of {@link ChannelFragment_MembersInjector}.
 */
public final class ChannelFragmentFieldInjector {
    /**
     * The channels setter keeps its name on both sides; only the four volume and brightness
     * setters below change names.
     */
    public static void injectGetChannelsUseCase(ChannelFragment instance, GetChannelsUseCase useCase) {
        ChannelFragment_MembersInjector.injectGetChannelsUseCase(instance, useCase);
    }

    /**
     * Saving volume maps to the injector's last-player-volume save field, kept apart from the
     * matching get field.
     */
    public static void injectSetVolumeUseCase(ChannelFragment instance, SetVolumeUseCase useCase) {
        ChannelFragment_MembersInjector.injectSaveLastPlayerVolumeUseCase(instance, useCase);
    }

    public static void injectGetVolumeUseCase(ChannelFragment instance, GetVolumeUseCase useCase) {
        ChannelFragment_MembersInjector.injectGetLastPlayerVolumeUseCase(instance, useCase);
    }

    /**
     * Brightness follows the same pattern: the save setter and the get setter each target their
     * own last-player field.
     */
    public static void injectSetBrightnessUseCase(ChannelFragment instance, SetBrightnessUseCase useCase) {
        ChannelFragment_MembersInjector.injectSaveLastPlayerBrightnessUseCase(instance, useCase);
    }

    public static void injectGetBrightnessUseCase(ChannelFragment instance, GetBrightnessUseCase useCase) {
        ChannelFragment_MembersInjector.injectGetLastPlayerBrightnessUseCase(instance, useCase);
    }
}
