package com.dalvelin.app.presentation.ui.tv_program.epoxy

/**
 * The channel row of this version's TV programme is the features/ one, which has the same setters.
 */
typealias ChannelRowModel = com.dalvelin.app.features.tv_program.epoxy.ChannelRowModel_
