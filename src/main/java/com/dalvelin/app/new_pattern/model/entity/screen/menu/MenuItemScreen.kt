package com.dalvelin.app.new_pattern.model.entity.screen.menu

import com.dalvelin.app.radio.menu.MenuItemScreen as DrawerMenuItem

/** The drawer's menu rows (radio.menu.MenuItemScreen, which MenuAdapter shows) under this name. */
typealias MenuItemScreen = DrawerMenuItem

/** A row that leads to the destination with no arguments and no navigation options. */
fun MenuItemScreen(destinationId: Int, nameResId: Int, iconResId: Int, isSelected: Boolean): MenuItemScreen =
    DrawerMenuItem(destinationId, nameResId, iconResId, isSelected, null, null)
