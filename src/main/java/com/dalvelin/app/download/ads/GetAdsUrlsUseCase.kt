/*
 * Answers with stored ad URLs, falling back to an API fetch when getUrls gives null, while a
 * refresh launched in the caller's scope fetches and stores fresh ones for later calls. Failures
 * of the answer come back as a failed Result; refresh failures are only logged.
 */
package com.dalvelin.app.download.ads

import com.dalvelin.app.new_pattern.common.debugLog
import com.dalvelin.app.di.stores.AdsUrlsPrefs
import com.dalvelin.app.api.RadioApiService
import com.dalvelin.app.ads.AdsUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetAdsUrlsUseCase(
	private val apiService: RadioApiService,
	private val adsUrlsHolder: AdsUrlsPrefs
) {
	private val tag: String = GetAdsUrlsUseCase::class.java.simpleName

	private suspend fun getAdsUrlsFromApi(): AdsUrls {
		return apiService.getAds().let { response ->
			AdsUrls(
				response.vastUrl,
				response.catFishUrl
			)
		}
	}

	suspend fun perform(
		scope: CoroutineScope
	): Result<AdsUrls> =
		try {
			// refresh the stored urls in the background, answer with cached ones if present
			scope.launch { refreshAndSaveAdsUrls() }

			// With nothing stored yet, both this fallback and the launched refresh may call
			// getAds.
			val adsUrls = adsUrlsHolder.getUrls() ?: getAdsUrlsFromApi()
			Result.success(adsUrls)
		} catch (error: Throwable) {
			Result.failure(error)
		}

	private suspend fun refreshAndSaveAdsUrls() {
		try {
			val adsUrls = getAdsUrlsFromApi()
			adsUrlsHolder.setUrls(adsUrls)
		} catch (error: Throwable) {
			debugLog(tag, "refreshAndSaveAdsUrls failed", error)
		}
	}
}
