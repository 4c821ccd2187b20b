/*
 * Serializable auth message: type is required, while password and model default to empty strings.
 */
package com.garbelio.dorvalor.domain.checkData.auth._utils

import kotlinx.serialization.Serializable

@Serializable
data class AuthPasswordData(
    val type: AuthEnum,
    val password: String = "",
    val model: String = ""
)
