/*
 * Carries one toast's shown flag, message text, type and an rnd value.
 */
package com.garbelio.dorvalor.customClass.toast._utils

import com.garbelio.dorvalor.customClass.features.Func

data class ToastData(
	val enable: Boolean = false,
	val massage: String = "",
	val type: ToastEnum = ToastEnum.NONE,
	val rnd: Int = Func.randomInt(),
)
