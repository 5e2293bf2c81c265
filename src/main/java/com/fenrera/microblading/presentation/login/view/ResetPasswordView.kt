package com.fenrera.microblading.presentation.login.view

import com.fenrera.microblading.presentation.common.LoadingView

/**
 * The screen that asks for a password-reset e-mail.
 */
interface ResetPasswordView : LoadingView
