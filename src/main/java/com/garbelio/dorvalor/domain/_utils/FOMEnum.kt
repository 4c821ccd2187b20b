/*
 * Three-value tag that MainData holds in its dataType field.
 */
package com.garbelio.dorvalor.domain._utils

enum class FOMEnum {
    NONE, FEEDBACK, MAIN
}
