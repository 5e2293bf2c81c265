// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, 3.x API), which no
// registry serves: where the visible activity or fragment attaches its Navigator.
package ru.terrakok.cicerone

interface NavigatorHolder {
    fun setNavigator(navigator: Navigator)
    fun removeNavigator()
}
