/*
 * Drives a screen that lists the radio categories under a parent category taken from the
 * navigation arguments. The state starts out loading with an empty list. onInit first sends the
 * list-type setup event, then loads categories in viewModelScope, maps them to list items and
 * publishes them with visibility flags. A click on a category item emits an event to open that
 * category by id and name.
 */
package com.dalvelin.app.new_pattern.features.radio_category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalvelin.app.base.MvvmViewModel
import com.dalvelin.app.base.navArgs
import com.dalvelin.app.core.util.ext.change
import com.dalvelin.app.di.presenters.GetRadioCategoriesUseCase
import com.dalvelin.app.di.presenters.ListTypeProvider
import com.dalvelin.app.mapper.RadioChannelMapper
import com.dalvelin.app.radio.list.RadioListItem
import com.dalvelin.app.radio.model.RadioCategory
import kotlinx.coroutines.launch
import com.dalvelin.app.R

class RadioCategoryViewModel(
    savedStateHandle: SavedStateHandle,
    private val getRadioCategoriesUseCase: GetRadioCategoriesUseCase,
    private val getRadioListViewTypeUseCase: ListTypeProvider,
) :
    MvvmViewModel<RadioCategoryViewState, RadioCategoryEvent, RadioCategoryAction>(savedStateHandle) {

    private val navArgs by navArgs<RadioCategoryFragmentArgs>()

    private var categoryId = navArgs.parentId
    private val categoryTitle = navArgs.parentName
    /**
     * Holds the last successfully loaded categories. It stays empty until a load succeeds, so a
     * failed first load shows an empty list.
     */
    private var categories = emptyList<RadioCategory>()

    init {
        mutableState.value = RadioCategoryViewState(
            title = categoryTitle,
            titleResId = if (categoryTitle == null) R.string.radio_category_title else null,
            categories = emptyList(),
            categoriesListVisible = false,
            emptyCategoriesLayoutVisible = false,
            loadingShown = true,
        )
    }

    override fun onInit() {
        // The setup event is sent before loadCategories starts, so it is queued ahead of any event
        // the load may send.
        sendEvent(SetupCategoriesRecyclerViewEvent(getRadioListViewTypeUseCase.listType))
        loadCategories()
    }

    override fun onAction(action: RadioCategoryAction) {
        when (action) {
            is CategoryClickedAction -> onCategoryClicked(action)
        }
    }

    private fun onCategoryClicked(action: CategoryClickedAction) {
        // Clicks on other item types are ignored.
        if (action.item is RadioListItem.CategoryData) {
            (action.item as RadioListItem.CategoryData).run { sendEvent(OpenRadioEvent(id, name)) }
        }
    }

    private fun mapToViewItems(list: List<RadioCategory>): List<RadioListItem> {
        return ArrayList(
            RadioChannelMapper.toRadioChannelItems(list)
        )
    }

    private fun applyCategories() {
        showCategories(categories)
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // -1 means there is no parent category
            val parentId: Long? = if (categoryId == -1L) null else categoryId
            val result = getRadioCategoriesUseCase.perform(100, 1, parentId)
            try {
                // getOrThrow rethrows a failed result into the catch below, which leaves
                // categories unchanged.
                val list = result.getOrThrow()
                categories = list
                change(mutableState) { copy(loadingShown = false) }
            } catch (t: Throwable) {
                sendEvent(LoadFailedEvent)
            }
            // Runs on both success and failure, so a failed load still replaces the loading state
            // with the kept list.
            applyCategories()
            change(mutableState) { copy(loadingShown = false) }
        }
    }

    private fun showCategories(list: List<RadioCategory>) {
        val items = mapToViewItems(list)
        change(mutableState) {
            copy(
                categories = items,
                categoriesListVisible = items.isNotEmpty(),
                emptyCategoriesLayoutVisible = items.isEmpty(),
            )
        }
    }
}
