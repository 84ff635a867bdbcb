package com.dalvelin.app.channel

import com.dalvelin.app.api.RadioApiService
import com.dalvelin.app.api.dto.GetSignedTranslationResponse

/**
 * Has the app's API sign a channel's stream URL so that the player may open it.
 */
class SignedTranslationUseCase(
    private val radioApiService: RadioApiService
) {

    /**
     * runCatching turns a network or HTTP failure into a failed Result instead of throwing.
     */
    suspend fun perform(url: String): Result<GetSignedTranslationResponse> =
        runCatching { radioApiService.signTv(url) }

}
