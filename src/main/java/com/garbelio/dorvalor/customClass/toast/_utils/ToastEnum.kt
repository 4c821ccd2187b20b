/*
 * Toast kinds, with NONE as the only constant.
 */
package com.garbelio.dorvalor.customClass.toast._utils

enum class ToastEnum {
    NONE,
}
