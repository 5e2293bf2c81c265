/*
 * Enumerates the six drawing tools, each paired with the class of its matching figure nested in
 * Figure.
 */
package com.fenrera.microblading.ui.view.canvasView.figure

//region Enums
enum class Tool(c: Class<*>) {
    microblading(Figure.Microblading::class.java),
    outLinePan(Figure.OutLinePan::class.java),
    shadowPencil(Figure.ShadowPencil::class.java),
    line(Figure.Line::class.java),
    eraser(Figure.Eraser::class.java),
    goldenRatio(Figure.GoldenRatio::class.java)

}
//endregion
