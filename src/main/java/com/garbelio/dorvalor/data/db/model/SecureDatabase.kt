/*
 * Declares the database entry point, whose Schema and invoke use the schema and newInstance
 * extensions on its class to expose SecureDataQueries over a driver.
 */
package com.garbelio.dorvalor.data.db.model

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.garbelio.dorvalor.data.db.model.shared.newInstance
import com.garbelio.dorvalor.data.db.model.shared.schema

interface SecureDatabase: Transacter {
	val secureDataQueries: SecureDataQueries
	
	companion object {
		val Schema: SqlSchema<QueryResult.Value<Unit>>
			get() = SecureDatabase::class.schema
		
		operator fun invoke(driver: SqlDriver): SecureDatabase = SecureDatabase::class.newInstance(driver)
	}
}
