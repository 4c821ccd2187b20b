/*
 * Names three download steps that callers can switch on: QUESTION, START and CANCEL.
 */
package com.garbelio.dorvalor.presenter.ui.setting._utils

enum class DownloadEnum {
    QUESTION,
    START,
    CANCEL
}
