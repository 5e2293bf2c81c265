/*
 * Carries a load success flag and week-view events for display.
 */
package com.fenrera.microblading.presentation.scheduling.model

import com.alamkanak.weekview.WeekViewEvent

class UIEvents(val success: Boolean, val events: List<WeekViewEvent>)
