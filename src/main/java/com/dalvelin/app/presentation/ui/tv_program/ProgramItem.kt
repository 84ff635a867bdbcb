package com.dalvelin.app.presentation.ui.tv_program

/**
 * The programme item of this version's TV programme is the features/ ProgramItem.
 */
typealias ProgramItem = com.dalvelin.app.features.tv_program.ProgramItem
