/*
 * Checks that the categories read through FirebaseModule's database reference, with the stub
 * servers started first, reach both the category view model made by its factory and the
 * ChannelsHolder cache, in the same order.
 */
package com.dalvelin.app.old_pattern.features.category

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.dalvelin.app.channel.usecase.CategoriesUseCase
import com.dalvelin.app.di.FirebaseModule
import com.dalvelin.app.di.stores.ChannelsHolder
import com.dalvelin.stubs.StubServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryViewModelTest {

    @Test
    fun firebaseCategoriesReachTheViewModelAndTheCache() {
        StubServers.start()
        val holder = ChannelsHolder()
        val useCase = CategoriesUseCase(FirebaseModule().provideDatabaseReference(), holder)
        val viewModel = CategoryViewModelFactoryProvider.createFactory(Provider { useCase }).create(SavedStateHandle())
        // Runs what the view model posted to the main looper before its value is read.
        shadowOf(Looper.getMainLooper()).idle()
        val titles = viewModel.getCategories().value!!.data!!.map { it.title }
        assertEquals(listOf("Новости", "Спорт", "Кино и сериалы", "Детям"), titles)
        // The holder must cache the same categories, in the same order, as the view model shows.
        assertEquals(titles, holder.categories!!.map { it.title })
    }
}
