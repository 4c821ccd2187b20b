/*
 * Holds one SecureData row: its id and four byte-array columns.
 */
package com.garbelio.dorvalor.data.db.model

data class SecureData(
	val id: Long,
	val entropy: ByteArray,
	val walletId: ByteArray,
	val hkdfTxt: ByteArray,
	val fakeAd: ByteArray,
)
