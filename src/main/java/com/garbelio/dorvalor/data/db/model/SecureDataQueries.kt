/*
 * Runs the SQL for the SecureData table through the given driver: reading one row, inserting a row
 * and deleting all rows. Reads return a Query that maps cursor columns by position into a caller's
 * type or into SecureData. Both writes call notifyQueries with the table name, so live queries on
 * SecureData run again.
 */
package com.garbelio.dorvalor.data.db.model

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class SecureDataQueries(
	driver: SqlDriver
) : TransacterImpl(driver) {
	/**
	 * Columns are read by index 0 to 4 in SELECT order, and each !! throws if that column is NULL;
	 * LIMIT 1 with no ORDER BY yields at most one unspecified row.
	 */
	public fun <T : Any> selectSecureData(mapper: (
		id: Long,
		entropy: ByteArray,
		walletId: ByteArray,
		hkdfTxt: ByteArray,
		fakeAd: ByteArray,
	) -> T): Query<T> = Query(473247726, arrayOf("SecureData"), driver, "secureData.sq", "selectSecureData", "SELECT SecureData.id, SecureData.entropy, SecureData.walletId, SecureData.hkdfTxt, SecureData.fakeAd FROM SecureData LIMIT 1") { cursor ->
		mapper(
			cursor.getLong(0)!!,
			cursor.getBytes(1)!!,
			cursor.getBytes(2)!!,
			cursor.getBytes(3)!!,
			cursor.getBytes(4)!!
		)
	}
	
	public fun selectSecureData(): Query<SecureData> = selectSecureData { id, entropy, walletId, hkdfTxt, fakeAd ->
			SecureData(id, entropy, walletId, hkdfTxt, fakeAd)
		}
	
	public fun insertSecureData(
		entropy: ByteArray,
		walletId: ByteArray,
		hkdfTxt: ByteArray,
		fakeAd: ByteArray,
	): QueryResult<Long> {
		val result = driver.execute(364017003, """
    |INSERT INTO SecureData(entropy, walletId, hkdfTxt, fakeAd)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
			// Bind indexes start at 0 and follow the INSERT column order.
			bindBytes(0, entropy)
			bindBytes(1, walletId)
			bindBytes(2, hkdfTxt)
			bindBytes(3, fakeAd)
		}
		notifyQueries(364017003) { emit ->
			emit("SecureData")
		}
		return result
	}
	
	public fun deleteSecureData(): QueryResult<Long> {
		val result = driver.execute(-1374768675, """DELETE FROM SecureData""", 0)
		notifyQueries(-1374768675) { emit ->
			emit("SecureData")
		}
		return result
	}
}
