/*
 * Status values that AuthPasswordData carries in its type field.
 */
package com.garbelio.dorvalor.domain.checkData.auth._utils

enum class AuthEnum {
    AUTH_START, AUTH_NOT_RESPONSE, AUTH_FAIL, AUTH_SUCCESS,PASSWORD_MISMATCH
}
