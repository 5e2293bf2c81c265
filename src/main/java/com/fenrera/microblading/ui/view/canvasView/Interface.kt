/*
 * Declares an empty interface; implementing it requires no methods or properties.
 */
package com.fenrera.microblading.ui.view.canvasView

interface Interface
