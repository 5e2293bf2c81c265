/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.fenrera.microblading.ui.view.canvasView.figure

class `FigureMicrobladingPointExternalSyntheticBackport0` {
}
