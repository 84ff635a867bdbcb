package com.dalvelin.app.domain.usecase.channel.player

// The use cases of the channel screen of old_pattern/features/channel/view are those of
// channel/usecase (ChannelFragmentJoins.kt there calls them under the names it uses).

typealias GetChannelsUseCase = com.dalvelin.app.channel.usecase.GetChannelsUseCase

/**
 * These are aliases only, so each name refers to the same class as its target. The Get/Save
 * LastPlayer names map onto the Get/Set use cases.
 */
typealias GetLastPlayerBrightnessUseCase = com.dalvelin.app.channel.usecase.GetBrightnessUseCase

typealias SaveLastPlayerBrightnessUseCase = com.dalvelin.app.channel.usecase.SetBrightnessUseCase

typealias GetLastPlayerVolumeUseCase = com.dalvelin.app.channel.usecase.GetVolumeUseCase

typealias SaveLastPlayerVolumeUseCase = com.dalvelin.app.channel.usecase.SetVolumeUseCase
